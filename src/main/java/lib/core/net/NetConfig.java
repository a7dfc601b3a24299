/*
 * Holds the network interceptor. Builder sets it on its one NetConfig, and build() returns that
 * same object, not a copy.
 */
package lib.core.net;

import lib.clean.app.init.NetInterceptor;

public class NetConfig {
    public NetInterceptor interceptor;

    public static class Builder {
        public final NetConfig config = new NetConfig();

        public void setInterceptor(NetInterceptor interceptor) {
            config.interceptor = interceptor;
        }

        public NetConfig build() {
            return config;
        }
    }
}
