/*
 * Device and app-state checks used around services, notification listeners and wallpaper, plus a
 * once-a-day activity report. isBackgroundRestricted reads the context stored by init, so init
 * must run first. The other checks take a context, or use the foreground monitor and SpStore.
 */
package lib.clean.app.util.device.helper;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import java.util.Calendar;

import lib.clean.app.monitor.AppForegroundMonitor;
import lib.core.base.storage.SpStore;
import lib.core.base.util.log.LogUtil;
import lib.core.sdk.event.EventReporter;

public class DeviceUtils {
    /**
     * Set by init; null until then.
     */
    public static Context context;

    public static void init(Context context) {
        DeviceUtils.context = context;
    }

    /**
     * Android 8+ lets an app start a background service only while it is in the foreground.
     */
    public static boolean isServiceAllowed() {
        // Below Android 8 this is always true; from 8 on it is true only while
        // AppForegroundMonitor says the app is not in the background.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !AppForegroundMonitor.getInstance().background;
    }

    public static boolean isBackgroundRestricted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // ActivityManager.isBackgroundRestricted exists only from Android 9, so earlier
            // versions report no restriction.
            return false;
        }
        return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).isBackgroundRestricted();
    }

    public static boolean isNotificationListenerEnabled(Context context) {
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        // The setting lists enabled listeners as package/class entries; requiring the package name
        // followed by a slash means a component of ours must appear, not merely a package name
        // that begins with ours.
        return listeners != null && listeners.contains(context.getPackageName() + "/");
    }

    /**
     * Reports the day's first start, once a day.
     */
    public static void checkDailyUpdate() {
        Calendar now = Calendar.getInstance();
        // Year times 1000 plus day of year, so day 45 of year Y gives Y*1000+45. Day of year never
        // exceeds 366, so two different days never share a value.
        int today = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
        // A missing entry reads as 0 and so counts as a new day; the day is saved before the event
        // is reported.
        if (SpStore.getInt("sp_daily_update_day", 0, "app") != today) {
            SpStore.prefs("app").edit().putInt("sp_daily_update_day", today).apply();
            EventReporter.getInstance().report("daily", "active");
        }
    }

    /**
     * Whether the live wallpaper is this app's.
     */
    public static boolean isWallpaperSet(Context context) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        return info != null && context.getPackageName().equals(info.getPackageName());
    }

    public static void openWallpaperSettings(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
        } catch (ActivityNotFoundException e) {
            LogUtil.error("wallpaper", e);
        }
    }
}
