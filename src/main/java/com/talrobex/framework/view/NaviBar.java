/*
 * A LinearLayout that inflates the bar layout into itself and keeps the title and right-button
 * views. The right button becomes visible when a background is set on it. Back clicks go to the
 * listener given through setListener.
 */
package com.talrobex.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superclean.lightning.R;

/**
 * A title bar with a back button, a title and a right button that shows once it has an image.
 */
public class NaviBar extends LinearLayout {
    public interface Listener {
        void onBack();
    }

    public final TextView title;
    public final View rightButton;

    public NaviBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with this view as root, so the layout's views become children of the bar.
        LayoutInflater.from(context).inflate(R.layout.view_navi_bar, this);
        title = findViewById(R.id.navi_title);
        rightButton = findViewById(R.id.navi_right);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setRightBtnBgResource(int drawableRes) {
        rightButton.setBackgroundResource(drawableRes);
        // Nothing here hides the button again; its starting visibility comes from the layout.
        rightButton.setVisibility(VISIBLE);
    }

    public void setListener(final Listener listener) {
        // Each call replaces the back click handler. The listener is called without a null check,
        // so passing null fails only when back is clicked.
        findViewById(R.id.navi_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBack();
            }
        });
    }
}
