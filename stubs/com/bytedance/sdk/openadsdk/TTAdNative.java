// Stand-in for the Pangle (ByteDance) ad SDK, which is not served here. With no ad network, a load
// posts its answer to the main thread: an empty code id fails, any other gives an ad of that kind.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class TTAdNative {
    public interface LoadListener<T> {
        void onError(int code, String message);

        void onLoad(T ad);
    }

    public final Context context;

    public TTAdNative(Context context) {
        this.context = context;
    }

    public void loadExpressAd(String codeId, LoadListener<TTNativeExpressAd> listener) {
        load(codeId, listener, () -> new TTNativeExpressAd(context));
    }

    public void loadFullScreenVideoAd(String codeId, LoadListener<TTFullScreenVideoAd> listener) {
        load(codeId, listener, TTFullScreenVideoAd::new);
    }

    public void loadRewardVideoAd(String codeId, LoadListener<TTRewardVideoAd> listener) {
        load(codeId, listener, TTRewardVideoAd::new);
    }

    public void loadSplashAd(String codeId, LoadListener<TTSplashAd> listener) {
        load(codeId, listener, () -> new TTSplashAd(context));
    }

    public <T> void load(String codeId, LoadListener<T> listener, Supplier<T> ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (codeId == null || codeId.isEmpty()) {
                listener.onError(40006, "code id is empty");
            } else {
                listener.onLoad(ad.get());
            }
        });
    }
}
