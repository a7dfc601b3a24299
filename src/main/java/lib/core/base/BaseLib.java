/*
 * Holds the app's AppHook; callers such as AppForegroundMonitor check it for null.
 */
package lib.core.base;

public class BaseLib {
    public static AppHook appHook;
}
