package core.app.main.module.ad;

import android.app.Activity;

import com.talrobex.newad.cache.AdBridgeLoader;

import app.ad.wrapper.AdHolderBase;
import lib.base.ad.cache.AdCache;
import lib.base.ad.callback.AdCallback;
import lib.base.ad.config.AdConfig;
import lib.base.ad.holder.AdManager;

public class ProcessAdHelper {
    /**
     * The ads shown when a page is left ("back ads"), by position.
     */
    public static class BackAdRegistry {
        public static BackAdRegistry instance = new BackAdRegistry();

        public boolean isEnabled(String pos) {
            AdConfig config = pos == null ? null : AdManager.Holder.INSTANCE.getConfig(pos);
            return config != null && config.isEnabled();
        }

        /**
         * Loads the back ad of an enabled position ahead into AdCache, where the page that shows it
         * takes it while it is fresh.
         */
        public void show(Activity activity, String pos) {
            if (!isEnabled(pos)) {
                return;
            }
            AdBridgeLoader loader = new AdBridgeLoader();
            loader.pos = pos;
            loader.context = activity.getApplicationContext();
            loader.showOnLoad = false;
            loader.callback = new AdCallback<AdHolderBase>() {
                @Override
                public void onSuccess(AdHolderBase ad) {
                    AdCache.Holder.INSTANCE.put(ad.placement, ad);
                }

                @Override
                public void onFailure(int code, String message) {
                }
            };
            loader.load();
        }
    }
}
