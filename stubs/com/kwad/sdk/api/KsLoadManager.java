// Stand-in for the Kuaishou ad SDK, which is not served here. With no ad network, a load posts its
// answer to the main thread: an empty slot id fails, any other gives an ad of that kind.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class KsLoadManager {
    public interface LoadListener<T> {
        void onError(int code, String msg);

        void onLoad(T ad);
    }

    public final Context context;

    public KsLoadManager(Context context) {
        this.context = context;
    }

    public void loadFeedAd(String posId, LoadListener<KsFeedAd> listener) {
        load(posId, listener, KsFeedAd::new);
    }

    public void loadInterstitialAd(String posId, LoadListener<KsInterstitialAd> listener) {
        load(posId, listener, KsInterstitialAd::new);
    }

    public void loadFullScreenVideoAd(String posId, LoadListener<KsFullScreenVideoAd> listener) {
        load(posId, listener, KsFullScreenVideoAd::new);
    }

    public void loadRewardVideoAd(String posId, LoadListener<KsRewardVideoAd> listener) {
        load(posId, listener, KsRewardVideoAd::new);
    }

    public void loadSplashScreenAd(String posId, LoadListener<KsSplashScreenAd> listener) {
        load(posId, listener, () -> new KsSplashScreenAd(context));
    }

    public <T> void load(String posId, LoadListener<T> listener, Supplier<T> ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onError(40003, "posId is empty");
            } else {
                listener.onLoad(ad.get());
            }
        });
    }
}
