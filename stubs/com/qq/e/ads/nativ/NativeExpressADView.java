// Stand-in for the GDT (Tencent) ad SDK: an express feed ad is a plain view; render reports render
// and show, later acts come only through the listener it keeps.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.qq.e.comm.listener.ADListener;
import com.qq.e.comm.listener.ADLoading;

public class NativeExpressADView extends FrameLayout {
    public final String posId;
    public final ADListener listener;
    public boolean destroyed;

    public NativeExpressADView(Context context, String posId, ADListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
        setMinimumHeight(300);
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadAD() {
        ADLoading.load(posId, () -> { }, listener);
    }

    public void render() {
        listener.onRenderSuccess();
        listener.onADExposure();
    }

    public void destroy() {
        destroyed = true;
    }
}
