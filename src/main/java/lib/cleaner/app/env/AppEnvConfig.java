/*
 * Gives the ad code the first install time from PackageManager and forwards recorded events to
 * EventReporter.
 */
package lib.cleaner.app.env;

import android.content.pm.PackageManager;

import base.core.app.global.Global;
import lib.base.ad.AppEnv;
import lib.core.sdk.event.EventReporter;

/**
 * The environment the ad code asks for install time and event recording.
 */
public class AppEnvConfig implements AppEnv.EnvConfig {
    public long getInstallTime() {
        try {
            return Global.context.getPackageManager().getPackageInfo(Global.context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot find itself, the install time is 0.
            return 0L;
        }
    }

    public void recordEvent(String key, String event) {
        EventReporter.getInstance().report(key, event);
    }
}
