/*
 * Base for a full-screen reward video page. On create it shows a spinning coin, reads the ad
 * placement from the launching intent and asks an AdBridgeLoader for a reward video. The loader is
 * told not to display anything. Instead, the callback here shows the ad at once if the page is
 * resumed, or parks it in pendingAd until onResume posts a short delayed show. Subclasses must
 * also be BaseRewardVideoActivity, because load progress, clicks and data errors are forwarded
 * through casts to it. closePage keeps the page open for at least getCloseDelay() from the start
 * of the load.
 */
package com.talrobex.newad.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galneto.cleaner.business.reward.BaseRewardVideoActivity;
import com.talrobex.framework.base.BaseFrameActivity;
import com.talrobex.newad.R;
import com.talrobex.newad.cache.AdBridgeLoader;

import lib.base.ad.callback.AdCallback;
import app.ad.wrapper.AdHolderBase;
import app.ad.wrapper.RewardVideoAdHolder;
import lib.base.ad.listener.RewardAdListener;
import lib.base.adsdk.AdRuntime;
import lib.base.framework.thread.MainHandler;
import lib.base.framework.util.log.AdLogger;

public abstract class AbsRewardVideoActivityNew extends BaseFrameActivity {
    public String adPos;
    public View rootView;
    /**
     * Starts true, so an ad that loads before the first onResume is held in pendingAd rather than
     * shown on a page not yet in front.
     */
    public boolean paused = true;
    public AdBridgeLoader loader;
    public long startTime;
    /**
     * Reward ad that finished loading while the page was paused; the task posted in onResume shows
     * it and clears it.
     */
    public RewardVideoAdHolder pendingAd;
    public TextView taskContentView;
    public ImageView coinIcon;
    public ObjectAnimator coinAnimator;

    /**
     * Marks the shared click tracker as clicked when one exists, then forwards the ad source to
     * the shell's onAdClick. The shell must be a BaseRewardVideoActivity or the cast throws.
     */
    public static void dispatchAdClick(AbsRewardVideoActivityNew shell, int source) {
        if (AdRuntime.Holder.INSTANCE.getClickTracker() != null) {
            AdRuntime.Holder.INSTANCE.getClickTracker().setClicked(true);
        }
        BaseRewardVideoActivity activity = (BaseRewardVideoActivity) shell;
        AdLogger.info("ad_log", "reward video ad click, source = " + source);
        activity.onAdClick(source);
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        backEnabled = false;
        currentActivity = this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_reward_video);
        taskContentView = findViewById(R.id.tv_reward_video_task_content);
        rootView=findViewById(R.id.root_view);
        coinIcon=findViewById(R.id.iv_icon_coin);
        // onInitViews runs after the views above are found and before the ad load starts, so a
        // subclass can adjust them first.
        onInitViews();
        startCoinAnimation(coinIcon);
        loadAdFromIntent();
    }

    public void onInitViews() {
    }

    /**
     * Rotates the icon about its vertical axis once per second, forever. The animator is kept so
     * that onDestroy can cancel it.
     */
    public void startCoinAnimation(View viewIcon){
        ObjectAnimator animator = ObjectAnimator.ofFloat(viewIcon, "rotationY", 0.0F, 360F)
                .setDuration(1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
        coinAnimator = animator;
    }

    /**
     * Minimum time in milliseconds, counted from startTime, that the page stays open when
     * closePage(true) is called. Subclasses may override it.
     */
    public long getCloseDelay() {
        return 2000;
    }

    public void loadAdFromIntent() {
        Intent intent = getIntent();
        adPos = intent.getStringExtra("extra_ad_pos");
        loadRewardAd(adPos);
    }

    /**
     * With delay false the page finishes at once. Otherwise it finishes only once getCloseDelay()
     * has passed since startTime. For example, with the default 2000 ms and 500 ms elapsed,
     * closeTask is posted to run 1500 ms later, and it then finishes the page without a further
     * delay.
     */
    public void closePage(boolean delay) {
        AdLogger.info("ad_log", "closePage: " + delay);
        if (!delay) {
            finish();
            return;
        }
        long currentTime = System.currentTimeMillis();
        long totalTime = currentTime - startTime;
        if (totalTime >= getCloseDelay()) {
            finish();
        } else {
            long nextDelay = getCloseDelay() - totalTime;
            MainHandler.handler.postDelayed(closeTask, nextDelay);
        }
    }

    public void loadRewardAd(String pos) {
        // Because the loader does not display the ad, this callback does. A RewardVideoAdHolder is
        // reported to onLoadSucceed and then shown now or kept for onResume. Any other holder
        // type, or a load failure, goes to onLoadFailed with source -1.
        AdCallback<AdHolderBase> callback = new AdCallback<AdHolderBase>() {
            @Override
            public void onSuccess(AdHolderBase adHolderBase) {
                if (adHolderBase instanceof RewardVideoAdHolder) {
                    int source = adHolderBase.adType;
                    BaseRewardVideoActivity activity = (BaseRewardVideoActivity) AbsRewardVideoActivityNew.this;
                    AdLogger.info("ad_log", "load reward video succeed, source = " + source);
                    activity.onLoadSucceed(source);
                    RewardVideoAdHolder rvAd = (RewardVideoAdHolder) adHolderBase;
                    // If the page was destroyed while the ad loaded, the ad is dropped after the
                    // success has already been reported.
                    if (destroyed) return;
                    if (paused) {
                        AbsRewardVideoActivityNew.this.pendingAd = rvAd;
                    } else {
                        rvAd.listener = new RewardAdListener(AbsRewardVideoActivityNew.this);
                        rvAd.show(AbsRewardVideoActivityNew.this);
                    }
                } else {
                    onLoadFailed(-1, 0, "数据类型异常");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                onLoadFailed(-1, code, message);
            }
        };
        AdBridgeLoader loader = new AdBridgeLoader();
        loader.callback = callback;
        loader.activity = this;
        loader.context = this;
        loader.pos = pos;
        loader.container = null;
        loader.loadOnResume = false;
        loader.showOnLoad = false;
        loader.adListener = null;
        loader.aspectRatio = -1.0F;
        loader.eventPrefix = null;
        loader.trackingKey = null;
        // The loader is stored and startTime is set before the placement is checked, so even an
        // empty placement starts the close-delay clock.
        this.loader = loader;
        startTime = System.currentTimeMillis();
        // A null or empty placement is reported through onDataError, and nothing is loaded.
        if (TextUtils.isEmpty(pos)) {
            BaseRewardVideoActivity activity = (BaseRewardVideoActivity) this;
            AdLogger.info("ad_log", "data error: " + pos);
            activity.onDataError(pos);
            return;
        }
        BaseRewardVideoActivity activity = (BaseRewardVideoActivity) this;
        AdLogger.info("ad_log", "try load reward video: " + pos);
        activity.onLoadStart(pos);
        this.loader.load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending closeTask so it cannot finish a destroyed page. The coin animation
        // is stopped here too, because it repeats forever.
        MainHandler.handler.removeCallbacks(closeTask);
        if (coinAnimator != null) {
            coinAnimator.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Show an ad that finished loading while the page was paused
        Runnable showAdTask = new Runnable() {
            @Override
            public void run() {
                RewardVideoAdHolder rvAd = AbsRewardVideoActivityNew.this.pendingAd;
                if (rvAd != null && !paused) {
                    rvAd.listener = new RewardAdListener(AbsRewardVideoActivityNew.this);
                    rvAd.show(AbsRewardVideoActivityNew.this);
                    // Cleared once shown, so an ad held here is shown at most once; one not shown
                    // waits for the next resume.
                    AbsRewardVideoActivityNew.this.pendingAd = null;
                }
            }
        };
        // Posted rather than run at once, so the show happens 200 ms after resume and only if no
        // pause arrived in between.
        MainHandler.handler.postDelayed(showAdTask, 200L);
    }

    /**
     * Delayed close posted by closePage. It re-checks destroyed because it may fire after the page
     * is gone.
     */
    public final Runnable closeTask = new Runnable() {
        @Override
        public void run() {
            if (destroyed) return;
            closePage(false);
        }
    };

    public abstract void onLoadFailed(int source, int errCode, String errMsg);

    public abstract void onRewardVideoEvent(int event, String placement);
}
