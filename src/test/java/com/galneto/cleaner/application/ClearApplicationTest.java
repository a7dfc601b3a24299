/*
 * Robolectric tests of ClearApplication's startup. Each test runs against the application
 * Robolectric has already built, so attachBaseContext and onCreate have already run in the main
 * process. The tests check globals, logging, crash handling, notification channels and SDK setup.
 * startAgain terminates and rebuilds the application under a chosen process name, so branches that
 * depend on the process and on privacy can be compared. Static state such as AdManager, AdSdk, the
 * UMConfigure flags and MobclickAgent.events carries over between starts, so tests clear or set it
 * before asserting.
 */
package com.galneto.cleaner.application;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.galneto.cleaner.SplashActivity;
import com.galneto.cleaner.business.messagebox.MonitorNotificationService;
import com.galneto.cleaner.business.service.TalrobexService;
import com.galneto.cleaner.home.MainActivity;
import com.sun.net.httpserver.HttpServer;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import adserver.AdServer;
import app.ad.wrapper.FeedAdHolder;
import app.ad.stat.AdStatManager;
import base.core.app.global.Global;
import lib.base.ad.AppEnv;
import lib.base.ad.holder.AdManager;
import lib.clean.app.init.AppEnvironment;
import lib.clean.app.init.AppStatHandler;
import lib.clean.app.util.crash.CrashHandler;
import lib.core.ad.AdCallbackBridge;
import lib.core.ad.holder.AdLoaderManager;
import lib.core.adsdk.AdSdk;
import lib.core.base.storage.SpStore;
import lib.core.base.util.log.LogPrinter;
import lib.core.base.util.log.LogUtil;
import lib.core.sdk.SdkSetup;
import lib.core.sdk.event.EventReporter;
import lib.core.sdk.push.PushManager;
import lib.core.sdk.template.TemplateParser;
import lib.core.sdk.watchdog.WatchDog;
import me.weishu.reflection.Reflection;

@RunWith(RobolectricTestRunner.class)
public class ClearApplicationTest {
    /**
     * commit() writes at once, so a following startAgain reads the acceptance.
     */
    static void acceptPrivacy() {
        SpStore.prefs("app").edit().putInt("sp_accept_lds_privacy_code", 1).commit();
    }

    /** A second start of the application in this process, under another process name. */
    static ClearApplication startAgain(String processName) {
        // onTerminate clears Global first, as onTerminateReleasesGlobal checks, so the new
        // instance sets it up again.
        RuntimeEnvironment.getApplication().onTerminate();
        ShadowApplication.setProcessName(processName);
        ClearApplication app = new ClearApplication();
        // attachBaseContext is called by hand with the existing base context before onCreate, in
        // the order the framework uses.
        app.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
        app.onCreate();
        return app;
    }

    @Test
    public void attachBaseContextSetsGlobalsLoggingCrashHandlerAndFirstSetup() {
        assertSame(RuntimeEnvironment.getApplication(), Global.context);
        assertEquals("com.superclean.lightning", Global.config.processName);
        Activity page = Robolectric.buildActivity(Activity.class).create().get();
        // A newly created activity becomes Global's top activity, so activity creation is being
        // tracked from startup.
        assertSame(page, Global.getTopActivity());
        assertEquals(1, LogUtil.printers.size());
        assertEquals(LogUtil.Level.ERROR, LogUtil.printers.get(0).level);
        assertTrue(LogUtil.printers.get(0) instanceof LogPrinter.ConsolePrinter);
        ShadowLog.clear();
        // Only an ERROR-level console printer is installed, so the debug line is dropped and the
        // error yields exactly one logcat entry.
        LogUtil.debug("t", "quiet");
        LogUtil.error("t", new RuntimeException("loud"));
        assertEquals(1, ShadowLog.getLogs().size());
        assertEquals(Log.ERROR, ShadowLog.getLogs().get(0).type);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertTrue(AppEnv.Holder.INSTANCE.envConfig instanceof AppEnvironment);
        assertTrue(EventReporter.getInstance().handler instanceof AppStatHandler);
        assertEquals("clean_cnsdql", SdkSetup.current.statistics.productKey);
        assertNotNull(WatchDog.getInstance().callback);
    }

    @Test
    public void onCreateStartsWatchDogChannelsForegroundMonitorAndBootStart() {
        assertTrue(WatchDog.getInstance().started);
        assertTrue(Reflection.unsealed);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals(7, manager.getNotificationChannels().size());
        NotificationChannel box = manager.getNotificationChannel("lds_message_box_channel");
        assertEquals("Message box", box.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_LOW, box.getImportance());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("lds_clr_channel").getImportance());
        assertNotNull(PushManager.registerCallback);

        MobclickAgent.events.clear();
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        // Events are cleared before setup(), so opening the page counts as well. Opening it and
        // then stopping it leaves exactly two ext_popup trigger reports.
        page.pause().stop();
        assertEquals("[trigger ext_popup, trigger ext_popup]", MobclickAgent.events.toString());

        page.start().resume();
        // Back in the foreground, the boot broadcast leads to a delayed service start. Nothing is
        // started right after idling; TalrobexService starts once the clock has advanced 5
        // seconds.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
        assertNull(shadowApp.getNextStartedService());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(TalrobexService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void initSdksKeepsTheSetupInstallsTheStatsBridgeAndGatesTemplatesOnPrivacy() {
        assertEquals("lds_message_box_channel", SdkSetup.current.notificationConfig.channelId);
        assertEquals("clean_cnsdql", SdkSetup.current.statistics.productKey);
        assertFalse(AdSdk.Holder.INSTANCE.config.debug || AdSdk.Holder.INSTANCE.config.testMode);
        assertTrue(AdStatManager.instance.callback instanceof AdCallbackBridge);
        // One object serves as both AdSdk's instance and AdStatManager's, so the AdCallbackBridge
        // installed for statistics is on the SDK instance.
        assertSame(AdSdk.Holder.INSTANCE, AdStatManager.instance);
        MobclickAgent.events.clear();
        ((AdCallbackBridge) AdStatManager.instance.callback).onAdShow(new FeedAdHolder(1, "feed"));
        assertEquals("[ad_show feed_tt]", MobclickAgent.events.toString());
        // Without accepted privacy, templates stay uninitialized while Umeng's init has already
        // run.
        assertNull(TemplateParser.getInstance().context);
        assertTrue(UMConfigure.initialized);

        acceptPrivacy();
        // Listing MonitorNotificationService in the enabled notification listeners setting grants
        // it listener access before the restart. After about 1.5 s, the restarted main process has
        // its component enabled.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners",
                "com.superclean.lightning/" + MonitorNotificationService.class.getName());
        ClearApplication app = startAgain("com.superclean.lightning");
        // With privacy accepted, the restart initializes templates with the new application as
        // context.
        assertSame(app, TemplateParser.getInstance().context);
        ComponentName listener = new ComponentName(app, MonitorNotificationService.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(listener));
    }

    @Test
    public void preloadAppliesTheAdServerConfigAndKeepsItForTheNextStart() throws Exception {
        // Empties the ad config, so the wait loop below can only end on a config fetched now.
        AdManager.Holder.INSTANCE.update(new JSONObject());
        HttpServer server = AdServer.start(18088);
        try {
            // preload requests the config from the local server; the loop polls for reward_video
            // for at most 100 × 50 ms.
            AdLoaderManager.getInstance().preload();
            for (int i = 0; i < 100 && AdManager.Holder.INSTANCE.getConfig("reward_video") == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
        }
        assertTrue(AdManager.Holder.INSTANCE.getConfig("app_start_splash").isEnabled());
        // Switches from the same answer also reach AppConfig, e.g. switches.feed is 3.
        assertEquals(3, core.app.main.config.AppConfig.instance.json().getJSONObject("switches").getInt("feed"));

        // The server is already stopped, so after the in-memory configs are cleared the restart
        // can only restore the splash position from what the previous start kept.
        AdManager.Holder.INSTANCE.configs.clear();
        startAgain("com.superclean.lightning");
        assertTrue(AdManager.Holder.INSTANCE.getConfig("app_start_splash").isEnabled());
    }

    @Test
    public void privacyHookRedirectsToTheSplashUntilAccepted() {
        // Without accepted privacy, MainActivity finishes itself and reopens the splash in a new,
        // cleared task.
        MainActivity refused = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(refused.isFinishing());
        Intent redirect = shadowOf(refused).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), redirect.getComponent().getClassName());
        // Masking limits the check to the two task flags, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                redirect.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

        acceptPrivacy();
        ActivityController<MainActivity> opened = Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(opened.get().isFinishing());
        // With backEnabled false, a back press leaves the page open.
        opened.get().backEnabled = false;
        opened.get().onBackPressed();
        assertFalse(opened.get().isFinishing());
        opened.pause().stop().destroy();
        assertTrue(opened.get().destroyed);
    }

    @Test
    public void processesOtherThanMainGetUmengOnChannelOnlyAndPushOnlyWithPrivacy() {
        try {
            // Reset so each restart shows whether that start initialized Umeng itself.
            UMConfigure.initialized = false;
            PushAgent.instance.lastCallback = null;
            // The channel process without privacy runs Umeng init but passes no push registration
            // callback.
            startAgain("com.superclean.lightning:channel");
            assertTrue(UMConfigure.initialized);
            assertNull(PushAgent.instance.lastCallback);

            acceptPrivacy();
            startAgain("com.superclean.lightning:channel");
            // Push registration is posted to the main thread, so the looper is idled before the
            // callback is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(UMConfigure.preInitialized);
            assertSame(PushManager.registerCallback, PushAgent.instance.lastCallback);

            UMConfigure.initialized = false;
            // Both values are cleared so the daemon start can be seen to set up neither Umeng nor
            // the ad SDK config.
            AdSdk.Holder.INSTANCE.config = null;
            startAgain("com.superclean.lightning:daemon");
            assertFalse(UMConfigure.initialized);
            assertNull(AdSdk.Holder.INSTANCE.config);
        } finally {
            // Restores the main process name, so no other name is left set once the test ends,
            // even on failure.
            ShadowApplication.setProcessName("com.superclean.lightning");
        }
    }

    @Test
    public void onTerminateReleasesGlobal() {
        RuntimeEnvironment.getApplication().onTerminate();
        assertNull(Global.config);
        assertNull(Global.context);
    }
}
