package lib.core.adsdk.config;

/**
 * The keys of one third-party ad network.
 */
public interface ThirdPartyKeys {
    String getAppId();

    String getMediaId();

    String getAppKey();

    String getAppSecret();
}
