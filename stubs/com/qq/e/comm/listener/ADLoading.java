// Stand-in for the GDT (Tencent) ad SDK: with no ad network, a load posts its answer to the main
// thread: an empty position id fails, any other loads.
package com.qq.e.comm.listener;

import android.os.Handler;
import android.os.Looper;

public class ADLoading {
    public static void load(String posId, Runnable onLoaded, ADListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(5004, "no ad for an empty position id");
            } else {
                onLoaded.run();
                listener.onADLoad();
            }
        });
    }
}
