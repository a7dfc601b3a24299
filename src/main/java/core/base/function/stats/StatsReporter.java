package core.base.function.stats;

import lib.core.sdk.event.EventReporter;

/**
 * The event reporter, under the name the result pages use.
 */
public class StatsReporter extends EventReporter {
    public static StatsReporter getInstance() {
        return (StatsReporter) EventReporter.instance;
    }
}
