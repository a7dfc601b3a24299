/*
 * Tests AdBridgeLoader, which, as these cases expect, takes a position's ad key, picks a slot
 * group, loads slots in order, shows the first ad in a container and caches later ones. Each test
 * writes JSON through configure into AdManager and AdSwitchConfig, builds a loader with
 * loader(pos), then checks the holder it kept, the container, the AdCache pools, the frequency
 * counts and the seen list. setUp resets the shared singletons and routes EventReporter,
 * AdStatManager and the loader callbacks into seen, so one list records the order of stats,
 * tracked events and listener calls.
 */
package com.talrobex.newad.cache;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.talrobex.ad.view.FakeCloseImageView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ad.stat.AdStatManager;
import app.ad.wrapper.AdHolderBase;
import app.ad.wrapper.FeedAdHolder;
import app.ad.wrapper.InterstitialAdHolder;
import app.ad.wrapper.RewardVideoAdHolder;
import app.common.click.AdClickMonitor;
import app.common.config.AdSwitchConfig;
import app.frequency.AdFrequencyManager;
import app.stat.AdStatReporter;
import lib.base.ad.AppEnv;
import lib.base.ad.cache.AdCache;
import lib.base.ad.callback.AdCallback;
import lib.base.ad.holder.AdManager;
import lib.base.ad.holder.BannerAdHolder;
import lib.base.adsdk.view.banner.BannerView;
import lib.base.framework.util.WeightedPicker;
import lib.cleaner.app.env.AppEnvConfig;
import lib.core.ad.holder.SplashAdHolder;
import lib.core.sdk.event.EventReporter;

@RunWith(RobolectricTestRunner.class)
public class AdBridgeLoaderTest {
    /**
     * Collects, in order, every stat, tracked event, failure and listener call the tests hook;
     * assertions compare its toString.
     */
    final List<String> seen = new ArrayList<>();
    Activity activity;
    FrameLayout container;
    AdHolderBase loaded;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        // The cache pools, counts and switch counters are singletons, so each test starts them
        // empty.
        AdCache.Holder.INSTANCE.pools.clear();
        AdFrequencyManager.instance.counts.clear();
        AdSwitchConfig.instance.shown.clear();
        AdClickMonitor.instance.getCallback().clicked = false;
        // A new AppEnvConfig replaces env state left by another test.
        AppEnv.Holder.INSTANCE.envConfig = new AppEnvConfig();
        // Tracked events arrive as key and value, joined as e.g. test_ad/feed_show_ks.
        EventReporter.getInstance().handler = (key, value) -> seen.add(key + "/" + value);
        AdStatManager.instance.callback = new AdStatReporter() {
            @Override public void onEvent(String category, String event) { seen.add("stat " + category + " " + event); }
            @Override public void onAdShow(AdHolderBase holder) { seen.add("stat show " + holder.placement); }
            @Override public void onAdClick(AdHolderBase holder) { seen.add("stat click " + holder.placement); }
        };
    }

    /** Positions "pos" -> key; slot groups given as {"golden": {key: [[...]]}, ...}. */
    static void configure(String key, String groups, String more) throws Exception {
        // Builds {"positions": {"pos": key, "off": a disabled feed}, groups, more}; more must
        // start with a comma, e.g. configure("feed", "\"golden\": {}", "") ends the object with
        // "golden": {}. Both holders read the same object.
        JSONObject json = new JSONObject("{\"positions\": {\"pos\": {\"enabled\": true, \"items\": [{\"adId\": \"" + key
                + "\", \"weight\": 1}]}, \"off\": {\"enabled\": false, \"items\": [{\"adId\": \"feed\", \"weight\": 1}]}}, "
                + groups + more + "}");
        AdManager.Holder.INSTANCE.update(json);
        AdSwitchConfig.instance.update(json);
    }

    /**
     * Builds a fully wired loader: success stores the holder in loaded, failure adds its code to
     * seen, and each listener call adds one word.
     */
    AdBridgeLoader loader(String pos) {
        AdBridgeLoader loader = new AdBridgeLoader();
        loader.pos = pos;
        loader.context = activity;
        loader.activity = activity;
        loader.container = container;
        loader.trackingKey = "test_ad";
        loader.callback = new AdCallback<AdHolderBase>() {
            @Override public void onSuccess(AdHolderBase ad) { loaded = ad; }
            @Override public void onFailure(int code, String message) { seen.add("failure " + code); }
        };
        loader.adListener = new AdBridgeLoader.AdListener() {
            @Override public void onAdShown(AdHolderBase h) { seen.add("shown"); }
            @Override public void onAdClicked(AdHolderBase h) { seen.add("clicked"); }
            @Override public void onAdClosed(AdHolderBase h) { seen.add("closed"); }
            @Override public void onAdSkipped(AdHolderBase h) { seen.add("skipped"); }
            @Override public void onAdRewarded(AdHolderBase h) { seen.add("rewarded"); }
        };
        loader.load();
        // Results are delivered on the main looper, so it is idled before the loader is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    @Test
    public void loadWalksSlotsShowsTheFirstAdAndCachesTheRest() throws Exception {
        // The source 1 slot has an empty id and fails; source 4 loads and is shown, and source 2
        // goes into the feed pool as one cached entry of type 2.
        configure("feed", "\"old_user\": {\"feed\": [[{\"source\": 1, \"id\": \"\"}, {\"source\": 4, \"id\": \"k\"}, {\"source\": 2, \"id\": \"g\"}]]}",
                ", \"common_effective_time\": 60000");
        loader("pos");
        assertEquals(4, loaded.adType);
        assertSame(((FeedAdHolder) loaded).adView, container.getChildAt(0));
        assertEquals(1, AdCache.Holder.INSTANCE.pools.get("feed").size());
        assertEquals(2, AdCache.Holder.INSTANCE.pools.get("feed").get(0).adType);
    }

    @Test
    public void kuaishouFeedReportsItsShowAndCloseImageOnceItsWrappedViewIsAttached() throws Exception {
        // With the feed switch on, nothing is reported while the container is detached; attaching
        // it via setContentView fires the stat, the tracked event and the listener, in that order.
        configure("feed", "\"old_user\": {\"feed\": [[{\"source\": 4, \"id\": \"k\"}]]}", ", \"switches\": {\"feed\": 5}");
        loader("pos");
        assertTrue(seen.isEmpty());
        activity.setContentView(container);
        assertEquals("[stat feed_ad btn_show, stat show feed, test_ad/feed_show_ks, shown]", seen.toString());
    }

    @Test
    public void missingOrDisabledPositionLoadsNothingAndFailedSlotsReportFailure() throws Exception {
        // Disabled and unknown positions produce no callbacks at all, not even a failure.
        configure("splash", "\"golden\": {}", "");
        loader("off");
        loader("none");
        assertTrue(seen.isEmpty());
        loader("pos"); // no groups: the built-in splash slots, whose empty ids all fail
        assertEquals("[failure 40003]", seen.toString());
        assertNull(loaded);
    }

    @Test
    public void groupsAreGoldenUnderTheLimitThenNewUserThenOldUser() throws Exception {
        // With a golden limit of 1 the first load uses the golden slot (type 1); one recorded show
        // moves on to old_user (type 2), and an install time of now makes the app a new user
        // within 24 hours (type 4).
        configure("reward_video", "\"golden\": {\"reward_video\": [[{\"source\": 1, \"id\": \"a\"}]]}, "
                + "\"new_user\": {\"reward_video\": [[{\"source\": 4, \"id\": \"b\"}]]}, "
                + "\"old_user\": {\"reward_video\": [[{\"source\": 2, \"id\": \"c\"}]]}", ", \"golden_show_limit\": 1, \"new_user_hours\": 24");
        assertEquals(1, loader("pos").ad.adType);
        AdFrequencyManager.instance.recordShow("reward_video");
        assertEquals(2, loader("pos").ad.adType);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).firstInstallTime = System.currentTimeMillis();
        assertEquals(4, loader("pos").ad.adType);
    }

    @Test
    public void weightedPickNeverLeavesTheRangeAndSkipsZeroWeights() {
        for (int i = 0; i < 50; i++) {
            assertEquals(1, WeightedPicker.pick(new int[]{0, 5, 0}));
        }
        assertEquals(0, WeightedPicker.pick(new int[]{0, 0}));
    }

    @Test
    public void cachedAdIsUsedWhileFreshAndRecycledOnceExpired() throws Exception {
        // Ads stay valid for 60000 ms: a cached holder is returned as it is, but after the clock
        // advances 2 minutes (120000 ms) the next cached one is stale, so it is released and a
        // fresh source 4 ad loads.
        configure("interstitial", "\"old_user\": {\"interstitial\": [[{\"source\": 4, \"id\": \"k\"}]]}", ", \"common_effective_time\": 60000");
        InterstitialAdHolder cached = new InterstitialAdHolder(new KsInterstitialAd(), "interstitial");
        AdCache.Holder.INSTANCE.put("interstitial", cached);
        assertSame(cached, loader("pos").ad);

        InterstitialAdHolder stale = new InterstitialAdHolder(new KsInterstitialAd(), "interstitial");
        AdCache.Holder.INSTANCE.put("interstitial", stale);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        AdBridgeLoader loader = loader("pos");
        assertNull(stale.ad);
        assertNotSame(stale, loader.ad);
        assertEquals(4, loader.ad.adType);
    }

    @Test
    public void pangleFeedIsWrappedWhileTheSwitchIsOnAndReportsShowClickAndHide() throws Exception {
        // With the feed switch on, the source 1 feed view is wrapped in a FrameLayout whose second
        // child is a FakeCloseImageView, and the show counts once in both the frequency and the
        // switch counters.
        configure("feed", "\"old_user\": {\"feed\": [[{\"source\": 1, \"id\": \"t\"}]]}", ", \"switches\": {\"feed\": 5}");
        FeedAdHolder holder = (FeedAdHolder) loader("pos").ad;
        FrameLayout wrapped = (FrameLayout) container.getChildAt(0);
        assertTrue(wrapped.getChildAt(1) instanceof FakeCloseImageView);
        assertEquals(1, AdFrequencyManager.instance.getCount("feed"));
        assertEquals(1, (int) AdSwitchConfig.instance.shown.get("feed"));

        TTNativeExpressAd ttAd = (TTNativeExpressAd) holder.ad;
        // A click and then a dislike choice remove the view and set the click monitor; the order
        // of reports is asserted below.
        ttAd.listener.onAdClicked(ttAd.view, 3);
        ttAd.dislikeCallback.onSelected(0, "no");
        assertEquals(0, container.getChildCount());
        assertTrue(AdClickMonitor.instance.getCallback().clicked);
        assertEquals("[stat feed_ad btn_show, stat show feed, test_ad/feed_show_tt, shown, stat click feed, test_ad/feed_click_tt, clicked, closed]",
                seen.toString());
    }

    @Test
    public void interstitialAndRewardVideoEventsReachListenerStatsAndMonitor() throws Exception {
        configure("interstitial", "\"old_user\": {\"interstitial\": [[{\"source\": 4, \"id\": \"k\"}]], \"reward_video\": [[{\"source\": 1, \"id\": \"t\"}]]}", "");
        KsInterstitialAd ksAd = (KsInterstitialAd) loader("pos").ad.ad;
        // Interstitial clicks also set the monitor's downloadClick flag.
        ksAd.listener.onAdClicked();
        ksAd.listener.onAdClosed();
        assertEquals("[stat show interstitial, test_ad/interstitial_show_ks, shown, stat click interstitial, test_ad/interstitial_click_ks, clicked, closed]",
                seen.toString());
        assertTrue(AdClickMonitor.instance.getCallback().downloadClick);

        seen.clear();
        configure("reward_video", "\"old_user\": {\"reward_video\": [[{\"source\": 1, \"id\": \"t\"}]]}", "");
        TTRewardVideoAd ttAd = (TTRewardVideoAd) loader("pos").ad.ad;
        // A reward verify with false adds nothing and only the true one reports rewarded; the show
        // counts once for reward_video.
        ttAd.listener.onRewardVerify(false, 1, "coin", 0, "");
        ttAd.listener.onRewardVerify(true, 1, "coin", 0, "");
        ttAd.listener.onSkippedVideo();
        ttAd.listener.onAdClose();
        assertEquals("[stat show reward_video, test_ad/reward_video_show_tt, shown, rewarded, skipped, closed]", seen.toString());
        assertEquals(1, AdFrequencyManager.instance.getCount("reward_video"));
    }

    @Test
    public void readinessFollowsGdtValidityAndKuaishouEnable() throws Exception {
        configure("reward_video", "\"old_user\": {\"reward_video\": [[{\"source\": 2, \"id\": \"g\"}]]}", "");
        // showOnLoad is false, so the ad is only loaded; the source 2 reward ad is ready until 31
        // minutes have passed.
        AdBridgeLoader loader = new AdBridgeLoader();
        loader.pos = "pos";
        loader.context = activity;
        loader.showOnLoad = false;
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        RewardVideoAdHolder gdt = (RewardVideoAdHolder) loader.ad;
        assertTrue(gdt.isReady());
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31));
        assertFalse(gdt.isReady());

        // A KsRewardVideoAd holder is ready until it has been shown once.
        RewardVideoAdHolder ks = new RewardVideoAdHolder(new KsRewardVideoAd());
        assertTrue(ks.isReady());
        ks.show(activity);
        assertFalse(ks.isReady());
    }

    @Test
    public void splashAndGdtBannerShowIntoTheContainer() throws Exception {
        // A source 4 splash fills the container; a source 2 banner adds a BannerView and keeps the
        // activity it was given.
        configure("splash", "\"old_user\": {\"splash\": [[{\"source\": 4, \"id\": \"k\"}]], \"banner\": [[{\"source\": 2, \"id\": \"g\"}]]}", "");
        AdBridgeLoader splash = loader("pos");
        assertTrue(splash.ad instanceof SplashAdHolder);
        assertEquals(1, container.getChildCount());

        container.removeAllViews();
        configure("banner", "\"old_user\": {\"banner\": [[{\"source\": 2, \"id\": \"g\"}]]}", "");
        BannerAdHolder banner = (BannerAdHolder) loader("pos").ad;
        assertTrue(container.getChildAt(0) instanceof BannerView);
        assertSame(activity, banner.activity);
        assertTrue(seen.contains("test_ad/splash_show_ks") && seen.contains("test_ad/banner_show_gdt"));
    }

    @Test
    public void trackedEventsTakeThePrefixFirst() {
        // Without any load, trackShow and trackClick build names from eventPrefix, the placement
        // and the ad type, putting the prefix and an underscore first when it is set.
        AdBridgeLoader loader = new AdBridgeLoader();
        loader.trackingKey = "splash_ad";
        loader.eventPrefix = "home";
        loader.trackShow(new FeedAdHolder(2, "feed"));
        loader.eventPrefix = null;
        loader.trackClick(new FeedAdHolder(1, "feed"));
        assertEquals("[splash_ad/home_feed_show_gdt, splash_ad/feed_click_tt]", seen.toString());
    }

    @Test
    public void destroyReleasesTheHeldAdAndDropsLateResults() throws Exception {
        configure("feed", "\"old_user\": {\"feed\": [[{\"source\": 4, \"id\": \"k\"}]]}", "");
        AdBridgeLoader shown = loader("pos");
        AdHolderBase held = shown.ad;
        // onDestroy releases the held ad and drops the container reference.
        shown.onDestroy();
        assertNull(held.ad);
        assertNull(shown.container);

        container.removeAllViews();
        AdBridgeLoader late = new AdBridgeLoader();
        late.pos = "pos";
        late.context = activity;
        late.container = container;
        late.activity = activity;
        // Destroying before the looper runs drops the load result: nothing is added to the
        // container and no ad is kept.
        late.load();
        late.onDestroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container.getChildCount());
        assertNull(late.ad);
    }
}
