/*
 * Test screen that loads the trash_clean_chaping placement into a feed container each time the
 * reload button is tapped. Each tap builds a fresh AdBridgeLoader that displays the ad itself as
 * soon as it arrives and reports events to an ActivityAdListener. The activity does not keep the
 * loader after calling load().
 */
package com.talrobex.newad;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import base.core.app.global.Global;

import com.talrobex.framework.base.BaseFrameActivity;
import com.talrobex.newad.cache.AdBridgeLoader;

import lib.base.ad.ActivityAdListener;

public class AdTestActivity extends BaseFrameActivity {
    public FrameLayout splashAdWrapper;
    public LinearLayout feedWrapper;

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        backEnabled = false;
        currentActivity = this;
        setContentView(R.layout.activity_ad_test);
        feedWrapper = findViewById(R.id.feed_wrapper);
        splashAdWrapper = findViewById(R.id.splash_ad_wrapper);
        findViewById(R.id.reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdTestActivity activity = AdTestActivity.this;
                // The loader gets the application-wide context. If that context has not been set,
                // the tap fails with an IllegalArgumentException before any loader is built.
                Context app = Global.context;
                LinearLayout container = activity.feedWrapper;
                ActivityAdListener listener = new ActivityAdListener(activity);
                if (TextUtils.isEmpty("trash_clean_chaping")) {
                    throw new IllegalArgumentException("AdBridgeLoader pos can not be null");
                }
                if (app == null) {
                    throw new IllegalArgumentException("AdBridgeLoader context can not be null");
                }
                AdBridgeLoader loader = new AdBridgeLoader();
                loader.callback = null;
                loader.activity = activity;
                loader.context = app;
                loader.pos = "trash_clean_chaping";
                loader.container = container;
                // showOnLoad is true and no callback is set, so the loader renders the ad into
                // feedWrapper on its own. loadOnResume only has an effect if the loader is also
                // observing a lifecycle.
                loader.loadOnResume = true;
                loader.showOnLoad = true;
                loader.adListener = listener;
                loader.aspectRatio = -1.0f;
                loader.eventPrefix = null;
                loader.trackingKey = null;
                loader.load();
            }
        });
    }
}
