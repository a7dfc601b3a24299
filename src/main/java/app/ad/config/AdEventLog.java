package app.ad.config;

import core.app.main.module.common.usage.UsageUtils;

public class AdEventLog {
    /**
     * True while the phone was cooled in the last ten minutes.
     */
    public static boolean isCoolingEnabled() {
        return UsageUtils.usedRecently(6);
    }
}
