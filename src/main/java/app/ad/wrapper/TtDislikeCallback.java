package app.ad.wrapper;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import lib.base.framework.util.log.AdLogger;

/**
 * A dislike reason picked by the user hides the Pangle feed ad.
 */
public class TtDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final FeedAdHolder owner;

    public TtDislikeCallback(FeedAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(int position, String value) {
        AdLogger.log("ad_log", "tt feed dislike " + value);
        owner.onAdHidden();
    }
}
