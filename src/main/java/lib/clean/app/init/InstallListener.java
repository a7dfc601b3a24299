package lib.clean.app.init;

/**
 * Hears of APK installs; kept in InstallConfig. No module calls it yet.
 */
public class InstallListener {
}
