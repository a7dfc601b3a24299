/*
 * Forwards TT full-screen video callbacks for an interstitial to its InterstitialAdHolder. Show,
 * bar click and close each log under "ad_log" and call the holder's matching method, while video
 * completion and skip reach nothing.
 */
package app.ad.wrapper;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.common.click.AdClickMonitor;
import lib.base.framework.util.log.AdLogger;

public class TtInterstitialListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final InterstitialAdHolder owner;
    public final TTFullScreenVideoAd ttAd;

    public TtInterstitialListener(InterstitialAdHolder owner, TTFullScreenVideoAd ttAd) {
        this.owner = owner;
        this.ttAd = ttAd;
    }

    @Override
    public void onAdShow() {
        AdLogger.log("ad_log", "tt interstitial show");
        owner.onAdShown();
    }

    @Override
    public void onAdVideoBarClick() {
        AdLogger.log("ad_log", "tt interstitial clicked");
        if (AdClickMonitor.instance.getCallback() != null) {
            // Called on every click when a callback is set, passing true only for download-type
            // ads and false otherwise.
            AdClickMonitor.instance.getCallback().notifyAdClick(ttAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD);
        }
        owner.onAdClicked();
    }

    @Override
    public void onAdClose() {
        AdLogger.log("ad_log", "tt interstitial close");
        owner.onAdClosed();
    }

    @Override
    public void onVideoComplete() {
        // nothing
    }

    @Override
    public void onSkippedVideo() {
        // nothing
    }
}
