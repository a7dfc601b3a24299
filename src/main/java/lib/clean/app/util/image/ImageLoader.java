package lib.clean.app.util.image;

/**
 * Loads images for the SDK's ads and notifications; kept in SdkSetup. No module calls it yet.
 */
public class ImageLoader {
}
