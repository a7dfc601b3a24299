/*
 * Exercises the clean result page under Robolectric. Each test writes JSON config through
 * AppConfig and AdManager, starts CleanResultActivity with a page type and extras, then checks the
 * title, list items, item clicks, function guides, back-press ads and analytics events the page
 * produces. The helpers share static state with the app: setUp resets the privacy flag, the
 * MobclickAgent event list and the config before every test, and click clears the ClickUtils
 * debounce time so each simulated tap is handled. Checks idle the main looper after an action,
 * because the page posts work there; downloads and log writes happen off it and are polled with
 * short sleeps.
 */
package com.galneto.cleaner.business.result;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.galneto.cleaner.business.ad.CleanProcessAdActivity;
import com.galneto.cleaner.business.clean.DeepClearActivity;
import com.galneto.cleaner.business.ui.TalrobexBrowserActivity;
import com.sun.net.httpserver.HttpServer;
import com.superclean.lightning.R;
import com.talrobex.framework.view.NaviBar;
import com.kwad.sdk.api.KsInterstitialAd;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import core.app.main.config.AppConfig;
import core.app.main.module.common.helper.ListUtils;
import core.app.main.module.common.usage.UsageUtils;
import core.app.main.module.result.item.AdItem;
import core.app.main.module.result.item.DownloadItem;
import core.app.main.module.result.item.HeaderItem;
import core.app.main.module.task.center.TaskCenter;
import core.base.framework.utils.ClickUtils;
import lib.base.ad.holder.AdManager;
import lib.core.base.storage.SpStore;

@RunWith(RobolectricTestRunner.class)
public class CleanResultActivityTest {
    @Before
    public void setUp() throws Exception {
        // Stores the privacy acceptance value 1 in the "app" preferences before any page is built.
        SpStore.prefs("app").edit().putInt("sp_accept_lds_privacy_code", 1).commit();
        // Events are cleared so contains() checks only see what this test's pages reported.
        MobclickAgent.events.clear();
        // An empty config resets values left by an earlier test, since both config holders are
        // shared singletons.
        config("{}");
    }

    /**
     * Feeds one JSON object to both the app config and the ad manager, so a single string sets
     * page options (result_items, result_urls, the guide cap) and ad positions together.
     */
    static void config(String json) throws Exception {
        JSONObject config = new JSONObject(json);
        AppConfig.instance.update(config);
        AdManager.Holder.INSTANCE.update(config);
    }

    static ActivityController<CleanResultActivity> open(int type, Bundle extras) {
        // The page type is added after the bundle, so it overrides any extra_page_type the bundle
        // carries.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CleanResultActivity.class).putExtras(extras).putExtra("extra_page_type", type);
        // setup drives create, start, postCreate, resume and visible; the looper is then idled so
        // work the page posted during those steps has run before any assertion.
        ActivityController<CleanResultActivity> page = Robolectric.buildActivity(CleanResultActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    static List<String> actions(List<?> items) {
        List<String> actions = new ArrayList<>();
        for (Object item : items) {
            // Reduces a list to comparable strings: a DownloadItem becomes its action and anything
            // else its simple class name, e.g. [HeaderItem, cooling, deep_clean].
            actions.add(item instanceof DownloadItem ? ((DownloadItem) item).action : item.getClass().getSimpleName());
        }
        return actions;
    }

    static void network(int type) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A negative type leaves no active network; any other value installs a connected
        // NetworkInfo of that type, such as ConnectivityManager.TYPE_WIFI.
        shadowOf(manager).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Appends the item and taps the last position, so the new item is the one clicked; returns the
     * next activity the page started, or null if it started none.
     */
    static Intent click(CleanResultActivity page, DownloadItem item) {
        page.resultItems.add(item);
        // Clears the debounce time so this tap is not treated as a fast repeat and dropped.
        ClickUtils.lastClickTime = 0;
        page.onItemClick(page.resultListAdapter, null, page.resultItems.size() - 1);
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void opensWithTheTypesTitleAndStatsAndClosesWithoutExtras() {
        // Type 6 is the cooling page: it expects that title, a visible right navigation button and
        // two show events named with the type.
        CleanResultActivity cooling = open(6, new Bundle()).get();
        NaviBar navi = cooling.naviBar;
        assertEquals("Phone cooling", navi.title.getText().toString());
        assertEquals(View.VISIBLE, navi.rightButton.getVisibility());
        assertTrue(MobclickAgent.events.contains("result_type_6 result_show"));
        assertTrue(MobclickAgent.events.contains("result_page_type_6 result_page_show"));

        // With extra_clean_guide set the navigation bar is hidden and a first-clean event is sent.
        Bundle guide = new Bundle();
        guide.putBoolean("extra_clean_guide", true);
        assertEquals(View.GONE, open(1, guide).get().naviBar.getVisibility());
        assertTrue(MobclickAgent.events.contains("frist clean_result"));

        // A page with no extras, or with extras but no page type, finishes during setup.
        assertTrue(Robolectric.buildActivity(CleanResultActivity.class).setup().get().isFinishing());
        Intent noType = new Intent(RuntimeEnvironment.getApplication(), CleanResultActivity.class).putExtra("x", 1);
        ActivityController<CleanResultActivity> closed = Robolectric.buildActivity(CleanResultActivity.class, noType).setup();
        assertTrue(closed.get().isFinishing());
        // Runs pause, stop and destroy on the finished page, so teardown is exercised on a page
        // that never showed content.
        closed.pause().stop().destroy();
    }

    @Test
    public void listShowsCachedOrDefaultItemsFilteredAndDropsUsedFeaturesOnResume() throws Exception {
        // Feature 5 is recorded as used before the page opens, so the default list expected here
        // is what remains after that filtering.
        UsageUtils.recordUse(5);
        assertEquals(List.of("HeaderItem", "cooling", "notification_clean", "deep_clean"), actions(open(1, new Bundle()).get().resultItems));

        // A configured result_items list replaces the default feature items; the header stays
        // first.
        config("{\"result_items\": [{\"action\": \"open_browser\", \"name\": \"News\", \"url\": \"https://news.example/\"}]}");
        ActivityController<CleanResultActivity> page = open(1, new Bundle());
        assertEquals(List.of("HeaderItem", "open_browser"), actions(page.get().resultItems));

        config("{}");
        page = open(1, new Bundle());
        // Using feature 6 after the page is built and then resuming drops "cooling" from the
        // adapter data, which is what gets checked here rather than resultItems.
        UsageUtils.recordUse(6);
        page.pause().resume();
        assertEquals(List.of("HeaderItem", "notification_clean", "deep_clean"), actions(page.get().resultListAdapter.data));
    }

    @Test
    public void downloadItemsInstallAskOffWifiAndDownloadOnWifi() throws Exception {
        // A local HTTP server on a free port (port 0) serves a 3-byte APK body, so the download
        // path runs without any outside network.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write(new byte[]{1, 2, 3});
            exchange.close();
        });
        server.start();
        try {
            CleanResultActivity page = open(1, new Bundle()).get();
            JSONObject json = new JSONObject().put("action", "download").put("name", "Demo").put("packageName", "com.demo")
                    .put("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk");
            // With no active network the click only shows a toast.
            network(-1);
            click(page, DownloadItem.fromJson(json));
            assertEquals("No network connection", ShadowToast.getTextOfLatestToast());

            // On a mobile network the click opens a confirm dialog; pressing its right button
            // starts the download.
            network(ConnectivityManager.TYPE_MOBILE);
            DownloadItem item = DownloadItem.fromJson(json);
            click(page, item);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.btn_right).performClick();
            // Polls up to 100 times, 20 ms apart (about 2 s), idling the main looper each round so
            // the completion posted there can set ready.
            for (int i = 0; i < 100 && !item.downloadTask.ready; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(item.downloadTask.file().length() == 3 && item.downloadTask.ready);
            // A finished download starts the package installer with the APK MIME type.
            Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", installer.getType());
            // A later page builds its items anew, and the APK whole in storage is installed, not
            // fetched again. It is checked here because FileProvider keeps the first data folder it saw.
            assertEquals(installer.getData(), click(open(1, new Bundle()).get(), DownloadItem.fromJson(json)).getData());

            network(ConnectivityManager.TYPE_WIFI);
            // On Wi-Fi, a new item with another package name downloads at once with a toast
            // instead of a dialog, and the page stays open.
            click(page, DownloadItem.fromJson(json.put("packageName", "com.demo.other")));
            assertEquals("Downloading Demo", ShadowToast.getTextOfLatestToast());
            assertFalse(page.isFinishing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aDownloadWithABlankUrlFailsAndIsLoggedWithoutACrash() throws Exception {
        CleanResultActivity page = open(1, new Bundle()).get();
        network(ConnectivityManager.TYPE_MOBILE);
        // The URL is a single space.
        DownloadItem item = DownloadItem.fromJson(new JSONObject().put("action", "download").put("name", "Blank").put("packageName", "com.blank").put("url", " "));
        click(page, item);
        boolean logged = false;
        // Polls the log for up to about 2 s; the failure is written from the download thread, so
        // the main looper need not be idled for it.
        for (int i = 0; i < 100 && !logged; i++) {
            Thread.sleep(20);
            logged = ShadowLog.getLogsForTag("CleanerApp").stream().anyMatch(log -> log.msg.contains("download: java.lang.IllegalArgumentException"));
        }
        assertTrue(logged);
        // Idling afterwards runs any result that was posted; the task must still not be ready.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(item.downloadTask.ready);
    }

    @Test
    public void linkBrowserAndFeatureItemsOpenTheirPages() throws Exception {
        CleanResultActivity page = open(1, new Bundle()).get();
        // A deeplink with no app to handle it starts nothing and shows a toast.
        DownloadItem link = DownloadItem.fromJson(new JSONObject().put("action", "deeplink").put("name", "L").put("url", "other://x"));
        assertNull(click(page, link));
        assertEquals("Cannot open this link", ShadowToast.getTextOfLatestToast());
        ResolveInfo resolver = new ResolveInfo();
        resolver.activityInfo = new ActivityInfo();
        resolver.activityInfo.packageName = "other";
        resolver.activityInfo.name = "Other";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("other://x"));
        // The view intent goes through ListUtils.prepareIntent before it is registered, so the
        // shadow package manager resolves the same form of intent the click queries.
        ListUtils.prepareIntent(view);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, resolver);
        assertEquals(Uri.parse("other://x"), click(page, link).getData());

        // An open_browser item opens the in-app browser activity, unless useSystemBrowser is set,
        // in which case an ACTION_VIEW intent goes out.
        DownloadItem web = DownloadItem.fromJson(new JSONObject().put("action", "open_browser").put("name", "W").put("url", "https://w.example/"));
        assertEquals(TalrobexBrowserActivity.class.getName(), click(page, web).getComponent().getClassName());
        web.useSystemBrowser = true;
        assertEquals(Intent.ACTION_VIEW, click(page, web).getAction());
        assertFalse(page.isFinishing());

        // isFastClick with the time cleared records this moment, so the next tap counts as a fast
        // repeat and is ignored; click then clears it again, the deep clean page starts and this
        // page finishes.
        ClickUtils.lastClickTime = 0;
        ClickUtils.isFastClick();
        page.resultItems.add(new DownloadItem("deep_clean", "D"));
        page.onItemClick(page.resultListAdapter, null, page.resultItems.size() - 1);
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(DeepClearActivity.class.getName(), click(page, new DownloadItem("deep_clean", "D")).getComponent().getClassName());
        assertTrue(page.isFinishing());

        // A cooling item on a fresh page opens the function guide with code 10002 instead of the
        // feature page.
        CleanResultActivity other = open(1, new Bundle()).get();
        Intent guide = click(other, new DownloadItem("cooling", "C"));
        assertEquals(10002, guide.getIntExtra(FunctionGuideActivity.EXTRA_GUIDE, 0));
    }

    @Test
    public void webPartLoadsTheTypesPageAndBackWithoutAdLeavesAtOnce() throws Exception {
        // result_urls maps page type "6" to the URL loaded into the page's web view; the guide cap
        // of 1 allows one guide today.
        config("{\"result_urls\": {\"6\": \"https://cool.example/\"}, \"function_guide_max_count_in_one_day\": 1}");
        CleanResultActivity page = open(6, new Bundle()).get();
        assertEquals("https://cool.example/", shadowOf(page.customWebView.webView).getLastLoadedUrl());
        assertTrue(page.webUrlLoaded);
        // No back ad is configured, so back finishes the page at once and starts the guide with
        // code 10003.
        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertEquals(10003, shadowOf(page).getNextStartedActivity().getIntExtra(FunctionGuideActivity.EXTRA_GUIDE, 0));
    }

    /** The guide showFunctionGuide starts, or 0 for none. */
    static int guide(int type, boolean cleanGuide) {
        Bundle extras = new Bundle();
        extras.putBoolean("extra_clean_guide", cleanGuide);
        CleanResultActivity page = open(type, extras).get();
        // showFunctionGuide is called directly, apart from back handling.
        page.showFunctionGuide();
        Intent next = shadowOf(page).getNextStartedActivity();
        return next == null ? 0 : next.getIntExtra(FunctionGuideActivity.EXTRA_GUIDE, 0);
    }

    static void used(int type, long minutesAgo) {
        // Marks a feature as used twice, last at minutesAgo before now; e.g. 30 minutes is stored
        // as now minus 1,800,000 ms.
        UsageUtils.prefs().edit().putInt("count_" + type, 2).putLong("last_" + type, System.currentTimeMillis() - minutesAgo * 60000).commit();
    }

    @Test
    public void guideRulesFollowRecentUseAndTheDailyCap() throws Exception {
        // With the default config a clean-guide page of type 1 still yields 10003, while a type 5
        // page without that extra yields no guide.
        assertEquals(10003, guide(1, true));
        assertEquals(0, guide(5, false));
        config("{\"function_guide_max_count_in_one_day\": 9}");
        // With a cap of 9: feature 5 used 30 min ago and 6 used 60 min ago give 10002, and so does
        // 5 used 1 min ago.
        used(5, 30);
        used(6, 60);
        assertEquals(10002, guide(5, false));
        used(5, 1);
        assertEquals(10002, guide(5, false));
        // Once 6 is used 2 min ago the guide becomes 10004; once 4 is also used 3 min ago, no
        // guide is left.
        used(6, 2);
        assertEquals(10004, guide(5, false));
        used(4, 3);
        assertEquals(0, guide(5, false));
        used(4, 60);
        // With the cap at 1 and the stored guide day reset to 0, one guide shows and the day is
        // stored as 1000 plus the day of the year (day 45 gives 1045); the next call on the same
        // day yields none.
        config("{\"function_guide_max_count_in_one_day\": 1}");
        SpStore.prefs(null).edit().putInt("sp_key_function_guide_time", 0).commit();
        assertEquals(10004, guide(5, false));
        assertEquals(1000 + Calendar.getInstance().get(Calendar.DAY_OF_YEAR), SpStore.getInt("sp_key_function_guide_time", 0));
        assertEquals(0, guide(5, false));
    }

    @Test
    public void backWithTheTypesBackAdShowsItFirstThenGuides() throws Exception {
        // Configures the cooling back position with one interstitial slot from source 4.
        config("{\"positions\": {\"cooling_result_back_ad\": {\"enabled\": true, \"items\": [{\"adId\": \"interstitial\", \"weight\": 1}]}},"
                + "\"old_user\": {\"interstitial\": [[{\"source\": 4, \"id\": \"k\"}]]}}");
        CleanResultActivity page = open(6, new Bundle()).get();
        // Back starts the ad activity for a result instead of finishing; the page finishes only
        // once that result comes back.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        Intent ad = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(CleanProcessAdActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("cooling_result_back_ad", ad.getStringExtra("extra_process_ad_pos"));
        shadowOf(page).receiveResult(ad, Activity.RESULT_CANCELED, null);
        assertTrue(page.isFinishing());

        // An ad page built from the same intent loads the interstitial and stays open until the
        // ad's close callback fires.
        CleanProcessAdActivity adPage = Robolectric.buildActivity(CleanProcessAdActivity.class, ad).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        KsInterstitialAd shown = (KsInterstitialAd) adPage.loader.ad.ad;
        assertFalse(adPage.isFinishing());
        shown.listener.onAdClosed();
        assertTrue(adPage.isFinishing());
        // A position with no config finishes the ad page at once.
        ad.putExtra("extra_process_ad_pos", "trash_clean_result_back_ad");
        assertTrue(Robolectric.buildActivity(CleanProcessAdActivity.class, ad).setup().get().isFinishing());
    }

    @Test
    public void guideAndBrowserPagesDoWhatTheyOffer() {
        // Tapping go on guide 10002 records feature 6 as used and starts result page type 6.
        FunctionGuideActivity guide = Robolectric.buildActivity(FunctionGuideActivity.class, FunctionGuideActivity.createIntent(10002, null)).setup().get();
        guide.findViewById(R.id.guide_go).performClick();
        assertTrue(UsageUtils.usedRecently(6));
        assertEquals(6, shadowOf(guide).getNextStartedActivity().getIntExtra("extra_page_type", 0));
        TalrobexBrowserActivity browser = Robolectric.buildActivity(TalrobexBrowserActivity.class, TalrobexBrowserActivity.createIntent("https://w.example/")).setup().get();
        assertEquals("https://w.example/", shadowOf(browser.webView).getLastLoadedUrl());
    }

    @Test
    public void resumeLoadsTheResultAdsIntoTheListOnceAndDestroyReleasesThem() throws Exception {
        // result_banner has one feed slot from source 1; the list then expects the header followed
        // by two ad items.
        config("{\"positions\": {\"result_banner\": {\"enabled\": true, \"items\": [{\"adId\": \"feed\", \"weight\": 1}]}},"
                + "\"old_user\": {\"feed\": [[{\"source\": 1, \"id\": \"t\"}]]}}");
        ActivityController<CleanResultActivity> page = open(1, new Bundle());
        List<?> data = page.get().resultListAdapter.data;
        assertTrue(data.get(0) instanceof HeaderItem);
        assertTrue(data.get(1) instanceof AdItem && data.get(2) instanceof AdItem);
        // A second resume must not add ad items: the count of AdItem entries stays at 2.
        page.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, actions(data).stream().filter("AdItem"::equals).count());
        AdItem ad = (AdItem) data.get(1);
        // Destroy releases the list ad's underlying ad object.
        page.pause().stop().destroy();
        assertNull(ad.ad.ad);
        assertTrue(MobclickAgent.events.contains("result_type_1 result_feed_show_tt"));
    }

    @Test
    public void aReportedTaskShowsItsToast() {
        Bundle extras = new Bundle();
        // The page listens for task reports with a matching action: success shows a fixed toast,
        // and failure shows the reported message.
        extras.putString("extra_task_action", "clean_task");
        open(1, extras);
        TaskCenter.Events.instance.report("clean_task", true, null);
        assertEquals("Task finished", ShadowToast.getTextOfLatestToast());
        TaskCenter.Events.instance.report("clean_task", false, "Try again later");
        assertEquals("Try again later", ShadowToast.getTextOfLatestToast());
    }
}
