/*
 * Hooks of the reward video base page. They set the loading and task texts, report clicks, and
 * close the page when loading fails. Every failure here goes through onLoadFailed, which calls
 * closePage(false). Setting RESULT_OK on the reward event is the only success signal.
 */
package com.galneto.cleaner.business.reward;

import com.talrobex.newad.R;
import com.talrobex.newad.activity.AbsRewardVideoActivityNew;

import lib.base.ad.config.AdConfig;
import lib.base.ad.holder.AdManager;
import lib.base.ad.listener.RewardAdListener;
import lib.base.adsdk.source.AdSourceNames;
import lib.core.sdk.event.EventReporter;

/**
 * The reward video page: its result is RESULT_OK once the reward is earned. A position that is
 * missing or off, or a load that fails, closes it.
 */
public class BaseRewardVideoActivity extends AbsRewardVideoActivityNew {
    public void onLoadStart(String pos) {
        taskContentView.setText(R.string.reward_video_loading);
        AdConfig config = AdManager.Holder.INSTANCE.getConfig(pos);
        // A position with no config, or with a disabled one, fails at once with source and code
        // -1.
        if (config == null || !config.isEnabled()) {
            onLoadFailed(-1, -1, "no ad position " + pos);
        }
    }

    public void onLoadSucceed(int source) {
        taskContentView.setText(R.string.reward_video_task);
    }

    public void onDataError(String pos) {
        onLoadFailed(-1, -1, "no ad position " + pos);
    }

    public void onAdClick(int source) {
        // The event name is "click_" followed by the name AdSourceNames gives the source.
        EventReporter.getInstance().report("reward_video", "click_" + AdSourceNames.nameOf(source));
    }

    @Override
    public void onLoadFailed(int source, int errCode, String errMsg) {
        closePage(false);
    }

    @Override
    public void onRewardVideoEvent(int event, String placement) {
        if (event == RewardAdListener.EVENT_REWARD) {
            setResult(RESULT_OK);
        }
    }
}
