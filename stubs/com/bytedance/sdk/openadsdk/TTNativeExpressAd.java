// Stand-in for the Pangle (ByteDance) ad SDK: an express feed ad is a plain view. render reports
// render and show; clicks and dislikes come only through the listeners it keeps.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderSuccess(View view, float width, float height);
    }

    public final View view;
    public int interactionType = 3;
    public ExpressAdInteractionListener listener;
    public TTAdDislike.DislikeInteractionCallback dislikeCallback;
    public boolean destroyed;

    public TTNativeExpressAd(Context context) {
        view = new View(context);
        view.setMinimumHeight(300);
        view.setBackgroundColor(Color.LTGRAY);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void render() {
        listener.onRenderSuccess(view, -1, -2);
        listener.onAdShow(view, interactionType);
    }

    public void destroy() {
        destroyed = true;
    }
}
