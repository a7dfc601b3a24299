// Stand-in for the Pangle (ByteDance) ad SDK: the dislike callback of an express ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);
    }
}
