/*
 * Static logging front. The level methods all go through print, which formats the message once
 * with the shared environment and formatter and then hands the same text to each printer whose
 * minimum level the message reaches. Every setting is a public static field read on each call, so
 * changes to printers, enabled or formatter apply from the next message on.
 */
package lib.core.base.util.log;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Logging facade: each message goes, formatted, to every printer whose level it reaches.
 */
public class LogUtil {
    /**
     * The declaration order is the severity order that print's compareTo relies on.
     */
    public enum Level { VERBOSE, DEBUG, INFO, WARN, ERROR }

    public static boolean enabled = true;
    public static String tag = "LogUtil";
    public static LogEnvironment environment;
    public static List<LogPrinter> printers = new ArrayList<>();
    public static LogFormatter formatter = new LogFormatter.DefaultFormatter();
    public static boolean writeFile;
    /**
     * Adds the stack trace to logged errors.
     */
    public static boolean showStack;

    public static void verbose(String subTag, String msg) {
        print(Level.VERBOSE, subTag, msg);
    }

    public static void debug(String subTag, String msg) {
        print(Level.DEBUG, subTag, msg);
    }

    public static void info(String subTag, String msg) {
        print(Level.INFO, subTag, msg);
    }

    public static void error(String subTag, Throwable e) {
        print(Level.ERROR, subTag, showStack ? Log.getStackTraceString(e) : String.valueOf(e));
    }

    public static void print(Level level, String subTag, String msg) {
        // A null printer list silences output just as enabled=false does.
        if (!enabled || printers == null) {
            return;
        }
        String text = formatter.format(environment, subTag, msg);
        for (LogPrinter printer : printers) {
            // Ordinals are compared, so an ERROR printer takes only errors. For example, DEBUG (1)
            // against ERROR (4) gives a negative result and is skipped.
            if (level.compareTo(printer.level) >= 0) {
                printer.print(level, tag, text);
            }
        }
    }
}
