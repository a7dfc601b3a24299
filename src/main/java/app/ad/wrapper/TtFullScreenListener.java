/*
 * Adapts TT full-screen video callbacks to a FullScreenAdHolder, logging each under "ad_log". Show
 * goes through FullScreenAdHolder.onAdShown, so stats and frequency records stay in one place.
 * Close, skip and completion go straight to the holder's listener, and the TTFullScreenVideoAd is
 * kept to read its interaction type on click.
 */
package app.ad.wrapper;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.ad.stat.AdStatCallback;
import app.ad.stat.AdStatManager;
import app.common.click.AdClickMonitor;
import lib.base.framework.util.log.AdLogger;
import app.stat.AdStatReporter;

public class TtFullScreenListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final FullScreenAdHolder fullScreenAdHolder;
    /**
     * Used only for getInteractionType when a click arrives.
     */
    public final TTFullScreenVideoAd ttAd;

    public TtFullScreenListener(FullScreenAdHolder fullScreenAdHolder, TTFullScreenVideoAd ttAd) {
        this.fullScreenAdHolder = fullScreenAdHolder;
        this.ttAd = ttAd;
    }

    @Override
    public void onAdClose() {
        AdLogger.log("ad_log", "tt full_screen_video close");
        if (fullScreenAdHolder.listener != null) {
            fullScreenAdHolder.listener.onAdClosed(fullScreenAdHolder);
        }
    }

    @Override
    public void onAdShow() {
        AdLogger.log("ad_log", "tt full_screen_video show");
        FullScreenAdHolder.onAdShown(fullScreenAdHolder);
    }

    @Override
    public void onAdVideoBarClick() {
        // Stats are reported first here, before logging, AdClickMonitor and the listener, the
        // reverse of KsFullScreenListener's order.
        AdStatCallback callback = AdStatManager.instance.callback;
        if (callback != null) {
            ((AdStatReporter) callback).onAdClick(fullScreenAdHolder);
        }
        AdLogger.log("ad_log", "tt full_screen_video click");
        // AdClickMonitor is called only for download-type ads, and then always with true; other
        // interaction types leave it untouched, unlike the TT interstitial and reward listeners.
        if (ttAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD && AdClickMonitor.instance
            .getCallback() != null) {
            AdClickMonitor.instance.getCallback().notifyAdClick(true);
        }
        if (fullScreenAdHolder.listener != null) {
            fullScreenAdHolder.listener.onAdClicked(fullScreenAdHolder);
        }
    }

    @Override
    public void onSkippedVideo() {
        AdLogger.log("ad_log", "tt full_screen_video skip");
        if (fullScreenAdHolder.listener != null) {
            fullScreenAdHolder.listener.onVideoSkipped(fullScreenAdHolder);
        }
    }

    @Override
    public void onVideoComplete() {
        AdLogger.log("ad_log", "tt full_screen_video complete");
        if (fullScreenAdHolder.listener != null) {
            fullScreenAdHolder.listener.onVideoComplete(fullScreenAdHolder);
        }
    }
}
