/*
 * Links a banner holder to its loader. On show the banner's view goes into the loader's container,
 * on close it comes out, and each event is forwarded to the loader.
 */
package lib.base.ad.cache;

import com.talrobex.newad.cache.AdBridgeLoader;

import lib.base.ad.holder.BannerAdHolder;

/**
 * Puts a shown banner into the loader's container and passes its events to the loader.
 */
public class BannerAdBridge {
    public final AdBridgeLoader loader;

    public BannerAdBridge(AdBridgeLoader loader) {
        this.loader = loader;
    }

    public void onAdShown(BannerAdHolder holder) {
        // Android refuses to add a view that already has a parent, so a repeated shown event only
        // re-reports the show. The attached event fires only when the view was really added.
        if (loader.container != null && holder.adView.getParent() == null) {
            loader.container.addView(holder.adView);
            if (loader.adListener != null) {
                loader.adListener.onAdViewAttached(holder, holder.adView);
            }
        }
        loader.onAdShown(holder);
    }

    public void onAdClicked(BannerAdHolder holder) {
        loader.onAdClicked(holder);
    }

    public void onAdClosed(BannerAdHolder holder) {
        if (loader.container != null) {
            loader.container.removeView(holder.adView);
        }
        loader.onAdClosed(holder);
    }
}
