// Stand-in for the Pangle (ByteDance) ad SDK: a splash ad is a plain view put into the container,
// which reports the show; skip and time over come only through the listener it keeps.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class TTSplashAd {
    public interface SplashInteractionListener {
        void onAdShow();

        void onAdSkip();

        void onAdTimeOver();
    }

    public final View view;
    public SplashInteractionListener listener;

    public TTSplashAd(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.DKGRAY);
    }

    public void setSplashInteractionListener(SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void show(ViewGroup container) {
        if (view.getParent() == null) {
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        listener.onAdShow();
    }
}
