/*
 * Hosts the ad for the position named in the intent extras, placing it in a full-screen
 * FrameLayout. If the back-ad registry reports the position disabled, no loader is made. Otherwise
 * a loader is configured field by field and then loaded. The page finishes when the load fails or
 * the ad closes, and onDestroy forwards to the loader when one exists.
 */
package com.galneto.cleaner.business.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.talrobex.framework.base.BaseFrameActivity;
import com.talrobex.newad.cache.AdBridgeLoader;

import app.ad.wrapper.AdHolderBase;
import core.app.main.module.ad.ProcessAdHelper;
import lib.base.ad.callback.AdCallback;

/**
 * Shows the back ad of "extra_process_ad_pos" and returns when it closes, or at once when there is
 * no such ad.
 */
public class CleanProcessAdActivity extends BaseFrameActivity {
    public AdBridgeLoader loader;

    public static Intent createIntent(Activity activity, Bundle extras) {
        return new Intent(activity, CleanProcessAdActivity.class).putExtras(extras);
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        String pos = getIntent().getStringExtra("extra_process_ad_pos");
        if (!ProcessAdHelper.BackAdRegistry.instance.isEnabled(pos)) {
            finish();
            return;
        }
        loader = new AdBridgeLoader();
        loader.pos = pos;
        loader.context = this;
        loader.activity = this;
        loader.container = container;
        // The stat prefix may be absent, in which case the loader gets null.
        loader.eventPrefix = getIntent().getStringExtra("extra_stat_prefix");
        loader.trackingKey = pos;
        loader.callback = new AdCallback<AdHolderBase>() {
            // Success needs no action; the page stays open until the ad listener reports the
            // close.
            @Override
            public void onSuccess(AdHolderBase ad) {
            }

            @Override
            public void onFailure(int code, String message) {
                // A failed load ends the page at once, so the empty container is not left on
                // screen.
                finish();
            }
        };
        loader.adListener = new AdBridgeLoader.AdListener() {
            @Override
            public void onAdClosed(AdHolderBase adHolderBase) {
                finish();
            }
        };
        loader.load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // loader is still null when the privacy hook or a disabled position ended onCreate early.
        if (loader != null) {
            loader.onDestroy();
        }
    }
}
