// Stand-in for the Umeng push SDK, which is not served here. There is no push server, so every
// registration answers through its callback that it failed.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushRegisterCallback;

public class PushAgent {
    public static final PushAgent instance = new PushAgent();

    public UPushRegisterCallback lastCallback;

    public static PushAgent getInstance(Context context) {
        return instance;
    }

    public void register(UPushRegisterCallback callback) {
        lastCallback = callback;
        if (callback != null) {
            callback.onFailure("-1", "no push server");
        }
    }
}
