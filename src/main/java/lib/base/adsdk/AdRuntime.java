package lib.base.adsdk;

import app.common.click.AdClickMonitor;

public class AdRuntime {
    public static class Holder {
        public static final AdRuntime INSTANCE = new AdRuntime();
    }

    /**
     * The one ad click tracker, the one AdClickMonitor hands out.
     */
    public AdClickMonitor.ClickTracker getClickTracker() {
        return AdClickMonitor.instance.getCallback();
    }
}
