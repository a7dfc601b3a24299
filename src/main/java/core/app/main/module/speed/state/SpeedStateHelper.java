/*
 * Reports whether speed was used recently, by asking UsageUtils with 5.
 */
package core.app.main.module.speed.state;

import core.app.main.module.common.usage.UsageUtils;

public class SpeedStateHelper {
    public static boolean isSpeedRecentlyUsed() {
        return UsageUtils.usedRecently(5);
    }
}
