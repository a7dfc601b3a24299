/*
 * Adapts Kuaishou full-screen video callbacks to a FullScreenAdHolder, logging each under
 * "ad_log". Play start is treated as the show and goes through FullScreenAdHolder.onAdShown.
 * Dismiss, play end and skip go straight to the holder's listener as closed, complete and skipped,
 * while play errors are only logged.
 */
package app.ad.wrapper;

import com.kwad.sdk.api.KsFullScreenVideoAd;

import app.ad.stat.AdStatCallback;
import app.ad.stat.AdStatManager;
import app.common.click.AdClickMonitor;
import lib.base.framework.util.log.AdLogger;
import app.stat.AdStatReporter;

public class KsFullScreenListener implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    /**
     * The holder's listener field is read at each callback, so a listener set after show still
     * receives later events.
     */
    public final FullScreenAdHolder fullScreenAdHolder;

    public KsFullScreenListener(FullScreenAdHolder fullScreenAdHolder) {
        this.fullScreenAdHolder = fullScreenAdHolder;
    }

    @Override
    public void onPageDismiss() {
        AdLogger.log("ad_log", "ks full_screen_video close");
        if (fullScreenAdHolder.listener != null) {
            fullScreenAdHolder.listener.onAdClosed(fullScreenAdHolder);
        }
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        // code and extra are neither logged nor passed on, and the holder's listener gets no error
        // event.
        AdLogger.log("ad_log", "ks full_screen_video play error");
    }

    @Override
    public void onVideoPlayEnd() {
        AdLogger.log("ad_log", "ks full_screen_video complete");
        if (fullScreenAdHolder.listener != null) {
            fullScreenAdHolder.listener.onVideoComplete(fullScreenAdHolder);
        }
    }

    @Override
    public void onVideoPlayStart() {
        // The start of playback is what counts as a show here for stats and frequency records.
        AdLogger.log("ad_log", "ks full_screen_video show");
        FullScreenAdHolder.onAdShown(fullScreenAdHolder);
    }

    @Override
    public void onSkippedVideo() {
        AdLogger.log("ad_log", "ks full_screen_video skip");
        if (fullScreenAdHolder.listener != null) {
            fullScreenAdHolder.listener.onVideoSkipped(fullScreenAdHolder);
        }
    }

    /**
     * Clicks are flagged to AdClickMonitor as true whatever the interaction type. The listener is
     * notified next and stats last, the reverse of the holder classes' own click order.
     */
    @Override
    public void onAdClicked() {
        AdLogger.log("ad_log", "ks full_screen_video clicked");
        if (AdClickMonitor.instance.getCallback() != null) {
            AdClickMonitor.instance.getCallback().notifyAdClick(true);
        }
        if (fullScreenAdHolder.listener != null) {
            fullScreenAdHolder.listener.onAdClicked(fullScreenAdHolder);
        }
        AdStatCallback callback = AdStatManager.instance.callback;
        if (callback != null) {
            ((AdStatReporter) callback).onAdClick(fullScreenAdHolder);
        }
    }
}
