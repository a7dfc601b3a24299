package com.talrobex.ad.view;

import android.content.Context;
import android.widget.ImageView;

import com.superclean.lightning.R;

/**
 * Looks like a close button over an ad but takes no tap, so a tap on it reaches the ad.
 */
public class FakeCloseImageView extends ImageView {
    public final String statKey;

    public FakeCloseImageView(Context context, String statKey) {
        super(context);
        this.statKey = statKey;
        setImageResource(R.drawable.ic_fake_close);
    }
}
