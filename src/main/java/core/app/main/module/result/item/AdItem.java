package core.app.main.module.result.item;

import android.view.View;

import app.ad.wrapper.AdHolderBase;

/**
 * A row holding a rendered ad.
 */
public class AdItem extends ResultItem {
    public final AdHolderBase ad;
    public final View view;

    public AdItem(AdHolderBase ad, View view) {
        this.ad = ad;
        this.view = view;
    }

    @Override
    public void release() {
        ad.release();
    }
}
