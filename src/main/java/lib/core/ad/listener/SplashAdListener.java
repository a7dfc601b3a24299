/*
 * SplashAdHolder calls onShow, onSkip and onClose on this; subclasses override just the events
 * they handle.
 */
package lib.core.ad.listener;

import android.view.View;

import lib.core.ad.holder.SplashAdHolder;

/**
 * Events of a shown splash ad. Empty defaults.
 */
public abstract class SplashAdListener {
    public void onShow(SplashAdHolder adHolder) {
    }

    public void onClose(SplashAdHolder adHolder) {
    }

    public void onSkip(SplashAdHolder adHolder) {
    }

    public void onZoomOut(SplashAdHolder adHolder, View animImg) {
    }
}
