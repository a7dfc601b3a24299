package core.support.sdk.init;

import core.app.main.config.AppConfig;
import core.app.main.module.result.item.ResultDataHolder;

/**
 * Brings the result data up to date with the online config; it may run any number of times.
 */
public class Bootstrap {
    public static void init() {
        ResultDataHolder.getInstance().load(AppConfig.instance.json());
    }
}
