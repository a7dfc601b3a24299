/*
 * A deep clean page whose only content is one text view showing the deep speed title.
 */
package com.galneto.cleaner.business.clean;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.superclean.lightning.R;
import com.talrobex.framework.base.BaseFrameActivity;

import base.core.app.global.Global;

/**
 * The deep clean page.
 */
public class DeepClearActivity extends BaseFrameActivity {
    /**
     * The intent is built on the application context, so it can be made without an activity at
     * hand.
     */
    public static Intent createIntent() {
        return new Intent(Global.context, DeepClearActivity.class);
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setText(R.string.function_deep_speed);
        setContentView(title);
    }
}
