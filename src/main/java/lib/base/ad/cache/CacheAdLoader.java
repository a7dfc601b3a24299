package lib.base.ad.cache;

import com.talrobex.newad.cache.AdBridgeLoader;

import app.ad.wrapper.AdHolderBase;

/**
 * Takes a request's results: the first ad goes to the loader, later ones to the cache.
 */
public class CacheAdLoader {
    public final AdCache adCache;
    public final AdBridgeLoader loader;
    public final String adType;

    public CacheAdLoader(AdCache adCache, AdBridgeLoader loader, String adType) {
        this.adCache = adCache;
        this.loader = loader;
        this.adType = adType;
    }

    public void onAdLoaded(AdHolderBase holder) {
        if (loader.hasLoaded) {
            adCache.put(adType, holder);
        } else {
            loader.showLoadedAd(holder);
        }
    }

    /**
     * Every slot failed.
     */
    public void onFailed(int code, String message) {
        if (loader.callback != null) {
            loader.callback.onFailure(code, message);
        }
    }
}
