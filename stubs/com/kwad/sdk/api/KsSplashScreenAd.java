// Stand-in for the Kuaishou ad SDK: a splash ad is a plain view put into the container, which
// reports the show; skip and the end come only through the listener it keeps.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        void onAdShowStart();

        void onSkippedAd();

        void onAdShowEnd();
    }

    public final View view;
    public SplashScreenAdInteractionListener listener;

    public KsSplashScreenAd(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.DKGRAY);
    }

    public void show(ViewGroup container, SplashScreenAdInteractionListener listener) {
        this.listener = listener;
        if (view.getParent() == null) {
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        listener.onAdShowStart();
    }
}
