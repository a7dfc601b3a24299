/*
 * Maps TT reward-video callbacks onto a RewardVideoAdHolder, logging each under "ad_log". Show,
 * click, close, completion and reward go through the holder's methods, while video error and skip
 * reach its listener directly. The TTRewardVideoAd is kept to read its interaction type on click.
 */
package app.ad.wrapper;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.common.click.AdClickMonitor;
import lib.base.framework.util.log.AdLogger;

public class TtRewardListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final RewardVideoAdHolder owner;
    public final TTRewardVideoAd ttAd;

    public TtRewardListener(RewardVideoAdHolder owner, TTRewardVideoAd ttAd) {
        this.owner = owner;
        this.ttAd = ttAd;
    }

    @Override
    public void onAdShow() {
        AdLogger.log("ad_log", "tt reward_video show");
        owner.onAdShown();
    }

    @Override
    public void onAdVideoBarClick() {
        AdLogger.log("ad_log", "tt reward_video clicked");
        // Called on every click when a callback is set, passing true only for download-type ads.
        if (AdClickMonitor.instance.getCallback() != null) {
            AdClickMonitor.instance.getCallback().notifyAdClick(ttAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD);
        }
        owner.onAdClicked();
    }

    @Override
    public void onAdClose() {
        AdLogger.log("ad_log", "tt reward_video close");
        owner.onAdClosed();
    }

    @Override
    public void onVideoComplete() {
        AdLogger.log("ad_log", "tt reward_video complete");
        owner.onVideoComplete();
    }

    @Override
    public void onVideoError() {
        AdLogger.log("ad_log", "tt reward_video video error");
        if (owner.listener != null) {
            owner.listener.onVideoError(owner);
        }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,
                               String errorMsg) {
        // Only rewardVerify decides; amount, name, errorCode and errorMsg are ignored, and a false
        // verify is dropped without logging or any listener call.
        if (rewardVerify) {
            AdLogger.log("ad_log", "tt reward_video reward");
            owner.onRewardEarned();
        }
    }

    @Override
    public void onSkippedVideo() {
        AdLogger.log("ad_log", "tt reward_video skip");
        if (owner.listener != null) {
            owner.listener.onVideoSkipped(owner);
        }
    }
}
