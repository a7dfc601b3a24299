/*
 * Wraps one SDK feed ad (TTNativeExpressAd, NativeExpressADView or KsFeedAd) so the rest of the
 * app can render, track and release it by ad type alone. render stores the context, attaches
 * per-SDK listeners that hold this holder, and for types 2 and 4 builds adView through
 * wrapWithCloseButton, which needs context to be set first. onRenderSuccess, onAdShown, onAdHidden
 * and onAdClicked are the entry points for those listeners. They fan out to frequency records,
 * stats reporting and the FeedAdListener.
 */
package app.ad.wrapper;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsFeedAd;
import com.talrobex.ad.view.FakeCloseImageView;
import com.qq.e.ads.nativ.NativeExpressADView;

import app.ad.listener.FeedAdListener;
import app.ad.stat.AdStatCallback;
import app.ad.stat.AdStatManager;
import app.common.config.AdSwitchConfig;
import app.frequency.AdFrequencyManager;
import app.stat.AdStatReporter;
import core.util.DisplayUtil;

// ad types: 1 = Pangle, 2 = GDT, 4 = Kuaishou
public class FeedAdHolder extends AdHolderBase {

    /**
     * Receives render, show, hide and click events; every forwarding method checks it for null, so
     * it may be left unset.
     */
    public FeedAdListener listener;

    /**
     * Set by render and cleared by release; wrapWithCloseButton and getFeedView build views with
     * it, so render must run before either.
     */
    public Context context;
    public View adView;

    /**
     * Set only by wrapWithCloseButton; together with exposureReported it makes onAdShown send the
     * btn_show stat once per wrap rather than once per show.
     */
    public boolean hasCloseButton;
    public boolean exposureReported;

    /**
     * Type-only constructor that leaves ad unset, so render and release do nothing until a
     * matching SDK object is assigned. No typed constructor exists for NativeExpressADView, so
     * type 2 holders start here.
     */
    public FeedAdHolder(int type, String placement) {
        super(placement);
        adType = type;
    }

    public FeedAdHolder(TTNativeExpressAd ad, String placement) {
        super(placement);
        this.ad = ad;
        this.adType = 1;
    }

    public FeedAdHolder(KsFeedAd ad, String placement) {
        super(placement);
        this.ad = ad;
        this.adType = 4;
    }

    @Override
    public void release() {
        // Dropped first so the holder stops referencing an Activity context once released.
        context = null;
        // Only the TT and GDT objects get destroy(); a KsFeedAd is simply dropped when ad is
        // nulled below.
        if (adType == 1) {
            if (ad instanceof TTNativeExpressAd) {
                ((TTNativeExpressAd) ad).destroy();
            }
        } else if (adType == 2) {
            if (ad instanceof NativeExpressADView) {
                ((NativeExpressADView) ad).destroy();
            }
        }
        ad = null;
    }

    public final void wrapWithCloseButton(View view) {
        // When the feed switch reports false, the SDK view is used as is and hasCloseButton keeps
        // whatever value it had.
        if (!AdSwitchConfig.instance.isEnabled("feed", false)) {
            adView = view;
            return;
        }
        FrameLayout adContainer = new FrameLayout(context);
        // The ad fills the width and sizes its own height; the FakeCloseImageView added later is
        // drawn above it because FrameLayout stacks children in add order.
        adContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams btnParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = DisplayUtil.dp2px(context, 13.0F);
        btnParams.rightMargin = margin;
        // Every type except 2 anchors the view bottom-right; type 2 takes the top-right branch,
        // with the same 13 dp right inset in both cases.
        if (adType != 2) {
            btnParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            btnParams.bottomMargin = margin;
        } else {
            // GDT ads get the button in the top right corner
            btnParams.gravity = Gravity.RIGHT | Gravity.TOP;
            btnParams.topMargin = margin;
        }
        FakeCloseImageView closeImageView = new FakeCloseImageView(context, "feed_ad");
        adContainer.addView(closeImageView, btnParams);
        hasCloseButton = true;
        // Resetting this means a rewrapped holder reports btn_show again on its next show.
        exposureReported = false;
        adView = adContainer;
    }

    public void render(final Context context) {
        this.context = context;
        if (adType == 1) {
            if (ad instanceof TTNativeExpressAd) {
                TTNativeExpressAd ad = (TTNativeExpressAd) this.ad;
                // Listeners are attached before ad.render() so render and interaction callbacks
                // reach this holder; the dislike callback needs an Activity, so a plain Context
                // skips it.
                ad.setExpressInteractionListener(new TtExpressAdListener(this, ad));
                if (context instanceof Activity) {
                    ad.setDislikeCallback((Activity) context, new TtDislikeCallback(this));
                }
                ad.render();
            }
        } else if (adType == 2) {
            if (ad instanceof NativeExpressADView) {
                NativeExpressADView ad = (NativeExpressADView) this.ad;
                // The GDT view is wrapped before ad.render() is called, so adView is already set
                // by then.
                wrapWithCloseButton(ad);
                ad.render();
            }
        } else if (adType == 4) {
            if (ad instanceof KsFeedAd) {
                KsFeedAd ad = (KsFeedAd) this.ad;
                ad.setAdInteractionListener(new KsFeedAdInteractionListener(this));
                // getFeedView uses this.context assigned at the top of this method; no SDK render
                // call follows, so success is reported immediately after wrapping.
                wrapWithCloseButton(ad.getFeedView(this.context));
                onRenderSuccess();
            }
        }
    }

    public void onRenderSuccess() {
        if (listener != null) {
            listener.onRenderSuccess(this);
        }
    }

    public void onAdShown() {
        // Frequency is recorded on every show, before the one-time btn_show check and the stats
        // and listener calls.
        AdFrequencyManager.instance.recordShow(placement);
        if (hasCloseButton && !exposureReported) {
            AdStatCallback callback = AdStatManager.instance.callback;
            if (callback != null) {
                ((AdStatReporter) callback).onEvent("feed_ad", "btn_show");
            }
            exposureReported = true;
        }
        // markShown is recorded only while the feed switch is on.
        if (AdSwitchConfig.instance.isEnabled("feed", false)) {
            AdSwitchConfig.instance.markShown("feed");
        }
        // The callback is cast to AdStatReporter, so any other AdStatCallback implementation would
        // throw ClassCastException here.
        AdStatCallback callback = AdStatManager.instance.callback;
        if (callback != null) {
            ((AdStatReporter) callback).onAdShow(this);
        }
        if (listener != null) {
            listener.onAdShown(this);
        }
    }

    public void onAdHidden() {
        if (listener != null) {
            listener.onAdHidden(this);
        }
    }

    /**
     * Reports a click, stats first and then the listener.
     */
    public void onAdClicked() {
        AdStatCallback callback = AdStatManager.instance.callback;
        if (callback != null) {
            ((AdStatReporter) callback).onAdClick(this);
        }
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }
}
