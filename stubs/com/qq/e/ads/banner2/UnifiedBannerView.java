// Stand-in for the GDT (Tencent) ad SDK: a banner is a plain view; render reports the show, later
// acts come only through the listener it keeps.
package com.qq.e.ads.banner2;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.qq.e.comm.listener.ADListener;
import com.qq.e.comm.listener.ADLoading;

public class UnifiedBannerView extends FrameLayout {
    public final String posId;
    public final ADListener listener;

    public UnifiedBannerView(Context context, String posId, ADListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
        setMinimumHeight(150);
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadAD() {
        ADLoading.load(posId, () -> { }, listener);
    }

    public void render() {
        listener.onADExposure();
    }
}
