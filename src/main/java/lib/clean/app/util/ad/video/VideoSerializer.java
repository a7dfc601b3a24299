package lib.clean.app.util.ad.video;

/**
 * Stores video ad data for the SDK's cache; kept in SdkSetup. No module calls it yet.
 */
public class VideoSerializer {
}
