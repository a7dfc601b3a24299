package lib.core.sdk.push;

import com.umeng.commonsdk.UMConfigure;

import lib.clean.app.init.UmengPushHelper;

/**
 * Starts Umeng: preInit is allowed before privacy is accepted, init does the rest.
 */
public class UmengSdk {
    public static void preInit(UmengPushHelper.SdkConfig config) {
        UMConfigure.preInit(config.context, config.appKey, config.channel);
    }

    public static void init(UmengPushHelper.SdkConfig config) {
        UMConfigure.init(config.context, config.appKey, config.channel, UMConfigure.DEVICE_TYPE_PHONE, config.pushSecret);
    }
}
