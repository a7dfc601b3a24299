// Stand-in for the GDT (Tencent) ad SDK: valid once loaded until shown or destroyed; showing
// reports the show, later acts come only through the listener it keeps.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.listener.ADListener;
import com.qq.e.comm.listener.ADLoading;

public class UnifiedInterstitialAD {
    public final String posId;
    public final ADListener listener;
    public boolean loaded;
    public boolean shown;
    public boolean destroyed;

    public UnifiedInterstitialAD(String posId, ADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        ADLoading.load(posId, () -> loaded = true, listener);
    }

    public void show(Activity activity) {
        shown = true;
        listener.onADExposure();
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public boolean isValid() {
        return loaded && !shown && !destroyed;
    }

    public void destroy() {
        destroyed = true;
    }
}
