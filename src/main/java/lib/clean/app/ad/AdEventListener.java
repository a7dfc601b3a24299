/*
 * Turns ad shows and clicks into EventReporter events. The value joins the holder's placement and
 * AdSourceNames.nameOf(adType) with an underscore. Other events pass through unchanged as a
 * category and an event.
 */
package lib.clean.app.ad;

import app.ad.wrapper.AdHolderBase;
import lib.base.adsdk.source.AdSourceNames;
import lib.core.sdk.event.EventReporter;

/**
 * Reports ad shows, clicks and events, such as "ad_show" "feed_tt".
 */
public class AdEventListener {
    public void onAdShow(AdHolderBase holder) {
        EventReporter.getInstance().report("ad_show", holder.placement + "_" + AdSourceNames.nameOf(holder.adType));
    }

    public void onAdClick(AdHolderBase holder) {
        EventReporter.getInstance().report("ad_click", holder.placement + "_" + AdSourceNames.nameOf(holder.adType));
    }

    public void onEvent(String category, String event) {
        EventReporter.getInstance().report(category, event);
    }
}
