// Stand-in for the GDT (Tencent) ad SDK: a splash ad is a plain view put into the container, which
// reports the show; skip and close come only through the listener it keeps.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.listener.ADListener;
import com.qq.e.comm.listener.ADLoading;

public class SplashAD {
    public final View view;
    public final String posId;
    public final ADListener listener;

    public SplashAD(Context context, String posId, ADListener listener) {
        view = new View(context);
        view.setBackgroundColor(Color.DKGRAY);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        ADLoading.load(posId, () -> { }, listener);
    }

    public void show(ViewGroup container) {
        if (view.getParent() == null) {
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        listener.onADExposure();
    }
}
