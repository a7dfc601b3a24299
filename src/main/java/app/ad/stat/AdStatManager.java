package app.ad.stat;

/**
 * Holds the ad statistics hook, null until the app installs one.
 */
public class AdStatManager {
    public static AdStatManager instance = new AdStatManager();

    public AdStatCallback callback;
}
