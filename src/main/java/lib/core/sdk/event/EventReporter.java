package lib.core.sdk.event;

import core.base.function.stats.StatsReporter;
import lib.core.base.util.log.LogUtil;

/**
 * The app's one event reporter: logs each event and hands it to the statistics handler.
 */
public class EventReporter {
    public interface Handler {
        void onEvent(String key, String value);
    }

    /**
     * A StatsReporter, so that StatsReporter.getInstance() is this same reporter.
     */
    public static final EventReporter instance = new StatsReporter();

    public Handler handler;

    public static EventReporter getInstance() {
        return instance;
    }

    public void report(String key, String value) {
        LogUtil.debug("event", key + " " + value);
        if (handler != null) {
            handler.onEvent(key, value);
        }
    }
}
