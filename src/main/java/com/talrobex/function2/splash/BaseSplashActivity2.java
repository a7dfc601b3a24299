/*
 * Loads the app start splash ad into a container inflated from a ViewStub. When that placement has
 * no config, or its config is disabled, it schedules the activity's own ad wait timeout instead.
 * The class assumes it is a SplashActivity: it writes the ad container and the loader onto that
 * activity's fields, and the activity's SplashCallback receives the loaded ad.
 */
package com.talrobex.function2.splash;

import android.text.TextUtils;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.galneto.cleaner.SplashActivity;
import com.talrobex.function.splash.BaseSplashActivity;
import com.talrobex.function2.R;
import com.talrobex.newad.cache.AdBridgeLoader;

import lib.base.ad.config.AdConfig;
import lib.base.ad.holder.AdManager;
import lib.base.framework.thread.MainHandler;
import lib.cleaner.app.SplashAdListener;
import lib.cleaner.app.SplashCallback;

public abstract class BaseSplashActivity2 extends BaseSplashActivity {

    @Override
    public void loadSplashAd() {
        ViewStub stub = findViewById(R.id.vierstub_tt_ads_wrapper);
        // Without the stub, neither the ad load nor the fallback timeout runs.
        if (stub == null) {
            return;
        }
        stub.inflate();
        FrameLayout adContainer = findViewById(R.id.rl_splash_toutiao_root);
        // Any subclass that is not a SplashActivity fails here with a ClassCastException.
        SplashActivity activity = (SplashActivity) this;
        activity.adContainer = adContainer;
        // 广告
        AdConfig config = AdManager.Holder.INSTANCE.configs.get("app_start_splash");
        if (config != null && config.isEnabled()) {
            activity.ad2SplashManager.setShouldStealEvent(false);
            SplashAdListener listener = new SplashAdListener(activity);
            SplashCallback callback = new SplashCallback(activity);
            if (TextUtils.isEmpty("app_start_splash")) {
                throw new IllegalArgumentException("AdBridgeLoader pos can not be null");
            }
            AdBridgeLoader loader = new AdBridgeLoader();
            loader.callback = callback;
            loader.activity = activity;
            loader.context = activity;
            loader.pos = "app_start_splash";
            loader.container = adContainer;
            // Both flags are off, so the loader neither reloads on resume nor displays the ad
            // itself. Display is left to the code that receives the ad through the callback.
            loader.loadOnResume = false;
            loader.showOnLoad = false;
            loader.adListener = listener;
            loader.aspectRatio = -1.0F;
            loader.eventPrefix = null;
            loader.trackingKey = "splash_ad";
            activity.adBridgeLoader = loader;
            loader.load();
        } else {
            Runnable timeoutTask = activity.mWaitAdTimeOutDelayed;
            // With no enabled splash config, the activity's ad wait timeout task runs 2000 ms from
            // now instead of an ad load.
            MainHandler.handler.postDelayed(timeoutTask, 2000L);
        }
    }
}
