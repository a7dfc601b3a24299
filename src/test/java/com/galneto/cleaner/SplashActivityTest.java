/*
 * Robolectric tests of SplashActivity's decisions: asking for privacy, routing deep links, the
 * delayed hand-off to MainActivity when there is no splash position, and the splash ad's
 * callbacks. The helpers seed privacy acceptance into the "app" preferences and ad positions into
 * AdManager, start the page through setup() and then idle the main looper, and pop the next
 * started intent. AdManager and MobclickAgent.events are static and outlive each test, so setUp
 * resets both first.
 */
package com.galneto.cleaner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.galneto.cleaner.home.MainActivity;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.umeng.analytics.MobclickAgent;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Collections;

import lib.base.ad.holder.AdManager;
import lib.core.ad.holder.SplashAdHolder;
import lib.core.base.storage.SpStore;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void setUp() throws Exception {
        MobclickAgent.events.clear();
        // An empty JSON object leaves no ad positions, so tests that skip splashSlots run with no
        // splash position.
        AdManager.Holder.INSTANCE.update(new JSONObject());
    }

    static void acceptPrivacy() {
        // commit() writes synchronously, so a splash started right afterwards already sees the
        // stored acceptance.
        SpStore.prefs("app").edit().putInt("sp_accept_lds_privacy_code", 1).commit();
    }

    static void splashSlots(String slots) throws Exception {
        // Builds one enabled app_start_splash position with a single weighted item whose adId is
        // "splash", and puts the given slot entries under old_user.splash, the key matching that
        // adId. For example, the argument [{"source": 4, "id": "k"}] becomes that array.
        AdManager.Holder.INSTANCE.update(new JSONObject("{\"positions\": {\"app_start_splash\": {\"enabled\": true, "
                + "\"items\": [{\"adId\": \"splash\", \"weight\": 1}]}}, \"old_user\": {\"splash\": [" + slots + "]}}"));
    }

    static ActivityController<SplashActivity> start(Intent intent) {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        // setup() drives the page to resumed; idling afterwards runs whatever was posted to the
        // main looper during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    static Intent launch() {
        return new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }

    static void answerPrivacy(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextPage(SplashActivity splash) {
        // Each call removes the intent it returns, so a second call gives null unless another page
        // was started in between.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksForPrivacyOnce() {
        SplashActivity declined = start(launch()).get();
        // Declining must finish the page before any splash show event, and it stores nothing, so
        // the next start asks again.
        answerPrivacy(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(declined.isFinishing());
        assertFalse(MobclickAgent.events.contains("splash_ad splash_show"));

        // reset() forgets the latest dialog, so the next lookup can only find one shown by the new
        // start.
        ShadowAlertDialog.reset();
        start(launch());
        answerPrivacy(AlertDialog.BUTTON_POSITIVE);
        // Accepting stores 1 under the privacy key in the "app" preferences file, the same value
        // acceptPrivacy writes.
        assertEquals(1, SpStore.getInt("sp_accept_lds_privacy_code", 0, "app"));
        assertTrue(MobclickAgent.events.contains("splash_ad splash_show"));

        ShadowAlertDialog.reset();
        start(launch());
        // With acceptance stored, the third start shows no dialog at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aLinkIsRoutedAndWithoutOneAPendingLinkIsReplayed() {
        acceptPrivacy();
        Uri link = Uri.parse("cleaner://open/boost");
        // A data URI on the launch intent reaches JMLinkAPI's router, read back through its routed
        // field.
        start(launch().setData(link));
        assertEquals(link, JMLinkAPI.getInstance().routed);
        // Cleared, so the next assertion sees only routing done by the second, link-free start.
        JMLinkAPI.getInstance().routed = null;
        start(launch());
        assertNull(JMLinkAPI.getInstance().routed);
        // Both starts, with and without a link, still count as splash shows: two events in all.
        assertEquals(2, Collections.frequency(MobclickAgent.events, "splash_ad splash_show"));
    }

    @Test
    public void withoutASplashPositionMainOpensTwoSecondsLaterWithTheLaunchData() {
        acceptPrivacy();
        SplashActivity splash = start(launch().setData(Uri.parse("cleaner://x")).putExtra("from", "widget")).get();
        // Nothing starts at once. idleFor advances the looper clock by two seconds, which runs the
        // delayed hand-off.
        assertNull(nextPage(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent main = nextPage(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("widget", main.getStringExtra("from"));
        assertEquals(Uri.parse("cleaner://x"), main.getData());
        assertTrue(main.hasExtra("SHOULD_ZOOM_OUT"));
        assertTrue(splash.isFinishing());

        // createIntent(true) gives a launch that, after the same delay, finishes without opening
        // any page.
        SplashActivity quiet = start(SplashActivity.createIntent(true)).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(quiet.isFinishing());
        assertNull(nextPage(quiet));
    }

    @Test
    public void theSplashAdShowsAndSkipCloseOrFailureHandOffOnce() throws Exception {
        acceptPrivacy();
        // One old-user slot with source 4 and id "k". The loaded ad is then read back as a
        // KsSplashScreenAd.
        splashSlots("[{\"source\": 4, \"id\": \"k\"}]");
        ActivityController<SplashActivity> shown = start(launch());
        SplashActivity splash = shown.get();
        assertEquals(1, splash.adContainer.getChildCount());
        assertTrue(splash.adShown);
        KsSplashScreenAd ad = (KsSplashScreenAd) ((SplashAdHolder) splash.splashAd).ad;
        // onAdShowEnd and onSkippedAd both fire, yet only one MainActivity intent is started: the
        // second nextPage call finds none.
        ad.listener.onAdShowEnd();
        ad.listener.onSkippedAd();
        assertEquals(MainActivity.class.getName(), nextPage(splash).getComponent().getClassName());
        assertNull(nextPage(splash));

        ActivityController<SplashActivity> paused = start(launch());
        // A skip while the page is stopped starts nothing. The hand-off waits until the page is
        // started and resumed again.
        paused.pause().stop();
        ((KsSplashScreenAd) ((SplashAdHolder) paused.get().splashAd).ad).listener.onSkippedAd();
        assertNull(nextPage(paused.get()));
        paused.start().resume();
        assertNotNull(nextPage(paused.get()));

        // The same slot with an empty id is the failure case. It also hands off at once and
        // finishes the splash.
        splashSlots("[{\"source\": 4, \"id\": \"\"}]");
        SplashActivity failed = start(launch()).get();
        assertNotNull(nextPage(failed));
        assertTrue(failed.isFinishing());
    }

    @Test
    public void wallpaperIsNotOfferedWhileWatchDogLeavesItOff() {
        acceptPrivacy();
        SplashActivity splash = start(launch()).get();
        // With WatchDog's wallpaper option left off, the splash neither starts setting a wallpaper
        // nor records it as done in the default preferences.
        assertFalse(splash.settingWallpaper);
        assertFalse(SpStore.getBoolean("is_already_set_wall_paper_key", false));
    }
}
