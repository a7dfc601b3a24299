/*
 * Forwards an interstitial's show, click and close straight to the loader's matching methods,
 * passing the holder unchanged. Unlike the banner and feed bridges, it touches no container view.
 */
package lib.base.ad.cache;

import com.talrobex.newad.cache.AdBridgeLoader;

import app.ad.listener.InterstitialAdListener;
import app.ad.wrapper.InterstitialAdHolder;

public class InterstitialAdBridge implements InterstitialAdListener {
    public final AdBridgeLoader loader;

    public InterstitialAdBridge(AdBridgeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdShown(InterstitialAdHolder holder) {
        loader.onAdShown(holder);
    }

    @Override
    public void onAdClicked(InterstitialAdHolder holder) {
        loader.onAdClicked(holder);
    }

    @Override
    public void onAdClosed(InterstitialAdHolder holder) {
        loader.onAdClosed(holder);
    }
}
