/*
 * Forwards a full-screen video's show, click and close to the loader. A skip goes only to the
 * loader's ad listener and not through the loader, and video completion is ignored.
 */
package lib.base.ad.cache;

import com.talrobex.newad.cache.AdBridgeLoader;

import app.ad.listener.FullScreenAdListener;
import app.ad.wrapper.FullScreenAdHolder;

public class FullScreenVideoAdBridge implements FullScreenAdListener {
    public final AdBridgeLoader loader;

    public FullScreenVideoAdBridge(AdBridgeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdShown(FullScreenAdHolder holder) {
        loader.onAdShown(holder);
    }

    @Override
    public void onAdClosed(FullScreenAdHolder holder) {
        loader.onAdClosed(holder);
    }

    @Override
    public void onVideoComplete(FullScreenAdHolder holder) {
    }

    @Override
    public void onVideoSkipped(FullScreenAdHolder holder) {
        // With no ad listener on the loader, a skip is dropped.
        if (loader.adListener != null) {
            loader.adListener.onAdSkipped(holder);
        }
    }

    @Override
    public void onAdClicked(FullScreenAdHolder holder) {
        loader.onAdClicked(holder);
    }
}
