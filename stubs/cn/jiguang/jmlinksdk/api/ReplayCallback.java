// Stand-in for the JMLink deep-link SDK, which is not served here: the result of a replay.
package cn.jiguang.jmlinksdk.api;

public interface ReplayCallback {
    void onSuccess();

    void onFailed();
}
