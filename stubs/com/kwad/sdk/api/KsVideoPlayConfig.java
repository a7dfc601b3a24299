// Stand-in for the Kuaishou ad SDK: how a video ad plays.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public boolean videoSoundEnable;

    public static class Builder {
        public final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder videoSoundEnable(boolean enable) {
            config.videoSoundEnable = enable;
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
