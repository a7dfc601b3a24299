/*
 * A ScrollView that passes each vertical scroll change, as the new and old offsets, to a single
 * optional listener. Horizontal offsets are not passed on.
 */
package com.galneto.cleaner.business.lockscreen.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Scrolls its content, the list and the web page below it, as one page.
 */
public class ConsecutiveScrollerLayout extends ScrollView {
    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY);
    }

    /**
     * Holds only one listener: setting another replaces it, and null stops the callbacks.
     */
    public OnScrollChangeListener listener;

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so the view's own scroll handling is finished before the listener
        // hears of it.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChange(this, t, oldt);
        }
    }
}
