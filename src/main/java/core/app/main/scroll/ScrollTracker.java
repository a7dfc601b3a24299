/*
 * Reports list items the first time they scroll into view, using a shared set so each data
 * position is reported once.
 */
package core.app.main.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrobex.framework.adapter.BaseQuickAdapter;

import core.app.main.module.result.ScrollCallback;

/**
 * Tells the callback of each data position that comes into view for the first time.
 */
public class ScrollTracker extends RecyclerView.OnScrollListener {
    public final ScrollStateTracker state;
    public final LinearLayoutManager layoutManager;
    public final ScrollCallback callback;

    public ScrollTracker(ScrollStateTracker state, LinearLayoutManager layoutManager, ScrollCallback callback) {
        this.state = state;
        this.layoutManager = layoutManager;
        this.callback = callback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int headers = ((BaseQuickAdapter<?>) recyclerView.getAdapter()).getHeaderLayoutCount();
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        // Math.max guards an empty list, where both ends are -1 and the loop runs zero times.
        for (int position = Math.max(first, 0); position <= last; position++) {
            // With 1 header, adapter position 3 becomes data position 2; add is false for a
            // position already seen.
            if (state.shown.add(position - headers)) {
                callback.onItemShown(position - headers);
            }
        }
    }
}
