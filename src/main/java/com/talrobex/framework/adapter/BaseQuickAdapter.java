/*
 * Adapter positions run as an optional header slot, then the data rows, then a load-more row when
 * it is enabled. getItemViewType, onCreateViewHolder and onBindViewHolder turn each adapter
 * position into a data index by subtracting the header count. Subclasses therefore see only data
 * indexes, through getDefItemViewType and convert. The header slot is a single vertical
 * LinearLayout that holds every added header view.
 */
package com.talrobex.framework.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter with an optional header row above the data and a load-more row below it. Item
 * clicks report the data index.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Negative types, kept apart from subclass view types such as 1 to 3.
     */
    public static final int TYPE_HEADER = -1;
    public static final int TYPE_LOAD_MORE = -2;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * The load-more row; status 1 is its default look.
     */
    public static class LoadMoreView {
        public int loadMoreStatus = 1;
    }

    public List<T> data;
    public OnItemClickListener onItemClickListener;
    /**
     * On by default, so the load-more row is counted unless this is switched off.
     */
    public boolean loadMoreEnable = true;
    public final LoadMoreView loadMoreView = new LoadMoreView();
    public LinearLayout headerLayout;

    public BaseQuickAdapter(List<T> data) {
        this.data = data;
    }

    public abstract int getDefItemViewType(int position);

    public abstract RecyclerView.ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType);

    public abstract void convert(RecyclerView.ViewHolder holder, T item);

    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    public void addHeaderView(View header) {
        // All headers share one LinearLayout, so the header count stays at most 1 however many
        // views are added.
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return headerLayout == null ? 0 : 1;
    }

    public int getLoadMoreViewCount() {
        return loadMoreEnable ? 1 : 0;
    }

    public int getLoadMoreViewPosition() {
        // Example: with a header and 5 items, the load-more row sits at position 1 + 5 = 6.
        return getHeaderLayoutCount() + data.size();
    }

    @Override
    public int getItemCount() {
        // Example: a header, 5 items and an enabled load-more row give 7 rows.
        return getHeaderLayoutCount() + data.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) {
            return TYPE_HEADER;
        }
        int index = position - getHeaderLayoutCount();
        // Positions past the data are the load-more row.
        return index < data.size() ? getDefItemViewType(index) : TYPE_LOAD_MORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Every header holder wraps the same headerLayout instance.
            return new RecyclerView.ViewHolder(headerLayout) { };
        }
        if (viewType == TYPE_LOAD_MORE) {
            TextView loading = new TextView(parent.getContext());
            loading.setText("…");
            return new RecyclerView.ViewHolder(loading) { };
        }
        return onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final int index = position - getHeaderLayoutCount();
        // Header and load-more rows bind nothing and get no click listener.
        if (index < 0 || index >= data.size()) {
            return;
        }
        convert(holder, data.get(index));
        // A new listener is set on each bind, replacing the one from the row's earlier use.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time rather than captured at bind, so it
                    // follows rows that have moved. If the holder is no longer bound,
                    // getAdapterPosition gives -1, and the value passed on is -1 minus the header
                    // count.
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getAdapterPosition() - getHeaderLayoutCount());
                }
            }
        });
    }
}
