/*
 * Wraps a TTFullScreenVideoAd or KsFullScreenVideoAd under the fixed placement
 * "full_screen_video_ad". show attaches a fresh TtFullScreenListener or KsFullScreenListener and
 * starts playback. Those listeners call the static onAdShown and pass close, skip, completion and
 * click events straight to listener. isReady adds the Kuaishou isAdEnable check to the base
 * readiness.
 */
package app.ad.wrapper;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;

import app.ad.listener.FullScreenAdListener;
import app.ad.stat.AdStatCallback;
import app.ad.stat.AdStatManager;
import app.frequency.AdFrequencyManager;
import app.stat.AdStatReporter;

// ad types: 1 = Pangle, 4 = Kuaishou
public class FullScreenAdHolder extends AdHolderBase {

    /**
     * Read directly by both listener classes at each callback; null means those events are
     * dropped.
     */
    public FullScreenAdListener listener;

    public FullScreenAdHolder(TTFullScreenVideoAd ad) {
        super("full_screen_video_ad");
        this.ad = ad;
        this.adType = 1;
    }

    public FullScreenAdHolder(KsFullScreenVideoAd ad) {
        super("full_screen_video_ad");
        this.ad = ad;
        this.adType = 4;
    }

    @Override
    public boolean isReady() {
        // For type 4, both the base check and isAdEnable must pass; type 1 uses the base result
        // alone.
        boolean ready = super.isReady();
        if (adType == 4) {
            if (ad instanceof KsFullScreenVideoAd) {
                ready = ready && ((KsFullScreenVideoAd)ad).isAdEnable();
            }
        }
        return ready;
    }

    @Override
    public void release() {
        // Nothing is destroyed for either SDK; only the reference is dropped.
        ad = null;
    }

    public void show(Activity activity) {
        if (adType == 1) {
            if (ad instanceof TTFullScreenVideoAd) {
                TTFullScreenVideoAd ad = (TTFullScreenVideoAd) this.ad;
                // A new listener is set on every show, replacing any earlier one.
                ad.setFullScreenVideoAdInteractionListener(new TtFullScreenListener(this, ad));
                ad.showFullScreenVideoAd(activity);
            }
        } else if (adType == 4) {
            if (ad instanceof KsFullScreenVideoAd) {
                KsFullScreenVideoAd ad = (KsFullScreenVideoAd) this.ad;
                ad.setFullScreenVideoAdInteractionListener(new KsFullScreenListener(this));
                ad.showFullScreenVideoAd(activity, null);
            }
        }
    }

    /**
     * Static so the SDK listener classes can call it with the holder: it reports the show to
     * stats, then records it with AdFrequencyManager, then notifies listener.
     */
    public static void onAdShown(FullScreenAdHolder holder) {
        AdStatCallback callback = AdStatManager.instance.callback;
        if (callback != null) {
            ((AdStatReporter) callback).onAdShow(holder);
        }
        AdFrequencyManager.instance.recordShow(holder.placement);
        if (holder.listener != null) {
            holder.listener.onAdShown(holder);
        }
    }
}
