/*
 * Shows the result page after a cleaning or speed-up function finishes. onCreateActivity reads the
 * page type from the intent extras, sets the title, builds a RecyclerView of result items (cached
 * or default, then filtered) with a header, and loads an optional web page. Item clicks start
 * downloads, browsers, deep links or other pages. Back steps back in the web view first; otherwise
 * it either opens a back-ad page for result, whose return onActivityResult handles, or shows a
 * function guide and finishes. onResume prunes stale items and loads two ad loaders, and onDestroy
 * releases the web view, list controller and ads.
 */
package com.galneto.cleaner.business.result;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galneto.cleaner.business.ad.CleanProcessAdActivity;
import com.galneto.cleaner.business.clean.DeepClearActivity;
import com.galneto.cleaner.business.lockscreen.consecutivescroller.ConsecutiveScrollerLayout;
import com.galneto.cleaner.business.lockscreen.web.CustomWebView;
import com.galneto.cleaner.business.result.adapter.ResultListAdapter;
import com.galneto.cleaner.business.ui.TalrobexBrowserActivity;
import com.talrobex.framework.adapter.BaseQuickAdapter;
import com.talrobex.framework.base.BaseFrameActivity;
import com.talrobex.framework.view.NaviBar;
import com.talrobex.function.download.mgr.ApkDownloadMgr;
import com.talrobex.newad.cache.AdBridgeLoader;
import com.superclean.lightning.R;

import core.app.main.config.AppConfig;
import core.app.main.module.ad.ProcessAdHelper;
import core.app.main.module.common.helper.ListUtils;
import core.app.main.module.common.usage.UsageUtils;
import core.app.main.module.result.NaviListener;
import core.app.main.module.result.ScrollCallback;
import core.app.main.module.result.VerticalScrollListener;
import core.app.main.module.result.WebListener;
import core.app.main.module.result.item.ConfirmCancelListener;
import core.app.main.module.result.item.ConfirmContinueListener;
import core.app.main.module.result.item.DownloadItem;
import core.app.main.module.result.item.HeaderItem;
import core.app.main.module.result.item.ItemFilter;
import core.app.main.module.result.item.ResultAdController;
import core.app.main.module.result.item.ResultBackAdListener;
import core.app.main.module.result.item.ResultBannerListener;
import core.app.main.module.result.item.ResultDataHolder;
import core.app.main.module.result.item.ResultItem;
import core.app.main.module.result.item.web.ResultUrlProvider;
import core.app.main.module.result.list.ResultControllerBase;
import core.app.main.module.result.list.ResultListController;
import core.app.main.module.speed.state.SpeedStateHelper;
import core.app.main.module.task.center.TaskCenter;
import core.app.main.module.ui.dialog.ConfirmDialog;
import core.app.main.scroll.ScrollStateTracker;
import core.app.main.scroll.ScrollTracker;
import lib.core.base.storage.SpStore;
import core.base.framework.utils.ClickUtils;
import core.base.framework.utils.callback.TaskCallback;
import lib.base.framework.util.log.AdLogger;
import app.ad.config.AdEventLog;
import core.base.function.stats.StatsReporter;
import core.support.sdk.init.Bootstrap;
import core.util.DisplayUtil;
import shared.app.env.global.AppContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the adapter's item click listener; the load-more listener method is empty and load-more
 * is switched off during creation.
 */
public class CleanResultActivity extends BaseFrameActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Page type read from the "extra_page_type" intent extra; -1 means the extra was missing and
     * the page closes at once. It picks the title, the back-ad position, the web URL and the stats
     * keys.
     */
    public int resultType;
    public NaviBar naviBar;
    public ConsecutiveScrollerLayout scrollerLayout;
    public RecyclerView resultListView;
    /**
     * Intent extras, kept because onBackPressed writes into them and then passes them on to the ad
     * page and to function guides.
     */
    public Bundle extras;
    /**
     * Back-ad position for this page type, taken from the map built at the end of
     * onCreateActivity; it is null for a type with no entry in that map.
     */
    public String processAdPosition;
    public CustomWebView customWebView;
    /**
     * The list the adapter shows, so changes to it need an adapter notify; when it is not empty,
     * index 0 holds a HeaderItem.
     */
    public final List<ResultItem> resultItems = new ArrayList<>();
    /**
     * Always assigned a ResultListController; onDestroy casts it back to reach its timer.
     */
    public ResultControllerBase resultListController;
    public ResultListAdapter resultListAdapter;
    /**
     * Holds the adapter and the two ad loaders; onResume builds and loads the loaders, and
     * onDestroy releases them and sets this to null.
     */
    public ResultAdController adBannerHelper;



    @Override
    public void onCreateActivity(Bundle bundle) {
        backEnabled = false;
        currentActivity = this;
        setContentView(R.layout.activity_clean_result);
        // Both checks below finish and return before any view or listener is set up, so the other
        // fields stay null for such a page.
        extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        resultType = getIntent().getIntExtra("extra_page_type", -1);
        if (resultType == -1) {
            finish();
            return;
        }
        //注册活动的结果
        String action = extras.getString("extra_task_action");
        if (!TextUtils.isEmpty(action)) {
            // The callback keeps only a weak reference, so being registered with the task center
            // does not keep a closed page in memory.
            TaskCenter.Events.instance.register(action, new TaskFinishCallback(this));
        }

        // Each call reports the page key in two forms: the false-flag key gets "result_show" and
        // the true-flag key gets "result_page_show".
        StatsReporter.getInstance().report(UsageUtils.pageKey(resultType, false), "result_show");
        StatsReporter.getInstance().report(UsageUtils.pageKey(resultType, true), "result_page_show");
        naviBar = findViewById(R.id.naviBar);
        if (resultType == 6) {
            naviBar.setRightBtnBgResource(R.drawable.cool_setting_icon);
        }
        // In the clean guide flow the navigation bar is hidden, and types 1, 6 and 5 each report
        // their own first-use event.
        if (extras.getBoolean("extra_clean_guide", false)) {
            naviBar.setVisibility(View.GONE);
            if (resultType == 1) {
                StatsReporter.getInstance().report("frist", "clean_result");
            } else if (resultType == 6) {
                StatsReporter.getInstance().report("frist", "cooling_result");
            } else if (resultType == 5) {
                StatsReporter.getInstance().report("frist", "speed_result");
            }
        }
        // Types with no case here (for example 0 or 99) keep the navigation bar's default title.
        switch (resultType) {
            case 2:
                naviBar.setTitle(getString(R.string.function_qq));
                break;
            case 3:
                naviBar.setTitle(getString(R.string.function_wx));
                break;
            case 6:
                naviBar.setTitle(getString(R.string.function_cooling));
                break;
            case 1:
                naviBar.setTitle(getString(R.string.function_clean_full));
                break;
            case 7:
                naviBar.setTitle(getString(R.string.function_deep_speed));
                break;
            case 5:
                naviBar.setTitle(getString(R.string.function_boost_phone));
                break;
            case 4:
                naviBar.setTitle(getString(R.string.function_push));
                break;
            case 14:
                naviBar.setTitle(getString(R.string.clear_sdk_repeatfile_title));
                break;
            case 16:
                naviBar.setTitle(getString(R.string.one_key_power_saving));
                break;
            case 15:
                naviBar.setTitle(getString(R.string.installation_package_cleanup_title));
                break;
            case 11:
                naviBar.setTitle(getString(R.string.function_fast_trash_clean));
                break;
            default:
                break;
        }

        naviBar.setListener(new NaviListener(this));
        scrollerLayout = findViewById(R.id.csl_layout);
        resultListView = findViewById(R.id.result_list_view);

        customWebView = findViewById(R.id.custom_view);
        customWebView.setListener(new WebListener(this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        resultListView.setLayoutManager(linearLayoutManager);
        resultListController = new ResultListController(this, resultListView, resultType, extras);

        resultListAdapter = new ResultListAdapter(this, resultItems, resultType);
        resultListAdapter.bindToRecyclerView(resultListView);
        resultListAdapter.addHeaderView(resultListController.headerView);
        ResultListAdapter adapter = resultListAdapter;
        adapter.onItemClickListener = this;
        // 关闭加载更多, 并同步刷新加载更多的条目
        int oldLoadMoreCount = adapter.getLoadMoreViewCount();
        adapter.loadMoreEnable = false;
        int newLoadMoreCount = adapter.getLoadMoreViewCount();
        if (oldLoadMoreCount == 1) {
            if (newLoadMoreCount == 0) {
                adapter.notifyItemRemoved(adapter.getLoadMoreViewPosition());
            }
        } else if (newLoadMoreCount == 1) {
            adapter.loadMoreView.loadMoreStatus = 1;
            adapter.notifyItemInserted(adapter.getLoadMoreViewPosition());
        }

        ScrollStateTracker scrollStateTracker = new ScrollStateTracker();
        ScrollTracker scrollTracker = new ScrollTracker(scrollStateTracker, linearLayoutManager, new ScrollCallback(this));
        resultListView.addOnScrollListener(scrollTracker);

        VerticalScrollListener verticalScrollListener = new VerticalScrollListener(this);
        scrollerLayout.setOnVerticalScrollChangeListener(verticalScrollListener);
        Bootstrap.init();
        ResultDataHolder resultDataHolder = ResultDataHolder.getInstance();
        // Cached items win over defaults. Default items are built only when the holder's cache is
        // null, and either list passes through the same ItemFilter.
        List<ResultItem> cachedItems = resultDataHolder.cachedItems;
        List<ResultItem> resultList = ListUtils.filter(
                cachedItems == null ? DownloadItem.buildDefaultItems(AppContext.context, resultType) : cachedItems,
                new ItemFilter(resultDataHolder));
        // The header item is added only when some items pass the filter, so an empty result leaves
        // the list empty and shows only the adapter's header view.
        if (!ListUtils.isEmpty(resultList)) {
            resultItems.addAll(resultList);
            resultItems.add(0, new HeaderItem());
        }

        resultListAdapter.notifyDataSetChanged();

        adBannerHelper = new ResultAdController(this, resultListAdapter, resultType);
        // Records that a URL was loaded so onResume knows a reload is allowed. With an empty URL
        // the web view stays blank and is never reloaded.
        String resultPageUrl = ResultUrlProvider.forType(this.resultType);
        if (!TextUtils.isEmpty(resultPageUrl)) {
            webUrlLoaded = true;
            customWebView.webView.loadUrl(resultPageUrl);
        }

        SparseArray<String> processAdPositionMap = new SparseArray<>();
        processAdPositionMap.put(11, "fast_trash_clean_result_back_ad");
        processAdPositionMap.put(1, "trash_clean_result_back_ad");
        processAdPositionMap.put(5, "phone_boost_result_back_ad");
        processAdPositionMap.put(6, "cooling_result_back_ad");
        processAdPositionMap.put(3, "wx_clean_result_back_ad");
        processAdPositionMap.put(2, "qq_clean_result_back_ad");
        processAdPositionMap.put(14, "repeat_file_result_back_ad");
        processAdPositionMap.put(15, "apk_clean_result_back_ad");
        processAdPositionMap.put(7, "deep_clean_result_back_ad");
        processAdPositionMap.put(4, "notification_clean_result_back_ad");
        processAdPositionMap.put(16, "power_saving_result_back_ad");

        // SparseArray.get returns null for a type not in the map, so such a page passes a null
        // position to the back-ad registry.
        processAdPosition = processAdPositionMap.get(resultType);
        ProcessAdHelper.BackAdRegistry.instance.show(this, processAdPosition);
    }


    /**
     * Chooses a guide type from usage counts and recent use of types 5 and 6, and sometimes 4,
     * then starts FunctionGuideActivity, or starts nothing. The clean-guide flag on a type 1 page
     * and the case where type 5 was used once and type 6 never are checked before the daily cap.
     * All other cases apply only while today's shown count is below the configured maximum.
     */
    public final void showFunctionGuide() {
        int boostUsedCount = UsageUtils.usageCount(5);
        int coolingUsedCount = UsageUtils.usageCount(6);

        boolean isFirstClean = extras.getBoolean("extra_clean_guide", false);
        // Default guide type used on the fall-through paths that end in the last startGuide call
        // below.
        int targetType = 10003;
        if (isFirstClean && resultType == 1) {
            AdLogger.log("clean_tag", "清理是在引导过程中,展示加速引导");
            FunctionGuideActivity.startGuide(this, 10003, extras);
        } else if (boostUsedCount == 1 && coolingUsedCount == 0) {
            AdLogger.log("clean_tag", "第一次使用加速功能后,展示降温引导");
            FunctionGuideActivity.startGuide(this, 10002, extras);
        } else {
            // With the default of 0 the check below can never pass, so this branch shows no guide
            // unless the config sets a positive limit.
            int maxGuideCountForDay = AppConfig.instance.json().optInt("function_guide_max_count_in_one_day", 0);
            int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            // 千位以上为当天已展示次数, 低三位为记录的日期
            int functionGuideInfo = SpStore.getInt("sp_key_function_guide_time", 0);
            int todayShowCount = functionGuideInfo / 1000;
            // A stored date that is not today counts as zero shows. For example, 3042 decodes to a
            // count of 3 on day 42; on day 42 with a limit of 5, 3 < 5 lets a guide show, and on
            // day 43 the count is read as 0.
            if ((functionGuideInfo % 1000 != currentDay ? 0 : todayShowCount) < maxGuideCountForDay) {
                if (coolingUsedCount != 0 || boostUsedCount != 0) {
                    //检查最近十分钟是否使用过
                    boolean boostUsedRecently = UsageUtils.usedRecently(5);
                    boolean coolingUsedRecently = UsageUtils.usedRecently(6);
                    // Neither type was used recently: compare last-use dates, where 0 means never
                    // used.
                    if (!boostUsedRecently && !coolingUsedRecently) {
                        AdLogger.log("clean_tag", " 十分钟内没有使用过加速或降温");
                        long boostUseDate = UsageUtils.lastUseDate(5);
                        long coolingUseDate = UsageUtils.lastUseDate(6);
                        // Only type 6 has a date, so the code keeps the default 10003 and reaches
                        // the final startGuide.
                        if (boostUseDate == 0L && coolingUseDate != 0L) {
                            AdLogger.log("clean_tag", "     使用过降温  ->  展示加速");
                        } else {
                            if (boostUseDate != 0L && coolingUseDate == 0L) {
                                AdLogger.log("clean_tag", "     使用过加速  ->  展示降温");
                                FunctionGuideActivity.startGuide(this, 10002, extras);
                                return;
                            }
                            AdLogger.log("clean_tag", "     判断加速和降温哪个时间更久,展示时间久的那一个" + "   boostUseDate=" + boostUseDate + "   coolingUseDate=" + coolingUseDate);
                            // When both dates are set, or both are 0, the later type-5 date
                            // selects 10002; ties and an earlier type-5 date keep 10003.
                            if (boostUseDate > coolingUseDate) {
                                targetType = 10002;
                            }
                        }
                    } else {
                        AdLogger.log("clean_tag", " 十分钟内使用过加速或降温");
                        if (boostUsedRecently && !coolingUsedRecently) {
                            AdLogger.log("clean_tag", "     十分钟内使用过加速&&没有使用过降温  ->  展示降温");
                            FunctionGuideActivity.startGuide(this, 10002, extras);
                            return;
                        }
                        // At this point at least one type was used recently and the case of type 5
                        // alone is handled, so this is true only when both were used recently. The
                        // remaining case, type 6 alone, skips to the default 10003.
                        if (boostUsedRecently || !coolingUsedRecently) {
                            boolean notificationCleanUsedRecently = UsageUtils.usedRecently(4);
                            AdLogger.log("clean_tag", "     十分钟内降温和加速 都使用过 -> 十分钟内是否使用过通知栏清理");
                            // If type 4 was also used recently no guide is shown at all; otherwise
                            // guide 10004 is started.
                            if (notificationCleanUsedRecently) {
                                AdLogger.log("clean_tag", "         十分钟内使用过通知栏清理 -> 不展示插屏");
                                return;
                            }
                            AdLogger.log("clean_tag", "         十分钟内没有使用过通知栏清理 -> 展示通知栏");
                            FunctionGuideActivity.startGuide(this, 10004, extras);
                            return;
                        }
                        AdLogger.log("clean_tag", "     十分钟内使用过降温&&没有使用过加速   ->  展示加速");
                    }
                } else {
                    AdLogger.log("clean_tag", "从未使用过降温或加速 展示加速引导");
                }
                FunctionGuideActivity.startGuide(this, targetType, extras);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Position indexes resultItems directly, so a click on a position past the end of the list
        // is ignored.
        if (ListUtils.isEmpty(resultItems)) {
            return;
        }
        if (position < resultItems.size()) {
            ResultItem item = resultItems.get(position);
            if (item instanceof DownloadItem) {
                DownloadItem downloadItem = (DownloadItem) item;
                // Rapid repeat clicks are dropped before any stats are reported or any action
                // runs.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = null;
                String action = downloadItem.action;
                if (TextUtils.equals("download", action)) {
                    StatsReporter.getInstance().report(UsageUtils.pageKeyOnly(resultType), String.format(Locale.getDefault(), "download_%s", downloadItem.downloadTask.appName));
                    // For a "download" item: an already downloaded task installs, no network shows
                    // an error toast, and otherwise the download starts. On mobile data a confirm
                    // dialog is shown first.
                    if (downloadItem.downloadTask.ready) {
                        downloadItem.downloadTask.install();
                    } else if (!DisplayUtil.isNetworkAvailable()) {
                        DisplayUtil.showToast(R.string.err_no_network);
                    } else {
                        if (!DisplayUtil.isWifiConnected()) {
                            // The confirm dialog appears only when the task has a download URL.
                            // With a blank URL the code skips the dialog and goes straight to
                            // startDownload below.
                            if (!AppContext.isBlank(downloadItem.downloadTask.downloadUrl)) {
                                ConfirmDialog dialog = new ConfirmDialog(this, 10);
                                dialog.setButtonListener(R.id.btn_left, new ConfirmCancelListener(dialog));
                                dialog.setButtonListener(R.id.btn_right, new ConfirmContinueListener(dialog, downloadItem));
                                dialog.setTitleRes(R.string.dialog_tip);
                                dialog.setButtonText(R.id.btn_left, R.string.cancel_this_download);
                                dialog.setButtonText(R.id.btn_right, R.string.continue_download);
                                dialog.show();
                                // Returns so the download waits for the dialog;
                                // ConfirmContinueListener receives the item for that.
                                return;
                            }
                        } else {
                            DisplayUtil.showToastText(AppContext.context.getString(R.string.click_self_ads_download_toast, downloadItem.downloadTask.appName));
                        }
                        ApkDownloadMgr.getInstance().startDownload(downloadItem.downloadTask, true);
                    }
                } else {
                    String pageKey;
                    String event;
                    // Deep links and browser items report under the page-only key with the item
                    // name; other actions report the item's own statKey under the false-flag page
                    // key.
                    if (TextUtils.equals("deeplink", action)) {
                        pageKey = UsageUtils.pageKeyOnly(resultType);
                        event = String.format(Locale.getDefault(), "deeplink_%s", downloadItem.name);
                    } else if (TextUtils.equals("open_browser", action)) {
                        pageKey = UsageUtils.pageKeyOnly(resultType);
                        event = String.format(Locale.getDefault(), "web_%s", downloadItem.name);
                    } else {
                        pageKey = UsageUtils.pageKey(resultType, false);
                        event = downloadItem.statKey;
                    }
                    StatsReporter.getInstance().report(pageKey, event);
                    // A null action reports stats but builds no intent, so nothing is opened.
                    if (action != null) {
                        switch (action) {
                            case "open_browser":
                                // System-browser items open the URL through ACTION_VIEW with
                                // NEW_TASK; others use the in-app browser intent.
                                if (downloadItem.useSystemBrowser) {
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                                    browserIntent.setData(Uri.parse(downloadItem.url));
                                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent = browserIntent;
                                } else {
                                    intent = TalrobexBrowserActivity.createIntent(downloadItem.url);
                                }
                                break;
                            case "deeplink":
                                Intent deeplinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadItem.url));
                                ListUtils.prepareIntent(deeplinkIntent);
                                // A deep link no app can handle shows a failure toast and leaves
                                // intent null, so nothing starts.
                                if (deeplinkIntent.resolveActivity(AppContext.context.getPackageManager()) != null) {
                                    intent = deeplinkIntent;
                                } else {
                                    DisplayUtil.showToast(R.string.open_fail);
                                }
                                break;
                            case "deep_clean":
                                intent = DeepClearActivity.createIntent();
                                break;
                            default:
                                // Any other action is turned into an intent by DownloadItem.
                                intent = DownloadItem.createIntent(downloadItem.action);
                                break;
                        }
                    }
                    if (intent != null) {
                        try {
                            startActivity(intent);
                            // Browser and deep-link targets keep this page open beneath them;
                            // every other started target finishes it. A failed start is caught and
                            // logged and the page stays.
                            if (!TextUtils.equals("open_browser", downloadItem.action) && !TextUtils.equals("deeplink", downloadItem.action)) {
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onBackPressed() {
        // Web history is consumed first, so back only leaves the page once the web view cannot go
        // back.
        if (customWebView != null && customWebView.webView.canGoBack()) {
            customWebView.webView.goBack();
            return;
        }
        boolean showProcessAd = false;
        // When the back ad is enabled the ad page opens with request code 65296 and this page
        // stays open; onActivityResult then shows the guide and finishes.
        if (ProcessAdHelper.BackAdRegistry.instance.isEnabled(processAdPosition)) {
            // Both branches clear the next-page name in the shared extras before they are passed
            // on.
            extras.putString("extra_next_page_name", "");
            extras.putString("extra_process_ad_pos", processAdPosition);
            extras.putString("extra_stat_prefix", "quit");
            startActivityForResult(CleanProcessAdActivity.createIntent(this, extras), 65296);
            showProcessAd = true;
        } else {
            extras.putString("extra_next_page_name", "");
        }
        if (!showProcessAd) {
            // Without the back ad, the guide is started before finish so it can open above the
            // closing page.
            showFunctionGuide();

            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks here cover a page that finished early in onCreateActivity, before the views
        // and controllers were created.
        if (customWebView != null) {
            customWebView.webView.destroy();
        }
        // The cast holds because onCreateActivity assigns a ResultListController, unless the page
        // closed at once for missing extras.
        ResultListController resultListController = (ResultListController) this.resultListController;

        if (resultListController != null) {
            // Marks the controller destroyed and stops its countdown timer, so no further ticks
            // run for this closed page.
            resultListController.destroyed = true;
            if (resultListController.countDownTimer != null) {
                resultListController.countDownTimer.cancel();
                resultListController.countDownTimer = null;
            }
        }

        ResultAdController resultAdController = this.adBannerHelper;
        if (resultAdController != null) {

            ResultListAdapter adapter = resultAdController.adapter;
            // Each adapter item is released before the adapter link is cut and both ad loaders are
            // destroyed.
            if (adapter != null && !ListUtils.isEmpty(adapter.data)) {
                for (ResultItem item : adapter.data) {

                    item.release();

                }
            }
            resultAdController.adapter = null;
            if (resultAdController.bannerLoader != null) {
                resultAdController.bannerLoader.onDestroy();
            }
            if (resultAdController.backLoader != null) {
                resultAdController.backLoader.onDestroy();
            }

            // Clearing the field lets a later onResume, if any, skip the whole ad block.
            this.adBannerHelper = null;
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        ResultAdController resultAdController = adBannerHelper;
        if (resultAdController != null) {
            ResultListAdapter adapter = resultAdController.adapter;
            if (adapter != null && !ListUtils.isEmpty(adapter.data)) {
                // Items for actions that no longer apply are removed: "cooling" when cooling is
                // enabled and "one_key_speed" after a recent speed-up.
                if (AdEventLog.isCoolingEnabled()) {
                    adapter.removeByAction("cooling");
                }
                if (SpeedStateHelper.isSpeedRecentlyUsed()) {
                    adapter.removeByAction("one_key_speed");
                }

                if (!ListUtils.isEmpty(adapter.data)) {
                    // Walks backwards so removing an index does not shift items still to be
                    // visited. Only "download" items whose package is now installed are removed.
                    for (int index = adapter.data.size() - 1; index >= 0; index--) {
                        ResultItem item = adapter.data.get(index);
                        if (item instanceof DownloadItem) {
                            DownloadItem downloadItem = (DownloadItem) item;
                            if (!"download".equals(downloadItem.action)) {
                                continue;
                            } else if (!DisplayUtil.isPackageInstalled(downloadItem.downloadTask.packageName)) {
                                continue;
                            } else {
                                adapter.data.remove(index);
                            }
                        }
                    }
                }
                // Notifies once after all removals, and only when the adapter had data on entry.
                adapter.notifyDataSetChanged();
            }

            // Each loader is created once and kept on the controller. Later resumes only call
            // load again. Both loaders use the "result_banner" position, with the controller's
            // pos as the tracking key.
            if (resultAdController.bannerLoader == null) {
                Activity activity = resultAdController.activity;
                String pos = resultAdController.pos;
                ResultBannerListener bannerCallback = new ResultBannerListener(resultAdController);
                if (TextUtils.isEmpty("result_banner")) {
                    throw new IllegalArgumentException("AdBridgeLoader pos can not be null");
                }
                if (activity == null) {
                    throw new IllegalArgumentException("AdBridgeLoader context can not be null");
                }
                AdBridgeLoader loader = new AdBridgeLoader();
                loader.callback = bannerCallback;
                loader.activity = activity;
                loader.context = activity;
                loader.pos = "result_banner";
                loader.container = null;
                loader.loadOnResume = true;
                loader.showOnLoad = true;
                loader.adListener = null;
                loader.aspectRatio = -1.0F;
                loader.eventPrefix = "result";
                loader.trackingKey = pos;
                resultAdController.bannerLoader = loader;
            }
            if (resultAdController.backLoader == null) {
                Activity activity = resultAdController.activity;
                String pos = resultAdController.pos;
                ResultBackAdListener backCallback = new ResultBackAdListener(resultAdController);
                if (TextUtils.isEmpty("result_banner")) {
                    throw new IllegalArgumentException("AdBridgeLoader pos can not be null");
                }
                if (activity == null) {
                    throw new IllegalArgumentException("AdBridgeLoader context can not be null");
                }
                AdBridgeLoader loader = new AdBridgeLoader();
                loader.callback = backCallback;
                loader.activity = activity;
                loader.context = activity;
                loader.pos = "result_banner";
                loader.container = null;
                loader.loadOnResume = true;
                loader.showOnLoad = true;
                loader.adListener = null;
                loader.aspectRatio = -1.0F;
                loader.eventPrefix = "result";
                loader.trackingKey = pos;
                resultAdController.backLoader = loader;
            }
            // Each loader loads only if the matching controller flag is set: showOnLoad for the
            // banner loader, loadOnResume for the back loader.
            if (resultAdController.showOnLoad) {
                resultAdController.bannerLoader.load();
            }
            if (resultAdController.loadOnResume) {
                resultAdController.backLoader.load();
            }
        }
        // Reloads only a page that was loaded in onCreateActivity. The flag is cleared before
        // reloading, so one pending request gives one reload.
        if (webUrlLoaded && webReloadPending) {
            if (customWebView != null) {
                webReloadPending = false;
                customWebView.webView.reload();
            }
        }
    }
    /**
     * Set in onCreateActivity when a result-page URL exists; onResume needs it before any reload.
     */
    public boolean webUrlLoaded = false;

    /**
     * Cleared by onResume just before it reloads the web view.
     */
    public boolean webReloadPending = false;

    public boolean hasPendingAction = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the back-ad page started by onBackPressed uses this request code; its return shows
        // the guide and finishes, matching the path with no ad.
        if (requestCode == 65296) {
            showFunctionGuide();

            finish();
        }
    }


    /**
     * Shows a toast when a registered task action reports its result, but only while the page is
     * still reachable through the weak reference.
     */
    public static class TaskFinishCallback implements TaskCallback {

        public final WeakReference<CleanResultActivity> activityRef;

        public TaskFinishCallback(CleanResultActivity act) {
            this.activityRef = new WeakReference<>(act);
        }


        @Override
        public Object onResult(Object result, Object text) {
            // Expects a Boolean result and a String text; a null result would throw when unboxed
            // in the check below. True shows the fixed finished message, false shows the given
            // text.
            Boolean finished = (Boolean) result;
            String message = (String) text;
            if (activityRef.get() != null) {
                if (finished) {
                    DisplayUtil.showToast(R.string.mm_task_finished);
                } else {
                    DisplayUtil.showToastText(message);
                }
            }
            return null;
        }
    }
}
