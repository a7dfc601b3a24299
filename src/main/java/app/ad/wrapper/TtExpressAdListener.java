/*
 * Relays Pangle express feed ad events to the owning FeedAdHolder. Each callback logs first and
 * then calls the matching holder method.
 */
package app.ad.wrapper;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.common.click.AdClickMonitor;
import lib.base.framework.util.log.AdLogger;

/**
 * Forwards Pangle feed events. Pangle views are wrapped here, once rendered.
 */
public class TtExpressAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final FeedAdHolder owner;
    /**
     * Kept only so that the click handler can read the ad's interaction type.
     */
    public final TTNativeExpressAd ttAd;

    public TtExpressAdListener(FeedAdHolder owner, TTNativeExpressAd ttAd) {
        this.owner = owner;
        this.ttAd = ttAd;
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        AdLogger.log("ad_log", "tt feed render success");
        // Wrapping runs before the holder is told that the ad has rendered.
        owner.wrapWithCloseButton(view);
        owner.onRenderSuccess();
    }

    @Override
    public void onAdShow(View view, int type) {
        AdLogger.log("ad_log", "tt feed show");
        owner.onAdShown();
    }

    @Override
    public void onAdClicked(View view, int type) {
        AdLogger.log("ad_log", "tt feed clicked");
        if (AdClickMonitor.instance.getCallback() != null) {
            // The click counts as a download click only when the ad's interaction type is the
            // download type. The tracker keeps only the value from the latest click.
            AdClickMonitor.instance.getCallback().notifyAdClick(ttAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD);
        }
        owner.onAdClicked();
    }
}
