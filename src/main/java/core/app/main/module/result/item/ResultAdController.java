package core.app.main.module.result.item;

import android.app.Activity;
import android.view.View;

import com.galneto.cleaner.business.result.adapter.ResultListAdapter;
import com.talrobex.newad.cache.AdBridgeLoader;

import app.ad.wrapper.AdHolderBase;
import core.app.main.module.common.usage.UsageUtils;

/**
 * The result page's ad loaders; their ads enter the list below its title row.
 */
public class ResultAdController {
    public final Activity activity;
    public ResultListAdapter adapter;
    public final String pos;
    public AdBridgeLoader bannerLoader;
    public AdBridgeLoader backLoader;
    public boolean showOnLoad = true;
    public boolean loadOnResume = true;

    public ResultAdController(Activity activity, ResultListAdapter adapter, int resultType) {
        this.activity = activity;
        this.adapter = adapter;
        this.pos = UsageUtils.pageKey(resultType, false);
    }

    public void addAd(AdHolderBase ad, View view) {
        if (adapter == null) {
            return;
        }
        int index = !adapter.data.isEmpty() && adapter.data.get(0) instanceof HeaderItem ? 1 : 0;
        adapter.data.add(index, new AdItem(ad, view));
        adapter.notifyDataSetChanged();
    }

    public void removeAd(AdHolderBase ad) {
        if (adapter == null) {
            return;
        }
        for (int i = adapter.data.size() - 1; i >= 0; i--) {
            if (adapter.data.get(i) instanceof AdItem && ((AdItem) adapter.data.get(i)).ad == ad) {
                adapter.data.remove(i);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
