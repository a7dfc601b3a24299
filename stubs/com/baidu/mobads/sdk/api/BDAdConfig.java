// Stand-in for the Baidu ad SDK, which is not served here: a configuration that remembers whether
// it was initialised.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    public String appName;
    public String appsid;
    public boolean initialized;

    public void init() {
        initialized = true;
    }

    public static class Builder {
        public final BDAdConfig config = new BDAdConfig();

        public Builder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            config.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return config;
        }
    }
}
