/*
 * Turns the ad events reported by a page's loader into info log lines. Each line is tagged with
 * the page's class name and names the holder's placement; the listener only logs and changes
 * nothing.
 */
package lib.base.ad;

import android.app.Activity;
import android.view.View;

import com.talrobex.newad.cache.AdBridgeLoader;

import app.ad.wrapper.AdHolderBase;
import lib.base.framework.util.log.AdLogger;

/**
 * Logs the ad events of a page's loader, under the page's name.
 */
public class ActivityAdListener extends AdBridgeLoader.AdListener {
    public final String page;

    public ActivityAdListener(Activity activity) {
        // The simple class name is taken once, at construction, and is the log tag of every event.
        // The listener keeps no reference to the activity itself.
        page = activity.getClass().getSimpleName();
    }

    @Override
    public void onAdShown(AdHolderBase adHolderBase) {
        AdLogger.info(page, "ad shown: " + adHolderBase.placement);
    }

    @Override
    public void onAdClicked(AdHolderBase adHolderBase) {
        AdLogger.info(page, "ad clicked: " + adHolderBase.placement);
    }

    @Override
    public void onAdClosed(AdHolderBase adHolderBase) {
        AdLogger.info(page, "ad closed: " + adHolderBase.placement);
    }

    @Override
    public void onAdViewAttached(AdHolderBase adHolderBase, View view) {
        AdLogger.info(page, "ad view attached: " + adHolderBase.placement);
    }
}
