/*
 * A static holder for one set of ad network keys; each is null until assigned.
 */
package lib.core.adsdk.internal.keys;

public class SdkKeys {
    public static String appId;
    public static String mediaId;
    public static String appKey;
    public static String appSecret;
}
