/*
 * Turns Kuaishou feed ad interactions into calls on the owning FeedAdHolder, logging each one
 * first.
 */
package app.ad.wrapper;

import com.kwad.sdk.api.KsFeedAd;

import app.common.click.AdClickMonitor;
import lib.base.framework.util.log.AdLogger;

public class KsFeedAdInteractionListener implements KsFeedAd.AdInteractionListener {
    public final FeedAdHolder owner;

    public KsFeedAdInteractionListener(FeedAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        AdLogger.log("ad_log", "ks feed clicked");
        // A Kuaishou click is always recorded as a download click, while the Pangle listener
        // decides this from the ad's interaction type.
        if (AdClickMonitor.instance.getCallback() != null) {
            AdClickMonitor.instance.getCallback().notifyAdClick(true);
        }
        owner.onAdClicked();
    }

    @Override
    public void onAdShow() {
        AdLogger.log("ad_log", "ks feed show");
        owner.onAdShown();
    }

    @Override
    public void onDislikeClicked() {
        // The user's dislike is passed to the holder as the ad being hidden.
        AdLogger.log("ad_log", "ks feed dislike");
        owner.onAdHidden();
    }
}
