package core.base.framework.utils;

import android.os.SystemClock;

public class ClickUtils {
    public static final long FAST_CLICK_TIME = 500L;
    public static long lastClickTime;

    /**
     * True for a click within 500 ms of the one before.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0L && now - lastClickTime < FAST_CLICK_TIME;
        lastClickTime = now;
        return fast;
    }
}
