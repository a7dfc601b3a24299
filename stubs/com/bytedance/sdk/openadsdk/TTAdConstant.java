// Stand-in for the Pangle (ByteDance) ad SDK, which is not served here: the constants the app reads.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int INTERACTION_TYPE_DOWNLOAD = 4;
}
