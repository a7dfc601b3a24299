/*
 * The local HTTP server from AdServer is started once for the whole class and stopped after it.
 * The single test drives the launch with real intents: it waits for the ad configuration, opens
 * the manifest's launcher activity, accepts the privacy dialog, ends the splash ad's time by hand
 * and follows the started intent to MainActivity. show() turns each intent into a running activity
 * through Robolectric's setup().
 */
package com.galneto.cleaner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import adserver.AdServer;
import lib.base.ad.holder.AdManager;
import lib.core.ad.holder.SplashAdHolder;

/**
 * The app's start as Android does it, with the ad server stand-in running before the app: the
 * application, then the launcher page named in the manifest, until the splash hands off. Each
 * screen is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    static HttpServer server;

    @BeforeClass
    public static void startAdServer() throws Exception {
        server = AdServer.start(18088);
    }

    @AfterClass
    public static void stopAdServer() {
        // stop(0) closes the server without waiting for open exchanges to finish.
        server.stop(0);
    }

    @Test
    public void startsAndHandsOffFromTheSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getSimpleName());
        // The application has asked the ad server for the ad configuration; wait for the answer.
        for (int i = 0; i < 100 && AdManager.Holder.INSTANCE.getConfig("app_start_splash") == null; i++) {
            // Sleeping gives the request time to complete, and idling the main looper runs any
            // work posted back to it. The loop stops after 100 rounds of 50 ms, about 5 s, even if
            // no config came, and the later steps then fail.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Activity splash = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // getLatestAlertDialog returns the privacy dialog the splash showed during setup().
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("dialog: " + shadowOf(privacy).getTitle() + ", accepted");
        privacy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Reaches through the activity's splashAd holder to the ad object so the test can call its
        // listener directly.
        TTSplashAd ad = (TTSplashAd) ((SplashAdHolder) ((SplashActivity) splash).splashAd).ad;
        System.out.println("splash ad: " + ad.getClass().getSimpleName() + ", shown until its time is over");
        // Firing onAdTimeOver directly ends the ad at once, which must finish the splash and start
        // the next page.
        ad.listener.onAdTimeOver();
        assertTrue(splash.isFinishing());
        // getNextStartedActivity yields the intent the splash started, and show() launches it to
        // check that it resolves to MainActivity.
        assertEquals("MainActivity", show(shadowOf(splash).getNextStartedActivity()).getClass().getSimpleName());
    }

    static Activity show(Intent intent) throws ClassNotFoundException {
        // Loads the intent's component class and checks that it is an Activity. An intent without
        // a component throws NullPointerException here.
        Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(page, intent).setup().get();
        System.out.println("screen: " + page.getSimpleName());
        return activity;
    }
}
