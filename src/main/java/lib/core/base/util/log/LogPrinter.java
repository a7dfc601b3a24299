package lib.core.base.util.log;

import android.util.Log;

/**
 * An output for log lines at or above its level.
 */
public abstract class LogPrinter {
    public final LogUtil.Level level;

    public LogPrinter(LogUtil.Level level) {
        this.level = level;
    }

    public abstract void print(LogUtil.Level level, String tag, String text);

    /**
     * Writes to logcat.
     */
    public static class ConsolePrinter extends LogPrinter {
        public ConsolePrinter(LogUtil.Level level) {
            super(level);
        }

        @Override
        public void print(LogUtil.Level level, String tag, String text) {
            Log.println(Log.VERBOSE + level.ordinal(), tag, text);
        }
    }
}
