/*
 * Forwards a reward video's show, click and close to the loader. A verified reward and a skip
 * become the loader's ad-listener calls onAdRewarded and onAdSkipped, while video completion and
 * video errors are ignored here.
 */
package lib.base.ad.cache;

import com.talrobex.newad.cache.AdBridgeLoader;

import app.ad.listener.RewardAdListener;
import app.ad.wrapper.RewardVideoAdHolder;

public class RewardVideoAdBridge implements RewardAdListener {
    public final AdBridgeLoader loader;

    public RewardVideoAdBridge(AdBridgeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdShown(RewardVideoAdHolder holder) {
        loader.onAdShown(holder);
    }

    @Override
    public void onAdClicked(RewardVideoAdHolder holder) {
        loader.onAdClicked(holder);
    }

    @Override
    public void onAdClosed(RewardVideoAdHolder holder) {
        loader.onAdClosed(holder);
    }

    @Override
    public void onVideoComplete(RewardVideoAdHolder holder) {
    }

    @Override
    public void onRewardVerified(RewardVideoAdHolder holder) {
        // The reward goes only to the ad listener, so a verified reward is dropped when none is
        // set. The loader itself hears only show, click and close.
        if (loader.adListener != null) {
            loader.adListener.onAdRewarded(holder);
        }
    }

    @Override
    public void onVideoError(RewardVideoAdHolder holder) {
    }

    @Override
    public void onVideoSkipped(RewardVideoAdHolder holder) {
        if (loader.adListener != null) {
            loader.adListener.onAdSkipped(holder);
        }
    }
}
