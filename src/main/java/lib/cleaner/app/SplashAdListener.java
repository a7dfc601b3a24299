package lib.cleaner.app;

import com.galneto.cleaner.SplashActivity;
import com.talrobex.newad.cache.AdBridgeLoader;

import app.ad.wrapper.AdHolderBase;

/**
 * The splash loader's listener: a closed splash ad jumps on.
 */
public class SplashAdListener extends AdBridgeLoader.AdListener {
    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed(AdHolderBase adHolderBase) {
        activity.jumpActivity();
    }
}
