/*
 * Wraps a reward video from one of three SDKs and gives the app one show, isReady and release by
 * ad type. show attaches TtRewardListener or KsRewardListener and starts playback; type 2
 * RewardVideoAD is shown with showAD and gets no listener in this file. The listener classes call
 * onAdShown, onAdClicked, onAdClosed, onVideoComplete and onRewardEarned, each forwarding to
 * RewardAdListener. Only show and click also report stats. isReady layers per-SDK state and expiry
 * checks over the base readiness.
 */
package app.ad.wrapper;

import android.app.Activity;
import android.os.SystemClock;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.util.VideoAdValidity;

import app.ad.listener.RewardAdListener;
import app.ad.stat.AdStatCallback;
import app.ad.stat.AdStatManager;
import app.frequency.AdFrequencyManager;
import app.stat.AdStatReporter;

// ad types: 1 = Pangle, 2 = GDT, 4 = Kuaishou
public class RewardVideoAdHolder extends AdHolderBase {

    public RewardAdListener listener;

    /**
     * The only constructor that yields type 2; ad must be assigned before show or the extra
     * isReady checks can act.
     */
    public RewardVideoAdHolder(int type) {
        super("reward_video");
        this.adType = type;
    }

    public RewardVideoAdHolder(TTRewardVideoAd ad) {
        super("reward_video");
        this.ad = ad;
        this.adType = 1;
    }

    public RewardVideoAdHolder(KsRewardVideoAd ad) {
        super("reward_video");
        this.ad = ad;
        this.adType = 4;
    }

    @Override
    public boolean isReady() {
        boolean ready = super.isReady();
        if (adType == 2) {
            if (ad instanceof RewardVideoAD) {
                // For type 2 the checks run in order: already shown, then validity OVERDUE or
                // SHOWED. Either returns false even when the base check passed.
                if (((RewardVideoAD) ad).hasShown()) {
                    return false;
                }
                VideoAdValidity validity = ((RewardVideoAD) ad).checkValidity();
                if (validity == VideoAdValidity.OVERDUE || validity == VideoAdValidity.SHOWED) {
                    return false;
                }
                // The expiry is compared with SystemClock.elapsedRealtime, so it must be on that
                // clock. With expireTimestamp 500000, elapsedRealtime 500001 makes the ad not
                // ready, while exactly 500000 still counts as ready.
                long expireTimestamp = ((RewardVideoAD) ad).getExpireTimestamp();
                return ready && !(SystemClock.elapsedRealtime() > expireTimestamp);
            }
        } else if (adType == 4) {
            if (ad instanceof KsRewardVideoAd) {
                // For Kuaishou, the base check and isAdEnable must both hold.
                return ready && ((KsRewardVideoAd)ad).isAdEnable();
            }
        }
        // Type 1, or an ad object that doesn't match its type, falls back to the base result.
        return ready;
    }

    @Override
    public void release() {
        // No SDK object is destroyed; only the reference is dropped.
        ad = null;
    }

    public void show(Activity anchor) {
        if (adType == 1) {
            if (ad instanceof TTRewardVideoAd) {
                TTRewardVideoAd ad = (TTRewardVideoAd) this.ad;
                // A fresh listener is set on each show, replacing any earlier one.
                ad.setRewardAdInteractionListener(new TtRewardListener(this, ad));
                ad.showRewardVideoAd(anchor);
            }
        } else if (adType == 2) {
            if (ad instanceof RewardVideoAD) {
                ((RewardVideoAD) ad).showAD(anchor);
            }
        } else if (adType == 4) {
            if (ad instanceof KsRewardVideoAd) {
                KsRewardVideoAd ad = (KsRewardVideoAd) this.ad;
                ad.setRewardAdInteractionListener(new KsRewardListener(this));
                ad.showRewardVideoAd(anchor, null);
            }
        }
    }
    
    /**
     * Order is stats, then AdFrequencyManager for placement, then listener.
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

    public void onVideoComplete() {
        if (listener != null) {
            listener.onVideoComplete(this);
        }
    }

    /**
     * Forwards to listener.onRewardVerified; KsRewardListener calls it on every reward callback,
     * TtRewardListener only when rewardVerify is true.
     */
    public void onRewardEarned() {
        if (listener != null) {
            listener.onRewardVerified(this);
        }
    }
}
