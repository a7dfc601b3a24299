package lib.clean.app.util.compat.service;

import android.content.Intent;

import base.core.app.global.Global;
import lib.core.base.util.log.LogUtil;

public class ServiceStarter {
    /**
     * Starts a service; a start the system refuses (such as from the background on Android 8+)
     * is logged.
     */
    public static void start(Intent intent) {
        try {
            Global.context.startService(intent);
        } catch (IllegalStateException | SecurityException e) {
            LogUtil.error("service", e);
        }
    }
}
