/*
 * Wraps an interstitial from one of three SDKs and gives the app a single show, isReady and
 * release by ad type. TT interstitials are TTFullScreenVideoAd objects driven by
 * TtInterstitialListener, and Kuaishou ones are driven by KsInterstitialListener. A type 2
 * UnifiedInterstitialAD enters via the int constructor with ad assigned afterwards, and no
 * listener is attached to it here. The listener classes call onAdShown, onAdClicked and
 * onAdClosed, which route to stats, frequency records and InterstitialAdListener.
 */
package app.ad.wrapper;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import app.ad.listener.InterstitialAdListener;
import app.ad.stat.AdStatCallback;
import app.ad.stat.AdStatManager;
import app.frequency.AdFrequencyManager;
import app.stat.AdStatReporter;

// ad types: 1 = Pangle, 2 = GDT, 4 = Kuaishou
public class InterstitialAdHolder extends AdHolderBase {

    public InterstitialAdListener listener;

    /**
     * Leaves ad unset; show, release and the extra isReady check do nothing until ad holds an
     * object matching adType.
     */
    public InterstitialAdHolder(int type, String placement) {
        super(placement);
        this.adType = type;
    }

    public InterstitialAdHolder(TTFullScreenVideoAd ad, String placement) {
        super(placement);
        this.ad = ad;
        this.adType = 1;
    }

    public InterstitialAdHolder(KsInterstitialAd ad, String placement) {
        super(placement);
        this.ad = ad;
        this.adType = 4;
    }

    @Override
    public void release() {
        // Only UnifiedInterstitialAD is destroyed; TT and Kuaishou objects are just dropped.
        if (adType == 2) {
            if (ad instanceof UnifiedInterstitialAD) {
                ((UnifiedInterstitialAD) ad).destroy();
            }
        }
        ad = null;
    }

    public void show(Activity anchor) {
        if (adType == 1) {
            if (ad instanceof TTFullScreenVideoAd) {
                TTFullScreenVideoAd ad = (TTFullScreenVideoAd) this.ad;
                ad.setFullScreenVideoAdInteractionListener(new TtInterstitialListener(this, ad));
                ad.showFullScreenVideoAd(anchor);
            }
        } else if (adType == 2) {
            if (ad instanceof UnifiedInterstitialAD) {
                // The placement picks the GDT display call: exactly "interstitial" uses show, and
                // any other placement, including null, uses showFullScreenAD.
                if ("interstitial".equals(placement)) {
                    ((UnifiedInterstitialAD) ad).show(anchor);
                } else {
                    ((UnifiedInterstitialAD) ad).showFullScreenAD(anchor);
                }
            }
        } else if (adType == 4) {
            if (ad instanceof KsInterstitialAd) {
                KsInterstitialAd ad = (KsInterstitialAd) this.ad;
                ad.setAdInteractionListener(new KsInterstitialListener(this));
                // Video sound is enabled through the play config passed with each Kuaishou show.
                ad.showInterstitialAd(anchor, new KsVideoPlayConfig.Builder().videoSoundEnable(true).build());
            }
        }
    }

    @Override
    public boolean isReady() {
        // For type 2, isValid must also hold; other types return the base result unchanged.
        boolean ready = super.isReady();
        if (adType == 2) {
            if (ad instanceof UnifiedInterstitialAD) {
                ready = ready && ((UnifiedInterstitialAD)ad).isValid();
            }
        }
        return ready;
    }

    /**
     * Order is stats, then AdFrequencyManager for placement, then listener; FeedAdHolder instead
     * records frequency first.
     */
    public void onAdShown() {
        AdStatCallback callback = AdStatManager.instance.callback;
        if (callback != null) {
            ((AdStatReporter) callback).onAdShow(this);
        }
        AdFrequencyManager.instance.recordShow(placement);
        if (listener != null) {
            listener.onAdShown(this);
        }
    }

    public void onAdClicked() {
        AdStatCallback callback = AdStatManager.instance.callback;
        if (callback != null) {
            ((AdStatReporter) callback).onAdClick(this);
        }
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    public void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed(this);
        }
    }
}
