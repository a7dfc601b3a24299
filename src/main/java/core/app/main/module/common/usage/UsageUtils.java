package core.app.main.module.common.usage;

import android.content.SharedPreferences;

import lib.core.base.storage.SpStore;

/**
 * How often and when each feature type was used, and its stats keys. Types: 1 trash clean, 2 QQ,
 * 3 WeChat, 4 notification clean, 5 boost, 6 cooling, 7 deep clean, 11 fast trash clean,
 * 14 repeated files, 15 APK clean, 16 power saving.
 */
public class UsageUtils {
    public static final long RECENT_TIME = 10 * 60 * 1000L;

    public static SharedPreferences prefs() {
        return SpStore.prefs("usage");
    }

    public static void recordUse(int type) {
        prefs().edit().putInt("count_" + type, usageCount(type) + 1).putLong("last_" + type, System.currentTimeMillis()).apply();
    }

    public static int usageCount(int type) {
        return prefs().getInt("count_" + type, 0);
    }

    /**
     * 0 when never used.
     */
    public static long lastUseDate(int type) {
        return prefs().getLong("last_" + type, 0L);
    }

    /**
     * Used within the last ten minutes.
     */
    public static boolean usedRecently(int type) {
        long last = lastUseDate(type);
        return last != 0L && System.currentTimeMillis() - last < RECENT_TIME;
    }

    public static String pageKeyOnly(int type) {
        return "type_" + type;
    }

    /**
     * The result list's key, or with page set the result page's.
     */
    public static String pageKey(int type, boolean page) {
        return (page ? "result_page_" : "result_") + pageKeyOnly(type);
    }
}
