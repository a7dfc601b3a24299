package lib.cleaner.app;

import com.galneto.cleaner.SplashActivity;

import app.ad.wrapper.AdHolderBase;
import lib.base.ad.callback.AdCallback;

/**
 * The splash ad's load result: a loaded ad is shown while the page is in front (else on its next
 * resume); a failed load jumps on.
 */
public class SplashCallback implements AdCallback<AdHolderBase> {
    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AdHolderBase ad) {
        activity.splashAd = ad;
        if (activity.resumed) {
            activity.showSplashAd();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        activity.jumpActivity();
    }
}
