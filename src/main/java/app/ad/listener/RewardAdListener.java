/*
 * Events a reward video ad holder reports: the ad showing, being clicked and closing, how its
 * video ends (completed, skipped or failed), and when the reward is verified.
 */
package app.ad.listener;

import app.ad.wrapper.RewardVideoAdHolder;

public interface RewardAdListener {
    void onAdShown(RewardVideoAdHolder holder);

    void onAdClicked(RewardVideoAdHolder holder);

    void onAdClosed(RewardVideoAdHolder holder);

    void onVideoComplete(RewardVideoAdHolder holder);

    void onRewardVerified(RewardVideoAdHolder holder);

    void onVideoError(RewardVideoAdHolder holder);

    void onVideoSkipped(RewardVideoAdHolder holder);
}
