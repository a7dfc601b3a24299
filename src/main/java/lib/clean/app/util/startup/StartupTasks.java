/*
 * Logs the app name, version name and current process name from Global.config each time a process
 * starts.
 */
package lib.clean.app.util.startup;

import lib.core.base.config.AppConfig;
import lib.core.base.util.log.LogUtil;
import base.core.app.global.Global;

/**
 * Work at the start of every process.
 */
public class StartupTasks {
    public static void run() {
        AppConfig config = Global.config;
        LogUtil.info("startup", config.appName + " " + config.versionName + " in " + config.processName);
    }
}
