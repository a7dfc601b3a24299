/*
 * Maps Kuaishou reward-video callbacks onto a RewardVideoAdHolder. Play start counts as the show,
 * page dismiss as the close, play end as completion and onRewardVerify as the earned reward. Each
 * event is logged under "ad_log" before forwarding, and play errors bypass the holder's methods to
 * reach its listener directly.
 */
package app.ad.wrapper;

import com.kwad.sdk.api.KsRewardVideoAd;

import app.common.click.AdClickMonitor;
import lib.base.framework.util.log.AdLogger;

public class KsRewardListener implements KsRewardVideoAd.RewardAdInteractionListener {
    
    public final RewardVideoAdHolder owner;

    public KsRewardListener(RewardVideoAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        AdLogger.log("ad_log", "ks reward_video clicked");
        // Clicks are flagged to AdClickMonitor as true without checking the interaction type.
        if (AdClickMonitor.instance.getCallback() != null) {
            AdClickMonitor.instance.getCallback().notifyAdClick(true);
        }
        owner.onAdClicked();
    }

    @Override
    public void onPageDismiss() {
        AdLogger.log("ad_log", "ks reward_video close");
        // Page dismiss is the only callback here that reports a close.
        owner.onAdClosed();
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        AdLogger.log("ad_log", "ks reward_video video error");
        // The error code and extra are dropped; the listener only learns that an error happened.
        if (owner.listener != null) {
            owner.listener.onVideoError(owner);
        }
    }

    @Override
    public void onVideoPlayEnd() {
        AdLogger.log("ad_log", "ks reward_video complete");
        owner.onVideoComplete();
    }

    @Override
    public void onVideoPlayStart() {
        AdLogger.log("ad_log", "ks reward_video show");
        owner.onAdShown();
    }

    @Override
    public void onRewardVerify() {
        AdLogger.log("ad_log", "ks reward_video reward");
        // This callback carries no verify flag, unlike the TT one, so every call reaches
        // onRewardEarned.
        owner.onRewardEarned();
    }
}
