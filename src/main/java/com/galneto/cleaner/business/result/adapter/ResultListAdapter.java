/*
 * Binds result items to three row kinds. Header items get the title layout, ad items get a bare
 * FrameLayout that hosts the ad's own view, and every other item gets the normal item layout.
 * removeByAction changes only the data list and sends no change notice itself.
 */
package com.galneto.cleaner.business.result.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.superclean.lightning.R;
import com.talrobex.framework.adapter.BaseQuickAdapter;

import java.util.List;

import core.app.main.module.result.item.AdItem;
import core.app.main.module.result.item.DownloadItem;
import core.app.main.module.result.item.HeaderItem;
import core.app.main.module.result.item.ResultItem;

/**
 * The result list: a title row, recommended items and ads.
 */
public class ResultListAdapter extends BaseQuickAdapter<ResultItem> {
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_AD = 3;

    public final Activity activity;
    public final int resultType;

    public ResultListAdapter(Activity activity, List<ResultItem> data, int resultType) {
        super(data);
        this.activity = activity;
        this.resultType = resultType;
    }

    public void removeByAction(String action) {
        // Walks backward so that removing an entry does not shift the indexes still to be visited.
        for (int i = data.size() - 1; i >= 0; i--) {
            // action must not be null. Items whose action is null are kept, since equals returns
            // false for them.
            if (data.get(i) instanceof DownloadItem && action.equals(((DownloadItem) data.get(i)).action)) {
                data.remove(i);
            }
        }
    }

    @Override
    public int getDefItemViewType(int position) {
        ResultItem item = data.get(position);
        return item instanceof HeaderItem ? TYPE_TITLE : item instanceof AdItem ? TYPE_AD : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Ad rows start as an empty FrameLayout, so any ad view can be placed in one at bind time.
        View view = viewType == TYPE_AD ? new FrameLayout(parent.getContext())
                : LayoutInflater.from(parent.getContext()).inflate(viewType == TYPE_TITLE ? R.layout.item_result_title : R.layout.item_result, parent, false);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, ResultItem item) {
        // Only DownloadItem rows get text set here. Header rows and other items keep what their
        // layout shows.
        if (item instanceof DownloadItem) {
            ((TextView) holder.itemView.findViewById(R.id.item_name)).setText(((DownloadItem) item).name);
        } else if (item instanceof AdItem) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            View ad = ((AdItem) item).view;
            // Clears any ad this recycled frame showed before.
            frame.removeAllViews();
            // A view can have only one parent, and addView throws if it already has one. So the ad
            // view is first detached from whatever row last held it.
            if (ad.getParent() instanceof ViewGroup) {
                ((ViewGroup) ad.getParent()).removeView(ad);
            }
            frame.addView(ad);
        }
    }
}
