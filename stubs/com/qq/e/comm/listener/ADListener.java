// Stand-in for the GDT (Tencent) ad SDK, which is not served here: one listener for the load and
// for every later event of an ad. Each event does nothing unless overridden.
package com.qq.e.comm.listener;

public interface ADListener {
    default void onADLoad() {
    }

    default void onNoAD(int code, String msg) {
    }

    default void onRenderSuccess() {
    }

    default void onADExposure() {
    }

    default void onADClicked() {
    }

    default void onADClosed() {
    }

    default void onSkip() {
    }

    default void onVideoComplete() {
    }

    default void onReward() {
    }

    default void onVideoError() {
    }
}
