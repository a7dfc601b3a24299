package lib.clean.app;

/**
 * The splash page's helper; it holds nothing yet.
 */
public class SplashHelper {
}
