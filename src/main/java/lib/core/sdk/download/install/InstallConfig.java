/*
 * Holds the install listener. The Builder sets it on the one InstallConfig it creates, and build()
 * hands back that same object.
 */
package lib.core.sdk.download.install;

import lib.clean.app.init.InstallListener;

public class InstallConfig {
    public InstallListener listener;

    public static class Builder {
        public final InstallConfig config = new InstallConfig();

        public void setListener(InstallListener listener) {
            config.listener = listener;
        }

        public InstallConfig build() {
            return config;
        }
    }
}
