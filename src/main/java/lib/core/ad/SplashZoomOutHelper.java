package lib.core.ad;

import android.view.View;
import android.widget.ImageView;

import lib.core.ad.holder.SplashAdHolder;

/**
 * Keeps a zooming-out splash ad and the splash background for the page after the splash.
 */
public class SplashZoomOutHelper {
    public static class Holder {
        public static final SplashZoomOutHelper INSTANCE = new SplashZoomOutHelper();
    }

    public SplashAdHolder adHolder;
    public View animImg;
    public View decorView;
    public ImageView splashBackground;

    public void prepare(SplashAdHolder adHolder, View animImg, View decorView) {
        this.adHolder = adHolder;
        this.animImg = animImg;
        this.decorView = decorView;
    }

    public void setSplashBackground(ImageView splashBackground) {
        this.splashBackground = splashBackground;
    }
}
