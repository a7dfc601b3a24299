/*
 * startGuide is the entry point. It updates a per-day count of guides in SpStore and then starts
 * the page. The page maps its guide code to a feature type and shows the matching text. The go
 * button records a use of that type, opens CleanResultActivity with the type as "extra_page_type",
 * and finishes.
 */
package com.galneto.cleaner.business.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.superclean.lightning.R;
import com.talrobex.framework.base.BaseFrameActivity;

import java.util.Calendar;

import base.core.app.global.Global;
import core.app.main.module.common.usage.UsageUtils;
import lib.core.base.storage.SpStore;

/**
 * Leads to one more feature: 10002 cooling, 10003 boost, 10004 notification clean. Going on runs
 * the feature, which is recorded as used, and opens its result page.
 */
public class FunctionGuideActivity extends BaseFrameActivity {
    public static final String EXTRA_GUIDE = "extra_guide_code";

    public static Intent createIntent(int guide, Bundle extras) {
        Intent intent = new Intent(Global.context, FunctionGuideActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent.putExtra(EXTRA_GUIDE, guide);
    }

    /**
     * Counts the guides shown today as count*1000 + day of year, then opens the guide.
     */
    public static void startGuide(Activity activity, int guide, Bundle extras) {
        // Example: on day 45 a stored 2045 gives count 2, and 3045 is written. On day 46, 2045 %
        // 1000 is 45, not 46, so the count restarts at 0 and 1046 is written.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        int info = SpStore.getInt("sp_key_function_guide_time", 0);
        // The remainder holds the day and the quotient holds that day's count. A missing value (0)
        // never matches a day, since day of year starts at 1.
        int count = info % 1000 == day ? info / 1000 : 0;
        SpStore.prefs(null).edit().putInt("sp_key_function_guide_time", (count + 1) * 1000 + day).apply();
        activity.startActivity(createIntent(guide, extras));
    }

    public int featureType() {
        int guide = getIntent().getIntExtra(EXTRA_GUIDE, 0);
        // Any other code, including a missing extra read as 0, maps to 4.
        return guide == 10002 ? 6 : guide == 10003 ? 5 : 4;
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_function_guide);
        int type = featureType();
        ((TextView) findViewById(R.id.guide_text)).setText(type == 6 ? R.string.guide_cooling : type == 5 ? R.string.guide_boost : R.string.guide_notification);
        findViewById(R.id.guide_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // featureType is read again from the intent when the button is clicked.
                UsageUtils.recordUse(featureType());
                startActivity(new Intent(FunctionGuideActivity.this, CleanResultActivity.class).putExtra("extra_page_type", featureType()));
                finish();
            }
        });
    }
}
