/*
 * Walks a list of slot groups for one ad type key, one SDK load at a time. loadNext picks the next
 * slot, and the load method for that slot's source asks for an ad. The answer comes back through
 * Result or GdtResult, which either call onLoaded or go on to loadNext with the error. The fields
 * form the walk's cursor and must be set before start. The next slot is tried only from the answer
 * of the current one, and with loadMore the walk goes on after each ad until the groups run out.
 */
package lib.base.ad.cache.request;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.listener.ADListener;

import java.util.List;

import app.ad.wrapper.AdHolderBase;
import app.ad.wrapper.FeedAdHolder;
import app.ad.wrapper.FullScreenAdHolder;
import app.ad.wrapper.InterstitialAdHolder;
import app.ad.wrapper.RewardVideoAdHolder;
import lib.base.ad.cache.CacheAdLoader;
import lib.base.ad.config.AdSlot;
import lib.base.ad.holder.BannerAdHolder;
import lib.base.adsdk.view.banner.BannerView;
import lib.base.framework.util.log.AdLogger;
import lib.core.ad.holder.SplashAdHolder;

/**
 * Loads ads of one type key slot by slot, group after group, and stops at the first ad unless
 * loadMore is set. When no slot gave an ad, the loader callback hears the last error.
 */
public class CacheLoadRequest {
    /**
     * Receives each loaded ad and, when nothing loaded, the final failure.
     */
    public CacheAdLoader loaderCallback;
    /**
     * When false the walk stops at the first ad; when true every remaining slot is still tried
     * after an ad.
     */
    public boolean loadMore;
    public List<List<AdSlot>> groups;
    /**
     * The group being walked, groups.get(groupIndex). It must be set together with groupIndex
     * before start, since a null group ends the walk at once.
     */
    public List<AdSlot> currentGroup;
    public String adType;
    /**
     * Used to build every SDK loader and GDT view.
     */
    public Context context;
    public int groupIndex;
    /**
     * Index of the next slot to try in currentGroup; it is advanced before the load starts.
     */
    public int slotIndex;
    /**
     * Set by the first ad. After that, running out of slots ends the walk quietly instead of
     * failing.
     */
    public boolean loaded;

    public CacheLoadRequest(CacheAdLoader loaderCallback) {
        this.loaderCallback = loaderCallback;
    }

    /**
     * The -1 and this message surface only if no slot is reached at all, for example when
     * currentGroup is still null or every group is empty.
     */
    public void start() {
        loadNext(-1, "no ad slot for " + adType);
    }

    public void loadNext(int code, String message) {
        // Skips finished and empty groups. Example: groups [[A, B], [C]] after B fails have
        // slotIndex 2 and size 2, so groupIndex becomes 1, slotIndex 0 and currentGroup [C]. If C
        // then fails, slotIndex 1 reaches size 1, groupIndex 2 equals groups.size(), and
        // currentGroup becomes null.
        while (currentGroup != null && slotIndex >= currentGroup.size()) {
            groupIndex++;
            slotIndex = 0;
            currentGroup = groupIndex < groups.size() ? groups.get(groupIndex) : null;
        }
        if (currentGroup == null) {
            // The failure carries the code and message of the last failed attempt, so in the
            // example above the callback hears C's error.
            if (!loaded) {
                loaderCallback.onFailed(code, message);
            }
            return;
        }
        // The index moves past this slot before the load, so an answer that re-enters loadNext
        // tries the following slot.
        AdSlot slot = currentGroup.get(slotIndex++);
        AdLogger.debug("ad_cache", "load " + adType + " from " + slot.sourceType + ": " + slot.id);
        // Source numbers match AdSlot: 1 goes to TTAdNative, 2 to the GDT classes and 4 to
        // KsLoadManager.
        if (slot.sourceType == 1) {
            loadPangle(slot.id);
        } else if (slot.sourceType == 2) {
            loadGdt(slot.id);
        } else if (slot.sourceType == 4) {
            loadKs(slot.id);
        } else {
            // An unknown source is skipped at once by a direct call, so several unknown slots in a
            // row nest that many calls.
            loadNext(-1, "unknown source " + slot.sourceType);
        }
    }

    public void onLoaded(AdHolderBase holder) {
        // Marks the request so that the end of the walk no longer reports a failure.
        loaded = true;
        loaderCallback.onAdLoaded(holder);
        if (loadMore) {
            // Continues with the next slot. The 0 and null would reach onFailed only if loaded
            // were false, which here it never is.
            loadNext(0, null);
        }
    }

    public void loadPangle(String id) {
        TTAdNative sdk = new TTAdNative(context);
        switch (adType) {
            // Both feed keys use express ads, and adType goes into the holder so each keeps its
            // own key.
            case "feed":
            case "small_feed":
                sdk.loadExpressAd(id, new Result<TTNativeExpressAd>() {
                    @Override
                    public AdHolderBase wrap(TTNativeExpressAd ad) {
                        return new FeedAdHolder(ad, adType);
                    }
                });
                break;
            // Both interstitial keys load a full-screen video ad here but wrap it as an
            // interstitial holder, while "full_screen_video_ad" wraps the same kind of ad as a
            // full-screen holder.
            case "interstitial":
            case "full_screen_interstitial":
                sdk.loadFullScreenVideoAd(id, new Result<TTFullScreenVideoAd>() {
                    @Override
                    public AdHolderBase wrap(TTFullScreenVideoAd ad) {
                        return new InterstitialAdHolder(ad, adType);
                    }
                });
                break;
            case "full_screen_video_ad":
                sdk.loadFullScreenVideoAd(id, new Result<TTFullScreenVideoAd>() {
                    @Override
                    public AdHolderBase wrap(TTFullScreenVideoAd ad) {
                        return new FullScreenAdHolder(ad);
                    }
                });
                break;
            case "reward_video":
                sdk.loadRewardVideoAd(id, new Result<TTRewardVideoAd>() {
                    @Override
                    public AdHolderBase wrap(TTRewardVideoAd ad) {
                        return new RewardVideoAdHolder(ad);
                    }
                });
                break;
            case "splash":
                sdk.loadSplashAd(id, new Result<TTSplashAd>() {
                    @Override
                    public AdHolderBase wrap(TTSplashAd ad) {
                        // The 1 matches this SDK's source number.
                        return new SplashAdHolder(1, ad);
                    }
                });
                break;
            // Keys with no load here, such as "banner", move on to the next slot instead of
            // failing the request.
            default:
                loadNext(-1, "no tt ad for " + adType);
        }
    }

    public void loadKs(String id) {
        KsLoadManager sdk = new KsLoadManager(context);
        switch (adType) {
            case "feed":
            case "small_feed":
                sdk.loadFeedAd(id, new Result<KsFeedAd>() {
                    @Override
                    public AdHolderBase wrap(KsFeedAd ad) {
                        return new FeedAdHolder(ad, adType);
                    }
                });
                break;
            case "interstitial":
            case "full_screen_interstitial":
                sdk.loadInterstitialAd(id, new Result<KsInterstitialAd>() {
                    @Override
                    public AdHolderBase wrap(KsInterstitialAd ad) {
                        return new InterstitialAdHolder(ad, adType);
                    }
                });
                break;
            case "full_screen_video_ad":
                sdk.loadFullScreenVideoAd(id, new Result<KsFullScreenVideoAd>() {
                    @Override
                    public AdHolderBase wrap(KsFullScreenVideoAd ad) {
                        return new FullScreenAdHolder(ad);
                    }
                });
                break;
            case "reward_video":
                sdk.loadRewardVideoAd(id, new Result<KsRewardVideoAd>() {
                    @Override
                    public AdHolderBase wrap(KsRewardVideoAd ad) {
                        return new RewardVideoAdHolder(ad);
                    }
                });
                break;
            case "splash":
                sdk.loadSplashScreenAd(id, new Result<KsSplashScreenAd>() {
                    @Override
                    public AdHolderBase wrap(KsSplashScreenAd ad) {
                        // The 4 matches this SDK's source number.
                        return new SplashAdHolder(4, ad);
                    }
                });
                break;
            // Same skip-on-unknown-key rule as the other loaders; "banner" loads only through GDT.
            default:
                loadNext(-1, "no ks ad for " + adType);
        }
    }

    /**
     * GDT ads take their listener when made, so the holder's events are wired here.
     */
    public void loadGdt(String id) {
        // Each case makes the holder first and hands it to a GdtResult that forwards the ad's
        // events to it. It then stores the SDK object in holder.ad and only after that calls
        // loadAD, so the holder has its ad before any answer arrives.
        switch (adType) {
            case "feed":
            case "small_feed": {
                final FeedAdHolder holder = new FeedAdHolder(2, adType);
                NativeExpressADView ad = new NativeExpressADView(context, id, new GdtResult(holder) {
                    @Override
                    public void onRenderSuccess() {
                        holder.onRenderSuccess();
                    }

                    @Override
                    public void onADExposure() {
                        holder.onAdShown();
                    }

                    @Override
                    public void onADClicked() {
                        holder.onAdClicked();
                    }

                    @Override
                    public void onADClosed() {
                        holder.onAdHidden();
                    }
                });
                holder.ad = ad;
                ad.loadAD();
                break;
            }
            case "interstitial":
            case "full_screen_interstitial": {
                final InterstitialAdHolder holder = new InterstitialAdHolder(2, adType);
                UnifiedInterstitialAD ad = new UnifiedInterstitialAD(id, new GdtResult(holder) {
                    @Override
                    public void onADExposure() {
                        holder.onAdShown();
                    }

                    @Override
                    public void onADClicked() {
                        holder.onAdClicked();
                    }

                    @Override
                    public void onADClosed() {
                        holder.onAdClosed();
                    }
                });
                holder.ad = ad;
                ad.loadAD();
                break;
            }
            case "reward_video": {
                final RewardVideoAdHolder holder = new RewardVideoAdHolder(2);
                RewardVideoAD ad = new RewardVideoAD(id, new GdtResult(holder) {
                    @Override
                    public void onADExposure() {
                        holder.onAdShown();
                    }

                    @Override
                    public void onADClicked() {
                        holder.onAdClicked();
                    }

                    @Override
                    public void onADClosed() {
                        holder.onAdClosed();
                    }

                    @Override
                    public void onVideoComplete() {
                        holder.onVideoComplete();
                    }

                    @Override
                    public void onReward() {
                        holder.onRewardEarned();
                    }

                    // Video errors and skips call the holder's listener directly, and only when
                    // one is set.
                    @Override
                    public void onVideoError() {
                        if (holder.listener != null) {
                            holder.listener.onVideoError(holder);
                        }
                    }

                    @Override
                    public void onSkip() {
                        if (holder.listener != null) {
                            holder.listener.onVideoSkipped(holder);
                        }
                    }
                });
                holder.ad = ad;
                ad.loadAD();
                break;
            }
            case "splash": {
                // The holder starts with no ad because the SplashAD needs the listener that refers
                // to the holder; the ad is set right after.
                final SplashAdHolder holder = new SplashAdHolder(2, null);
                SplashAD ad = new SplashAD(context, id, new GdtResult(holder) {
                    @Override
                    public void onADExposure() {
                        holder.onShow();
                    }

                    @Override
                    public void onSkip() {
                        holder.onSkip();
                    }

                    @Override
                    public void onADClosed() {
                        holder.onClose();
                    }
                });
                holder.ad = ad;
                ad.loadAD();
                break;
            }
            case "banner": {
                final BannerAdHolder holder = new BannerAdHolder(2, adType);
                UnifiedBannerView ad = new UnifiedBannerView(context, id, new GdtResult(holder) {
                    @Override
                    public void onADExposure() {
                        holder.onAdShown();
                    }

                    @Override
                    public void onADClicked() {
                        holder.onAdClicked();
                    }

                    @Override
                    public void onADClosed() {
                        holder.onAdClosed();
                    }
                });
                holder.ad = ad;
                // The banner is wrapped in a BannerView that becomes the holder's adView, which
                // BannerAdBridge later adds to the container.
                holder.adView = new BannerView(context, ad);
                ad.loadAD();
                break;
            }
            // GDT has no case for "full_screen_video_ad", so that key, like any other without a
            // case, moves on to the next slot.
            default:
                loadNext(-1, "no gdt ad for " + adType);
        }
    }

    /**
     * The load answer of a Pangle or Kuaishou slot; each load call says how its ad is wrapped.
     */
    public abstract class Result<T> implements TTAdNative.LoadListener<T>, KsLoadManager.LoadListener<T> {
        /**
         * Builds the holder for one loaded ad. Each load call supplies this method, choosing the
         * holder class and placement.
         */
        public abstract AdHolderBase wrap(T ad);

        @Override
        public void onError(int code, String message) {
            // The SDK's error becomes the message of a possible final failure, and the walk moves
            // on to the next slot.
            loadNext(code, message);
        }

        @Override
        public void onLoad(T ad) {
            // The ad is wrapped before onLoaded, so the loader and the cache only ever receive
            // holders.
            onLoaded(wrap(ad));
        }
    }

    /**
     * The load answer of a GDT slot; its subclasses pass the ad's later events to the holder.
     */
    public class GdtResult implements ADListener {
        /**
         * Made before the ad exists and returned as the loaded ad, so the holder that receives
         * events is the same one that reaches the loader.
         */
        public final AdHolderBase adHolder;

        public GdtResult(AdHolderBase adHolder) {
            this.adHolder = adHolder;
        }

        @Override
        public void onADLoad() {
            onLoaded(adHolder);
        }

        @Override
        public void onNoAD(int code, String msg) {
            // Works like a Pangle or Kuaishou error: the code and message carry on, and the next
            // slot is tried.
            loadNext(code, msg);
        }
    }
}
