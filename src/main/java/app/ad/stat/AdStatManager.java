package app.ad.stat;

import lib.core.adsdk.AdSdk;

/**
 * Holds the ad statistics hook, null until the app installs one. The one instance is the AdSdk.
 */
public class AdStatManager {
    public static AdStatManager instance = new AdSdk();

    public AdStatCallback callback;
}
