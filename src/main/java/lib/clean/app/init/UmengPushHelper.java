/*
 * Builds the per-process pieces of the Umeng setup: a helper that holds the process name, an
 * SdkConfig of context, app key, channel and push secret, and a PushInitializer. The initializer's
 * register hands PushAgent the callback kept in PushManager. getRegisterCallback makes a separate
 * callback that only logs the device token, or the failure code and message.
 */
package lib.clean.app.init;

import android.content.Context;

import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;

import base.core.app.global.Global;
import lib.core.base.util.log.LogUtil;
import lib.core.sdk.push.PushManager;
import lib.core.sdk.push.config.PushInitializer;

/**
 * Umeng's analytics and push setup for one process.
 */
public class UmengPushHelper {
    /**
     * The name given at construction; create returns null rather than a helper when this would be
     * null.
     */
    public final String processName;

    public UmengPushHelper(String processName) {
        this.processName = processName;
    }

    /**
     * Null when the process name is unknown.
     */
    public static UmengPushHelper create(String processName) {
        return processName == null ? null : new UmengPushHelper(processName);
    }

    public SdkConfig getSdkConfig() {
        // The app key and the push secret are empty strings here; only the channel comes from
        // Global.config.
        return new SdkConfig(Global.context, "", Global.config.channel, "");
    }

    public PushInitializer getPushInitializer() {
        return new Initializer();
    }

    public static class SdkConfig {
        public final Context context;
        public final String appKey;
        public final String channel;
        public final String pushSecret;

        public SdkConfig(Context context, String appKey, String channel, String pushSecret) {
            this.context = context;
            this.appKey = appKey;
            this.channel = channel;
            this.pushSecret = pushSecret;
        }
    }

    /**
     * Registers with Umeng push; the result goes to PushManager.registerCallback.
     */
    public static class Initializer implements PushInitializer {
        @Override
        public void register() {
            // Registration results go to PushManager.registerCallback; the logging callback from
            // getRegisterCallback is not passed here.
            PushAgent.getInstance(Global.context).register(PushManager.registerCallback);
        }

        public UPushRegisterCallback getRegisterCallback() {
            return new UPushRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    LogUtil.info("UmengPush", "registered " + deviceToken);
                }

                @Override
                public void onFailure(String code, String message) {
                    LogUtil.info("UmengPush", "register failed " + code + " " + message);
                }
            };
        }
    }
}
