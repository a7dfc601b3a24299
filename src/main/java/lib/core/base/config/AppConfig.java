/*
 * Immutable app identity, set at construction, plus processName, read from ProcessUtil when each
 * instance is built. The is-methods compare buildType with the constants, so a value outside 0 to
 * 3 matches none of them. Release is the only type without its own check.
 */
package lib.core.base.config;

import lib.core.base.util.ProcessUtil;

/**
 * The app's identity and build type; processName is the process this runs in.
 */
public class AppConfig {
    public static final int BUILD_RELEASE = 0;
    public static final int BUILD_DEBUG = 1;
    public static final int BUILD_BETA = 2;
    public static final int BUILD_PREVIEW = 3;

    public final int versionCode;
    public final String versionName;
    public final String packageName;
    public final String channel;
    public final String appName;
    public final int buildType;
    /**
     * Field initializers run before the constructor body; the value is null when the process name
     * cannot be read.
     */
    public final String processName = ProcessUtil.getProcessName();

    public AppConfig(int versionCode, String versionName, String packageName, String channel, String appName, int buildType) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.packageName = packageName;
        this.channel = channel;
        this.appName = appName;
        this.buildType = buildType;
    }

    public boolean isDebug() {
        return buildType == BUILD_DEBUG;
    }

    public boolean isBeta() {
        return buildType == BUILD_BETA;
    }

    public boolean isPreview() {
        return buildType == BUILD_PREVIEW;
    }
}
