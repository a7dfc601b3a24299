/*
 * Turns a reward video holder's events into calls on its page. A click goes to the page's click
 * dispatch with the holder's adType, and a close closes the page. Video completion, reward, error
 * and skip each reach onRewardVideoEvent with one of the event codes below and the placement,
 * while shows are ignored.
 */
package lib.base.ad.listener;

import com.talrobex.newad.activity.AbsRewardVideoActivityNew;

import app.ad.wrapper.RewardVideoAdHolder;

/**
 * Drives the reward video page from its ad: clicks, video and reward events, and the close.
 */
public class RewardAdListener implements app.ad.listener.RewardAdListener {
    /**
     * These four codes are the only values this class passes to onRewardVideoEvent.
     */
    public static final int EVENT_VIDEO_COMPLETE = 1;
    public static final int EVENT_REWARD = 2;
    public static final int EVENT_SKIPPED = 3;
    public static final int EVENT_VIDEO_ERROR = 4;

    public final AbsRewardVideoActivityNew page;

    public RewardAdListener(AbsRewardVideoActivityNew page) {
        this.page = page;
    }

    @Override
    public void onAdShown(RewardVideoAdHolder holder) {
    }

    @Override
    public void onAdClicked(RewardVideoAdHolder holder) {
        AbsRewardVideoActivityNew.dispatchAdClick(page, holder.adType);
    }

    @Override
    public void onAdClosed(RewardVideoAdHolder holder) {
        page.closePage(true);
    }

    @Override
    public void onVideoComplete(RewardVideoAdHolder holder) {
        page.onRewardVideoEvent(EVENT_VIDEO_COMPLETE, holder.placement);
    }

    @Override
    public void onRewardVerified(RewardVideoAdHolder holder) {
        page.onRewardVideoEvent(EVENT_REWARD, holder.placement);
    }

    @Override
    public void onVideoError(RewardVideoAdHolder holder) {
        page.onRewardVideoEvent(EVENT_VIDEO_ERROR, holder.placement);
    }

    @Override
    public void onVideoSkipped(RewardVideoAdHolder holder) {
        page.onRewardVideoEvent(EVENT_SKIPPED, holder.placement);
    }
}
