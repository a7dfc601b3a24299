package lib.core.adsdk;

import app.ad.stat.AdStatManager;
import lib.core.adsdk.config.AdSdkConfig;

/**
 * The ad SDK's configuration; its callback is AdStatManager's, since both are one object.
 */
public class AdSdk extends AdStatManager {
    public static class Holder {
        public static final AdSdk INSTANCE = (AdSdk) AdStatManager.instance;
    }

    public AdSdkConfig config;
}
