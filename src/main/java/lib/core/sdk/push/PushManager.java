/*
 * Keeps the shared push registration callback and passes register straight to the given
 * initializer, on the caller's thread.
 */
package lib.core.sdk.push;

import com.umeng.message.api.UPushRegisterCallback;

import lib.core.sdk.push.config.PushInitializer;

public class PushManager {
    /**
     * Hears how push registration went.
     */
    public static UPushRegisterCallback registerCallback;

    public static void register(PushInitializer initializer) {
        initializer.register();
    }
}
