/*
 * Wraps a splash ad object of one of three SDK types and maps each SDK's interaction callbacks
 * onto onShow, onSkip and onClose. Those feed the stats, the frequency record and an optional
 * SplashAdListener. show dispatches on the runtime type of ad; for SplashAD it only calls show.
 * After release the ad is null, which matches no instanceof test, so show does nothing.
 */
package lib.core.ad.holder;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.splash.SplashAD;

import app.ad.stat.AdStatCallback;
import app.ad.stat.AdStatManager;
import app.ad.wrapper.AdHolderBase;
import app.frequency.AdFrequencyManager;
import app.stat.AdStatReporter;
import lib.core.ad.listener.SplashAdListener;

/**
 * A loaded splash ad of any SDK, shown into a container. GDT events are wired at load time.
 */
public class SplashAdHolder extends AdHolderBase {
    /**
     * Optional; each event method skips it when it is null.
     */
    public SplashAdListener listener;

    public SplashAdHolder(int type, Object ad) {
        super("splash");
        this.adType = type;
        this.ad = ad;
    }

    public void show(Activity activity, ViewGroup container) {
        if (ad instanceof TTSplashAd) {
            TTSplashAd ttAd = (TTSplashAd) ad;
            // When the time runs out it counts as a close; a skip goes only to onSkip, not to
            // onClose.
            ttAd.setSplashInteractionListener(new TTSplashAd.SplashInteractionListener() {
                @Override
                public void onAdShow() {
                    onShow();
                }

                @Override
                public void onAdSkip() {
                    onSkip();
                }

                @Override
                public void onAdTimeOver() {
                    onClose();
                }
            });
            ttAd.show(container);
        } else if (ad instanceof KsSplashScreenAd) {
            ((KsSplashScreenAd) ad).show(container, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                @Override
                public void onAdShowStart() {
                    onShow();
                }

                @Override
                public void onSkippedAd() {
                    onSkip();
                }

                @Override
                public void onAdShowEnd() {
                    onClose();
                }
            });
        } else if (ad instanceof SplashAD) {
            ((SplashAD) ad).show(container);
        }
    }

    /**
     * Order: stats, then frequency record, then the listener.
     */
    public void onShow() {
        AdStatCallback callback = AdStatManager.instance.callback;
        if (callback != null) {
            ((AdStatReporter) callback).onAdShow(this);
        }
        // The show is recorded for frequency even when no listener is set.
        AdFrequencyManager.instance.recordShow(placement);
        if (listener != null) {
            listener.onShow(this);
        }
    }

    public void onSkip() {
        if (listener != null) {
            listener.onSkip(this);
        }
    }

    public void onClose() {
        if (listener != null) {
            listener.onClose(this);
        }
    }

    @Override
    public void release() {
        ad = null;
    }
}
