/*
 * Static logging that forwards to LogUtil: log and debug both go to LogUtil.debug, and info goes
 * to LogUtil.info.
 */
package lib.base.framework.util.log;

import lib.core.base.util.log.LogUtil;

/**
 * Ad logging over LogUtil.
 */
public class AdLogger {
    public static void log(String tag, String msg) {
        LogUtil.debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        LogUtil.debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        LogUtil.info(tag, msg);
    }
}
