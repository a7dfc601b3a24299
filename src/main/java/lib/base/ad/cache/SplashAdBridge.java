/*
 * Maps a splash holder's show and close to the loader's shown and closed methods, and a skip to
 * the loader's ad listener alone; with no ad listener, a skip is dropped.
 */
package lib.base.ad.cache;

import com.talrobex.newad.cache.AdBridgeLoader;

import lib.core.ad.holder.SplashAdHolder;
import lib.core.ad.listener.SplashAdListener;

public class SplashAdBridge extends SplashAdListener {
    public final AdBridgeLoader loader;

    public SplashAdBridge(AdBridgeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onShow(SplashAdHolder adHolder) {
        loader.onAdShown(adHolder);
    }

    @Override
    public void onClose(SplashAdHolder adHolder) {
        loader.onAdClosed(adHolder);
    }

    @Override
    public void onSkip(SplashAdHolder adHolder) {
        if (loader.adListener != null) {
            loader.adListener.onAdSkipped(adHolder);
        }
    }
}
