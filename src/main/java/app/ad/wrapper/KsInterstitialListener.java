/*
 * Forwards Kuaishou interstitial show, click and close to the owning InterstitialAdHolder, logging
 * each under "ad_log"; page dismiss, skip and video play events are ignored.
 */
package app.ad.wrapper;

import com.kwad.sdk.api.KsInterstitialAd;

import app.common.click.AdClickMonitor;
import lib.base.framework.util.log.AdLogger;

public class KsInterstitialListener implements KsInterstitialAd.AdInteractionListener {

    public final InterstitialAdHolder owner;

    public KsInterstitialListener(InterstitialAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShow() {
        AdLogger.log("ad_log", "ks interstitial show");
        owner.onAdShown();
    }

    @Override
    public void onAdClicked() {
        AdLogger.log("ad_log", "ks interstitial clicked");
        // Every Kuaishou click is passed to AdClickMonitor as true; TtInterstitialListener instead
        // passes whether the ad is a download type.
        if (AdClickMonitor.instance.getCallback() != null) {
            AdClickMonitor.instance.getCallback().notifyAdClick(true);
        }
        owner.onAdClicked();
    }

    /**
     * Close reaches the holder only through onAdClosed; a page dismiss triggers nothing.
     */
    @Override
    public void onPageDismiss() {
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
    }

    @Override
    public void onVideoPlayEnd() {
    }

    @Override
    public void onVideoPlayStart() {
    }

    @Override
    public void onSkippedAd() {
    }

    @Override
    public void onAdClosed() {
        AdLogger.log("ad_log", "ks interstitial close");
        owner.onAdClosed();
    }
}
