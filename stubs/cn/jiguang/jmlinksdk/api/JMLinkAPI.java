// Stand-in for the JMLink deep-link SDK, which is not served here. No route is registered, so a
// routed link is only kept; with no link server, no link is pending and a replay fails.
package cn.jiguang.jmlinksdk.api;

import android.net.Uri;

public class JMLinkAPI {
    public static final JMLinkAPI instance = new JMLinkAPI();

    public Uri routed;

    public static JMLinkAPI getInstance() {
        return instance;
    }

    public void router(Uri uri) {
        routed = uri;
    }

    public void replay(ReplayCallback callback) {
        callback.onFailed();
    }
}
