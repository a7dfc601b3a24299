/*
 * Shows a rendered feed ad in the loader's container and forwards show, click and hide to the
 * loader. Rendering and showing are separate events, so the view goes in on render and the show is
 * counted on exposure.
 */
package lib.base.ad.cache;

import com.talrobex.newad.cache.AdBridgeLoader;

import app.ad.listener.FeedAdListener;
import app.ad.wrapper.FeedAdHolder;

/**
 * Puts a rendered feed ad into the loader's container and passes its events to the loader.
 */
public class FeedAdBridge implements FeedAdListener {
    public final AdBridgeLoader loader;

    public FeedAdBridge(AdBridgeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onRenderSuccess(FeedAdHolder holder) {
        if (loader.container == null || holder.adView == null) {
            return;
        }
        // Clearing first keeps a single feed ad in the container; a render with no container or no
        // view does nothing.
        loader.container.removeAllViews();
        loader.container.addView(holder.adView);
        if (loader.adListener != null) {
            loader.adListener.onAdViewAttached(holder, holder.adView);
        }
    }

    @Override
    public void onAdShown(FeedAdHolder holder) {
        loader.onAdShown(holder);
    }

    @Override
    public void onAdHidden(FeedAdHolder holder) {
        // A hidden ad's view leaves the container before the loader hears the close.
        if (loader.container != null) {
            loader.container.removeView(holder.adView);
        }
        loader.onAdClosed(holder);
    }

    @Override
    public void onAdClicked(FeedAdHolder holder) {
        loader.onAdClicked(holder);
    }
}
