/*
 * Loads one ad for a named placement and can display it. load() reads the placement config and
 * picks one item by weight. It then either shows an available ad from the shared AdCache pool for
 * that ad type, or starts a CacheLoadRequest over slot groups taken from the golden, new-user,
 * old-user or built-in default lists. showLoadedAd stores an obtained ad, notifies the callback
 * and, when showOnLoad is set, shows it through a type-specific bridge listener. The onAd methods
 * then track show and click events and forward events to the AdListener. Lifecycle hooks reload on
 * resume and release everything on destroy.
 */
package com.talrobex.newad.cache;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import base.core.app.global.Global;

import lib.base.ad.AppEnv;
import lib.base.ad.cache.AdCache;
import lib.base.ad.cache.BannerAdBridge;
import lib.base.ad.cache.CacheAdLoader;
import lib.base.ad.cache.FeedAdBridge;
import lib.base.ad.cache.FullScreenVideoAdBridge;
import lib.base.ad.cache.InterstitialAdBridge;
import lib.base.ad.cache.RewardVideoAdBridge;
import lib.base.ad.cache.SplashAdBridge;
import lib.base.ad.cache.request.CacheLoadRequest;
import lib.base.ad.callback.AdCallback;
import lib.base.ad.config.AdConfig;
import lib.base.ad.config.AdSlot;
import app.ad.wrapper.AdHolderBase;
import lib.base.ad.holder.AdManager;
import lib.base.ad.holder.BannerAdHolder;
import app.ad.wrapper.FeedAdHolder;
import app.ad.wrapper.FullScreenAdHolder;
import app.ad.wrapper.InterstitialAdHolder;
import app.ad.wrapper.RewardVideoAdHolder;
import lib.core.ad.holder.SplashAdHolder;
import lib.base.adsdk.source.AdSourceNames;
import lib.base.adsdk.view.banner.BannerView;
import lib.base.framework.util.WeightedPicker;
import lib.base.framework.util.log.AdLogger;
import lib.cleaner.app.common.util.collection.CollectionUtils;
import lib.cleaner.app.env.AppEnvConfig;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class AdBridgeLoader implements LifecycleObserver {
    public AdHolderBase ad;
    public String pos;
    public Context context;
    public Activity activity;
    public ViewGroup container;
    public AdListener adListener;
    public AdCallback<AdHolderBase> callback;
    public String eventPrefix;
    public String trackingKey;
    /**
     * Millisecond clock modulo 10000, so the value lies in 0 to 9999. Together with pos it defines
     * equality: two loaders for the same placement whose creation times leave the same remainder
     * compare equal.
     */
    public final long sequence = System.currentTimeMillis() % 10000L;
    public boolean destroyed = false;
    public boolean showOnLoad = true;
    public boolean loadOnResume = true;
    /**
     * Gates load(). It is cleared when a load gets past the config checks, and again when an ad is
     * displayed. Nothing in this class sets it back, so later load() calls, including those from
     * onResume, return at once.
     */
    public boolean canLoad = true;
    public float aspectRatio = -1.0F;
    /**
     * Set by showLoadedAd. load() clears it, then reads it after serving from the cache to decide
     * whether the refill request may fetch more than one ad.
     */
    public boolean hasLoaded = false;

    public void load() {
        if (!canLoad) {
            return;
        }
        AdConfig adConfig = AdManager.Holder.INSTANCE.getConfig(pos);
        // A missing or disabled config, or one without items, returns without touching canLoad, so
        // a later call can still try.
        if (adConfig == null) {
            return;
        }
        if (!adConfig.isEnabled()) {
            return;
        }
        // Pick one configured item by weight
        AdConfig.Item item;
        if (CollectionUtils.isEmpty(adConfig.items)) {
            item = null;
        } else {
            int[] weights = new int[adConfig.items.size()];
            for (int i = 0; i < adConfig.items.size(); i++) {
                weights[i] = adConfig.items.get(i).weight;
            }
            // weights was filled in the same order as items, so the picked index selects the
            // matching item.
            int index = WeightedPicker.pick(weights);
            item = adConfig.items.get(index);
        }
        if (item == null) {
            return;
        }
        // The item's adId selects both the cache pool and the slot groups. A null adId becomes an
        // empty string, which leads to the IllegalArgumentException below if no request can be
        // avoided.
        String adType = item.adId;
        if (adType == null) {
            adType = "";
        }
        hasLoaded = false;
        canLoad = false;
        AdCache adCache = AdCache.Holder.INSTANCE;
        LinkedList<AdHolderBase> adPool = adCache.pools.get(adType);
        boolean hasCached;
        // Example: pool [expired A, available B, expired C, available D] recycles A, shows B and
        // leaves [C, D]. The backward pass below then recycles and removes C, leaving [D], so
        // hasCached is true and no request is made.
        if (!CollectionUtils.isEmpty(adPool)) {
            // Show the first cached ad that is still available, recycling expired ones
            while (true) {
                AdHolderBase cachedAd = adPool.pollFirst();
                if (cachedAd == null) {
                    break;
                }
                if (cachedAd.isAvailable()) {
                    AdLogger.debug("ad_cache", "使用缓存广告 去展示");
                    showLoadedAd(cachedAd);
                    break;
                }
                adCache.recycle(cachedAd);
            }
            // Walks backward so that removing an index does not shift entries still to be visited.
            // Null entries are simply dropped, and unavailable ones are recycled before removal.
            for (int index = adPool.size() - 1; index >= 0; index--) {
                AdHolderBase adHolderBase = adPool.get(index);
                if (adHolderBase != null) {
                    if (adHolderBase.isAvailable()) {
                        continue;
                    }
                    adCache.recycle(adHolderBase);
                }
                adPool.remove(index);
            }
            hasCached = !adPool.isEmpty();
        } else {
            hasCached = false;
        }
        // A request starts only when the pool is empty after cleanup, even if an ad was just shown
        // from it, so the cache gets refilled.
        if (!hasCached) {
            AdManager adManager = AdManager.Holder.INSTANCE;
            int showCount = adManager.getShowCount(adType);
            AdLogger.debug("ad_log", adType + "： 已经显示了" + showCount + "次");
            List<List<AdSlot>> groups;
            // Golden groups apply while the type's show count is below goldenShowLimit. With a
            // limit of 3 they serve when the count is 0, 1 or 2, and are skipped from a count of 3
            // on.
            if (showCount < adManager.goldenShowLimit) {
                groups = adManager.goldenGroups.get(adType);
            } else {
                groups = null;
            }
            if (CollectionUtils.isEmpty(groups)) {
                AppEnv.EnvConfig envConfig = AppEnv.Holder.INSTANCE.envConfig;
                // Without an env config installTime is 0, so the elapsed time is the whole epoch
                // and the user counts as old.
                long installTime = envConfig == null ? 0L : ((AppEnvConfig) envConfig).getInstallTime();
                // New-user groups are used only within newUserHours of install; for 24 hours the
                // cutoff is 24 * 3,600,000 = 86,400,000 ms. Empty new-user groups fall through to
                // the old-user groups.
                if (System.currentTimeMillis() - installTime > adManager.newUserHours * 60 * 60 * 1000L) {
                    groups = null;
                } else {
                    AdLogger.debug("ad_log", "是新用户");
                    groups = adManager.newUserGroups.get(adType);
                }
                if (CollectionUtils.isEmpty(groups)) {
                    AdLogger.debug("ad_log", "使用老用户id：" + adType);
                    groups = adManager.oldUserGroups.get(adType);
                } else {
                    AdLogger.debug("ad_log", "使用新用户id： " + adType);
                }
            } else {
                AdLogger.debug("ad_log", "使用黄金广告id： " + adType);
            }
            // Each known ad type gets one default group holding its listed slots. An unknown type
            // gets one group holding no slots.
            if (CollectionUtils.isEmpty(groups)) {
                // Fall back to the built-in default slots
                ArrayList<List<AdSlot>> defaultGroups = new ArrayList<>();
                groups = defaultGroups;
                ArrayList<AdSlot> defaultSlots = new ArrayList<>();
                if (!TextUtils.isEmpty(adType)) {
                    switch (adType) {
                        case "small_feed":
                            {
                                defaultSlots.add(new AdSlot(1, ""));
                                defaultSlots.add(new AdSlot(2, ""));
                                defaultSlots.add(new AdSlot(4, ""));
                                break;
                            }
                        case "feed":
                            {
                                defaultSlots.add(new AdSlot(1, ""));
                                defaultSlots.add(new AdSlot(2, ""));
                                defaultSlots.add(new AdSlot(4, ""));
                                break;
                            }
                        case "full_screen_interstitial":
                            {
                                defaultSlots.add(new AdSlot(1, ""));
                                defaultSlots.add(new AdSlot(2, ""));
                                defaultSlots.add(new AdSlot(4, ""));
                                break;
                            }
                        case "interstitial":
                            {
                                defaultSlots.add(new AdSlot(1, ""));
                                defaultSlots.add(new AdSlot(2, ""));
                                defaultSlots.add(new AdSlot(4, ""));
                                break;
                            }
                        case "full_screen_video_ad":
                            {
                                defaultSlots.add(new AdSlot(1, ""));
                                defaultSlots.add(new AdSlot(4, ""));
                                break;
                            }
                        case "reward_video":
                            {
                                defaultSlots.add(new AdSlot(1, ""));
                                defaultSlots.add(new AdSlot(2, ""));
                                defaultSlots.add(new AdSlot(4, ""));
                                break;
                            }
                        case "splash":
                            {
                                defaultSlots.add(new AdSlot(1, ""));
                                defaultSlots.add(new AdSlot(2, ""));
                                defaultSlots.add(new AdSlot(4, ""));
                                break;
                            }
                        default:
                            break;
                    }
                }
                defaultGroups.add(new ArrayList<>(defaultSlots));
            }
            // After a cached ad was shown, hasLoaded is true, so the refill fetches a single ad. A
            // zero effective time, for splash or for the other types, also limits the request to
            // one ad.
            boolean loadMore = !hasLoaded;
            if ("splash".equals(adType)) {
                if (AdManager.Holder.INSTANCE.splashEffectiveTime == 0L) {
                    AdLogger.debug("ad_cache", "mSplashEffectiveTime = 0 , 缓存时间为0,只加载一个广告即可");
                    loadMore = false;
                }
            } else if (AdManager.Holder.INSTANCE.commonEffectiveTime == 0L) {
                AdLogger.debug("ad_cache", "mCommonEffectiveTime = 0 , 缓存时间为0,只加载一个广告即可");
                loadMore = false;
            }
            CacheAdLoader cacheAdLoader = new CacheAdLoader(adCache, this, adType);
            CacheLoadRequest cacheLoadRequest = new CacheLoadRequest(null);
            cacheLoadRequest.loaderCallback = cacheAdLoader;
            cacheLoadRequest.loadMore = loadMore;//是否加载多个广告
            cacheLoadRequest.groups = groups;
            cacheLoadRequest.adType = adType;
            // These checks run after canLoad was cleared, so a throw here leaves this loader
            // unable to load again.
            if (context == null) {
                throw new IllegalArgumentException("CacheAdLoader constructor : context can not be null");
            }
            // Use the application context when loaded ads are kept in the cache
            cacheLoadRequest.context = ("splash".equals(adType)
                    ? AdManager.Holder.INSTANCE.splashEffectiveTime != 0L
                    : AdManager.Holder.INSTANCE.commonEffectiveTime != 0L) ? Global.context : context;
            if (TextUtils.isEmpty(adType)) {
                throw new IllegalArgumentException("CacheAdLoader constructor : mAdType can not be null");
            }
            // A null group list becomes two empty lists. Any non-empty list starts the request
            // from its first group.
            if (cacheLoadRequest.groups == null) {
                cacheLoadRequest.groups = new ArrayList<>();
                cacheLoadRequest.currentGroup = new ArrayList<>();
            }
            if (!CollectionUtils.isEmpty(cacheLoadRequest.groups)) {
                cacheLoadRequest.currentGroup = cacheLoadRequest.groups.get(0);
            }
            cacheLoadRequest.start();
        }
    }

    /**
     * Receives each ad that is obtained; load() calls it for a cached ad. hasLoaded is set even
     * after destroy, so load() still sees that an ad was served. The callback hears of the ad
     * before any display. With showOnLoad set, each holder type gets its bridge listener, and
     * canLoad is cleared just before display. Every type needs an activity, and feed, splash and
     * banner also need a container; otherwise the ad is stored but not shown.
     */
    public void showLoadedAd(AdHolderBase adHolderBase) {
        hasLoaded = true;
        AdLogger.info("AdBridgeLoader", "loadAdSuccess, isDestroyed?: " + destroyed);
        // After onDestroy, the ad is neither stored nor passed to the callback.
        if (destroyed) {
            return;
        }
        ad = adHolderBase;
        if (callback != null) {
            callback.onSuccess(adHolderBase);
        }
        if (showOnLoad) {
            if (adHolderBase instanceof FeedAdHolder) {
                if (container != null) {
                    FeedAdHolder feedAdHolder = (FeedAdHolder) adHolderBase;
                    if (activity != null) {
                        AdLogger.info("AdBridgeLoader", "show feed ad");
                        feedAdHolder.listener = new FeedAdBridge(this);
                        canLoad = false;
                        AdLogger.debug("dev_ad", "mAdShowed = false");
                        feedAdHolder.render(activity);
                    }
                }
            } else if (adHolderBase instanceof InterstitialAdHolder) {
                InterstitialAdHolder interstitialAdHolder = (InterstitialAdHolder) adHolderBase;
                if (activity != null) {
                    AdLogger.info("AdBridgeLoader", "show interstitial ad");
                    interstitialAdHolder.listener = new InterstitialAdBridge(this);
                    canLoad = false;
                    interstitialAdHolder.show(activity);
                }
            } else if (adHolderBase instanceof FullScreenAdHolder) {
                FullScreenAdHolder fullScreenAdHolder = (FullScreenAdHolder) adHolderBase;
                if (activity != null) {
                    AdLogger.info("AdBridgeLoader", "show full_screen_video ad");
                    fullScreenAdHolder.listener = new FullScreenVideoAdBridge(this);
                    canLoad = false;
                    fullScreenAdHolder.show(activity);
                }
            } else if (adHolderBase instanceof RewardVideoAdHolder) {
                RewardVideoAdHolder rewardVideoAdHolder = (RewardVideoAdHolder) adHolderBase;
                if (activity != null) {
                    AdLogger.info("AdBridgeLoader", "show reward_video ad");
                    rewardVideoAdHolder.listener = new RewardVideoAdBridge(this);
                    canLoad = false;
                    rewardVideoAdHolder.show(activity);
                }
            } else if (adHolderBase instanceof SplashAdHolder) {
                SplashAdHolder splashAdHolder = (SplashAdHolder) adHolderBase;
                if (container != null && activity != null) {
                    AdLogger.info("AdBridgeLoader", "show splash ad");
                    splashAdHolder.listener = new SplashAdBridge(this);
                    canLoad = false;
                    splashAdHolder.show(activity, container);
                }
            } else if (adHolderBase instanceof BannerAdHolder) {
                BannerAdHolder bannerAdHolder = (BannerAdHolder) adHolderBase;
                if (activity != null && container != null) {
                    AdLogger.info("AdBridgeLoader", "show banner ad");
                    bannerAdHolder.listener = new BannerAdBridge(this);
                    canLoad = false;
                    AdLogger.debug("dev_ad", "mAdShowed = false");
                    bannerAdHolder.activity = activity;
                    // Only GDT (2) is rendered here, and only when its view is a BannerView.
                    if (bannerAdHolder.adType == 2) {
                        View adView = bannerAdHolder.adView;
                        if (adView instanceof BannerView) {
                            ((BannerView) adView).render();
                        }
                    }
                }
            }
        }
    }

    /**
     * Records only when both trackingKey and the event are non-empty, keyed by trackingKey through
     * the app env config.
     */
    public final void trackEvent(String event) {
        if (!TextUtils.isEmpty(trackingKey) && !TextUtils.isEmpty(event)) {
            AppEnv.EnvConfig envConfig = AppEnv.Holder.INSTANCE.envConfig;
            ((AppEnvConfig) envConfig).recordEvent(trackingKey, event);
        }
    }

    public void trackClick(AdHolderBase adHolderBase) {
        // Example: placement "feed" with prefix "home" gives "home_feed_click_<source name>"; with
        // no prefix it gives "feed_click_<source name>".
        String event = String.format(Locale.getDefault(), "%s_click_%s", adHolderBase.placement, AdSourceNames.nameOf(adHolderBase.adType));
        trackEvent(!TextUtils.isEmpty(eventPrefix) ? eventPrefix + "_" + event : event);
    }

    /**
     * Builds the event the same way as trackClick, with show in place of click, prefixed by
     * eventPrefix when one is set.
     */
    public void trackShow(AdHolderBase adHolderBase) {
        String event = String.format(Locale.getDefault(), "%s_show_%s", adHolderBase.placement, AdSourceNames.nameOf(adHolderBase.adType));
        trackEvent(!TextUtils.isEmpty(eventPrefix) ? eventPrefix + "_" + event : event);
    }

    /**
     * The held ad was shown: track it and tell the listener.
     */
    public void onAdShown(AdHolderBase adHolderBase) {
        trackShow(adHolderBase);
        if (adListener != null) {
            adListener.onAdShown(adHolderBase);
        }
    }

    /**
     * The click is tracked before the listener runs, so it is recorded even if the listener
     * throws.
     */
    public void onAdClicked(AdHolderBase adHolderBase) {
        trackClick(adHolderBase);
        if (adListener != null) {
            adListener.onAdClicked(adHolderBase);
        }
    }

    /**
     * Closes are not tracked; only the listener hears of them.
     */
    public void onAdClosed(AdHolderBase adHolderBase) {
        if (adListener != null) {
            adListener.onAdClosed(adHolderBase);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || AdBridgeLoader.class != o.getClass()) return false;
        AdBridgeLoader that = (AdBridgeLoader) o;
        if (sequence != that.sequence) return false;
        return pos != null ? pos.equals(that.pos) : that.pos == null;
    }

    @Override
    public int hashCode() {
        // sequence is below 10000, so the shift term is 0 and the hash is sequence * 31 plus the
        // pos hash. For sequence 42 and a null pos, the hash is 1302.
        int result = (int) (sequence ^ (sequence >>> 32));
        result = 31 * result + (pos != null ? pos.hashCode() : 0);
        return result;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Marks destroyed first so that a later showLoadedAd drops its ad. It then drops the
        // references to the context, activity, container and callback, and releases the held ad.
        destroyed = true;
        context = null;
        activity = null;
        container = null;
        callback = null;
        if (ad != null) {
            ad.release();
            ad = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // canLoad is cleared once a load starts, so this reloads only if load() returned early
        // before, for example on a missing or disabled config.
        if (loadOnResume) {
            load();
        }
    }

    /**
     * Every method does nothing by default, so a subclass overrides only the events it needs.
     * Within this class, only the shown, clicked and closed events are forwarded, by onAdShown,
     * onAdClicked and onAdClosed.
     */
    public static class AdListener {
        public void onAdShown(AdHolderBase adHolderBase) {
        }

        public void onAdClicked(AdHolderBase adHolderBase) {
        }

        public void onAdClosed(AdHolderBase adHolderBase) {
        }

        public void onAdSkipped(AdHolderBase adHolderBase) {
        }

        public void onAdRewarded(AdHolderBase adHolderBase) {
        }

        public void onAdViewAttached(AdHolderBase adHolderBase, View view) {
        }
    }
}
