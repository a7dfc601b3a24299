/*
 * Plain mutable settings for the ad SDK, held in AdSdk.config: app identity, keys, token, mode
 * flags and third-party keys.
 */
package lib.core.adsdk.config;

public class AdSdkConfig {
    public String appName;
    public String appId;
    public String appKey;
    public String appSecret;
    public String appToken;
    public boolean debug;
    public boolean enabled;
    public boolean testMode;
    public ThirdPartyKeys thirdPartyKeys;
    public Object customController;
    public Object privacyConfig;
}
