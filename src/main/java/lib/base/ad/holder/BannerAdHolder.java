/*
 * Relays a banner's GDT events to stats, show counting and its BannerAdBridge, and holds the
 * activity and the adView placed on screen.
 */
package lib.base.ad.holder;

import android.app.Activity;
import android.view.View;

import app.ad.stat.AdStatCallback;
import app.ad.stat.AdStatManager;
import app.ad.wrapper.AdHolderBase;
import app.frequency.AdFrequencyManager;
import app.stat.AdStatReporter;
import lib.base.ad.cache.BannerAdBridge;

/**
 * A loaded banner; adView is what goes into the container. GDT events are wired at load time.
 */
public class BannerAdHolder extends AdHolderBase {
    public BannerAdBridge listener;
    public Activity activity;
    public View adView;

    public BannerAdHolder(int type, String placement) {
        super(placement);
        // The type number is the SDK source, 2 when CacheLoadRequest builds the holder for GDT.
        this.adType = type;
    }

    @Override
    public void release() {
        // Drops the activity and the SDK ad but keeps adView, so a view still in a container is
        // not removed here.
        activity = null;
        ad = null;
    }

    /**
     * Order: stats, then frequency record, then the listener.
     */
    public void onAdShown() {
        AdStatCallback callback = AdStatManager.instance.callback;
        // The stats callback must be an AdStatReporter, or the cast throws.
        if (callback != null) {
            ((AdStatReporter) callback).onAdShow(this);
        }
        // The show is counted under the placement, which is the key whose count
        // AdManager.getShowCount returns.
        AdFrequencyManager.instance.recordShow(placement);
        if (listener != null) {
            listener.onAdShown(this);
        }
    }

    public void onAdClicked() {
        AdStatCallback callback = AdStatManager.instance.callback;
        if (callback != null) {
            ((AdStatReporter) callback).onAdClick(this);
        }
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    public void onAdClosed() {
        // Closes are not sent to stats; only the bridge hears them.
        if (listener != null) {
            listener.onAdClosed(this);
        }
    }
}
