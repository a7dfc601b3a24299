/*
 * Runs the full-screen launch screen. It reports a show event, hands any incoming link URI to the
 * link SDK or asks it to replay one, sets up ad and push SDKs, may send the user to the system
 * wallpaper settings, shows a splash ad, and then opens MainActivity. Navigation depends on three
 * flags: resumed, settingWallpaper and skipRequested. A jump that arrives while the screen is not
 * resumed, or while wallpaper settings are open, only sets skipRequested, and onResume carries out
 * the delayed jump. The inherited hasJumped flag means jumpToMain acts at most once.
 */
package com.galneto.cleaner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import base.core.app.global.Global;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;
import cn.jiguang.jmlinksdk.api.ReplayCallback;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.galneto.cleaner.home.MainActivity;
import com.galneto.cleaner.service.UmengInitHelperService;
import com.talrobex.function2.splash.BaseSplashActivity2;
import com.talrobex.newad.cache.AdBridgeLoader;
import com.superclean.lightning.R;

import lib.clean.app.SplashHelper;
import lib.clean.app.init.AppPatches;
import lib.clean.app.init.UmengPushHelper;
import lib.clean.app.util.compat.service.ServiceStarter;
import lib.clean.app.util.device.helper.DeviceUtils;
import lib.core.ad.SplashZoomOutHelper;
import lib.core.ad.holder.AdHolder;
import lib.core.ad.holder.SplashAdHolder;
import lib.core.ad.listener.SplashAdListener;
import lib.core.base.storage.SpStore;
import lib.core.base.thread.MainThread;
import lib.core.base.util.ProcessUtil;
import lib.core.base.util.log.LogUtil;
import lib.core.sdk.event.EventReporter;
import lib.core.sdk.push.PushManager;
import lib.core.sdk.push.PushRegisterTask;
import lib.core.sdk.push.UmengSdk;
import lib.core.sdk.push.config.PushInitializer;
import lib.core.sdk.watchdog.WatchDog;

public class SplashActivity extends BaseSplashActivity2 {

    /**
     * Callback for the link SDK's replay request. It only logs success or failure, and the stored
     * appContext is not read here.
     */
    public static class ReplayResultLogger implements ReplayCallback {
        public Context appContext;

        public ReplayResultLogger(Activity activity) {
            // Keeps the application context rather than the activity, so holding this callback
            // does not keep the splash screen alive.
            appContext = activity.getApplicationContext();
        }

        @Override
        public void onSuccess() {
            LogUtil.debug("splash_page", "replay success");
        }

        @Override
        public void onFailed() {
            LogUtil.debug("splash_page", "replay failed");
        }
    }

    /**
     * Builds an intent back to this screen and carries the flag under the key
     * finish_without_route. jumpToMain checks the finishWithoutRoute field to decide whether to
     * just finish instead of opening MainActivity. Global.context is used so callers do not need
     * an activity.
     */
    public static Intent createIntent(boolean finishWithoutRoute) {
        Intent intent = new Intent(Global.context, SplashActivity.class);
        intent.putExtra("finish_without_route", finishWithoutRoute);
        return intent;
    }

    /**
     * Found in setContentView and given to the zoom-out helper when the ad zooms out.
     */
    public ImageView splashBackground;

    public ViewGroup adContainer;
    public final SplashHelper helper = new SplashHelper();
    /**
     * The pending splash ad. showSplashAd does nothing while it is null, and onClose clears it so
     * onResume does not show a closed ad again.
     */
    public AdHolder splashAd;
    public AdBridgeLoader adBridgeLoader;
    /**
     * Set when the ad is skipped or a jump is put off; onResume checks it and jumps.
     */
    public boolean skipRequested = false;
    /**
     * True while the system wallpaper settings are expected to be in front. jumpActivity waits
     * while it is set, and onResume clears it.
     */
    public boolean settingWallpaper = false;

    /**
     * True only between onResume and onStop; onSkip jumps at once only in that window.
     */
    public boolean resumed = false;

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onSplashCreate(Bundle savedInstanceState) {
        super.onSplashCreate(savedInstanceState);
        EventReporter.getInstance().report("splash_ad", "splash_show");

        // A launch with a data URI is routed directly. Without one, the SDK is asked to replay,
        // and the result is only logged.
        Uri dataUri = getIntent().getData();
        LogUtil.info("splash_page", "data = " + dataUri);
        if (dataUri != null) {
            JMLinkAPI.getInstance().router(dataUri);
        } else {
            JMLinkAPI.getInstance().replay(new ReplayResultLogger(this));
        }
    }

    @Override
    public void initThirdParty() {
        if (Global.config.isDebug()) {
            AppPatches.applyDebug();
        }

        // 初始化百度广告 SDK
        if (TextUtils.isEmpty("YOUR_BAIDU_APPSID")) {
            BDAdConfig bdAdConfig = new BDAdConfig.Builder().setAppName(Global.config.appName)
                    .setAppsid("YOUR_BAIDU_APPSID").build(Global.context);
            bdAdConfig.init();
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
            MobadsPermissionSettings.setPermissionLocation(true);
            MobadsPermissionSettings.setPermissionStorage(true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }

        //友盟推送
        UmengPushHelper umengPushHelper = UmengPushHelper.create(ProcessUtil.getProcessName());
        if (umengPushHelper != null) {
            UmengSdk.preInit(umengPushHelper.getSdkConfig());

            LogUtil.debug("UmengPush", "初始化UmengPush");
            PushInitializer pushInitializer = umengPushHelper.getPushInitializer();
            // The same initializer goes both to a register task posted to the main thread and to
            // PushManager.register.
            MainThread.post(new PushRegisterTask(pushInitializer));
            PushManager.register(umengPushHelper.getPushInitializer());
        }
        ServiceStarter.start(new Intent(Global.context, UmengInitHelperService.class));
    }

    @Override
    public void checkWallpaper() {
        //自动设置锁屏壁纸成功
        if (SpStore.getBoolean("is_already_set_wall_paper_key", false)
                && DeviceUtils.isWallpaperSet(Global.context)) {
            if (!SpStore.getBoolean("is_already_set_wall_paper_success_key", false)) {
                EventReporter.getInstance().report("wallpaper", "set_suc");
                SpStore.putBoolean("is_already_set_wall_paper_success_key", true, null);
            }
        }

        // Offered once: the attempt flag is stored whether or not the user actually sets a
        // wallpaper. settingWallpaper is raised first so that jumpActivity waits until the user
        // comes back.
        if (!SpStore.getBoolean("is_already_set_wall_paper_key", false)) {
            if (WatchDog.getInstance().autoSetWallpaper) {
                settingWallpaper = true;
                LogUtil.debug("wallpaper_debug", "跳转系统设置壁纸");

                if (WatchDog.Holder.INSTANCE.autoSetWallpaper) {
                    DeviceUtils.openWallpaperSettings(this);
                }

                SpStore.putBoolean("is_already_set_wall_paper_key", true, null);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
        LogUtil.debug("wallpaper_debug", "onStop");
        // 闪屏页仍在栈顶时离开，说明正在跳转系统壁纸设置
        if (Global.getTopActivity() instanceof SplashActivity && WatchDog.getInstance().autoSetWallpaper) {
            settingWallpaper = true;
            LogUtil.debug("wallpaper_debug", "onStop  mSetWallPapering设置为true");
        }
    }

    /**
     * 跳转到主页
     */
    public final void jumpToMain() {
        LogUtil.debug("wallpaper_debug", " 需要跳转 ");
        // Both the ad skip and onResume can reach this method; the flag makes the second call a
        // no-op.
        if (hasJumped) {
            return;
        }
        hasJumped = true;

        if (finishWithoutRoute) {
            finish();
            return;
        }

        // A failure to start the main screen is only logged, and the splash screen still finishes.
        try {
            startMainActivity();
        } catch (Throwable e) {
            LogUtil.error("splash_page", e);
        }
        finish();
    }

    public final void showSplashAd() {
        if (splashAd == null) {
            return;
        } else if (splashAd instanceof SplashAdHolder) {
            SplashAdHolder wrapper = (SplashAdHolder) splashAd;
            // The listener is replaced on every call, and onResume calls this method again while
            // splashAd is still set.
            wrapper.listener = new SplashAdListener() {
                @Override
                public void onShow(SplashAdHolder adHolder) {
                    if (adBridgeLoader != null) {
                        adBridgeLoader.onAdShown(adHolder);
                    }
                    adShown = true;
                }

                @Override
                public void onClose(SplashAdHolder adHolder) {
                    if (adBridgeLoader != null) {
                        adBridgeLoader.onAdClosed(adHolder);
                    }
                    // Clearing the ad stops the next onResume from showing it again.
                    splashAd = null;
                }

                @Override
                public void onSkip(SplashAdHolder adHolder) {
                    LogUtil.verbose("splash_debug", "splash skip");
                    // The skip is recorded first. If the screen is not resumed, onResume sees the
                    // flag and performs the jump.
                    skipRequested = true;
                    if(resumed) {
                        jumpActivity();
                    }
                }

                @Override
                public void onZoomOut(SplashAdHolder adHolder, View animImg) {
                    // Hands the ad, its animated view, the window's decor view and the background
                    // to the shared zoom-out helper. startMainActivity then passes shouldZoomOut
                    // on to MainActivity.
                    SplashZoomOutHelper adHelper = SplashZoomOutHelper.Holder.INSTANCE;
                    adHelper.prepare(adHolder, animImg, getWindow().getDecorView());
                    adHelper.setSplashBackground(splashBackground);
                }
            };
            wrapper.show(this, adContainer);
        }
    }

    @Override
    public void jumpActivity() {
        // During wallpaper setup the jump is only recorded, and onResume performs it after
        // settingWallpaper is cleared.
        if (settingWallpaper) {
            // 正在设置壁纸，回到前台后再跳转
            LogUtil.debug("wallpaper_debug", "jumpActivity mSetWallPapering   不跳转 ");
            skipRequested = true;
            return;
        }
        jumpToMain();
    }

    @Override
    public void startMainActivity() {
        // Reuses the launching intent, so its data URI and extras, including finish_without_route,
        // reach MainActivity.
        Intent startMainIntent = getIntent();
        startMainIntent.setClass(getApplicationContext(), MainActivity.class);
        startMainIntent.putExtra("SHOULD_ZOOM_OUT", shouldZoomOut);
        startActivity(startMainIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if(splashAd != null) {
            showSplashAd();
        }
        // Cleared before skipRequested is checked, so coming back from wallpaper settings lets the
        // delayed jump go ahead.
        settingWallpaper = false;
        LogUtil.debug("wallpaper_debug", "onResume");

        if (skipRequested) {
            jumpToMain();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        // Hides the inherited bottom area. view_splash is inserted at index 0, so it sits under
        // the frame's existing children.
        findViewById(R.id.fl_splash_bottom_layout).setVisibility(View.GONE);

        FrameLayout frameLayout = findViewById(R.id.frame);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View radarView = layoutInflater.inflate(R.layout.view_splash, frameLayout, false);
        frameLayout.addView(radarView, 0);

        splashBackground = findViewById(R.id.splash_bg);
        // Resource id 0 removes the background image from splash_bg.
        splashBackground.setBackgroundResource(0);
    }
}
