// Stand-in for the GDT (Tencent) ad SDK: a loaded reward video expires 30 minutes after its load on
// the elapsed-realtime clock; showing reports the show, later acts come only through the listener
// it keeps.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.os.SystemClock;

import com.qq.e.comm.listener.ADListener;
import com.qq.e.comm.listener.ADLoading;
import com.qq.e.comm.util.VideoAdValidity;

public class RewardVideoAD {
    public static final long VALID_TIME = 30 * 60 * 1000L;

    public final String posId;
    public final ADListener listener;
    public long expireTimestamp;
    public boolean shown;

    public RewardVideoAD(String posId, ADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        ADLoading.load(posId, () -> expireTimestamp = SystemClock.elapsedRealtime() + VALID_TIME, listener);
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public VideoAdValidity checkValidity() {
        if (shown) {
            return VideoAdValidity.SHOWED;
        }
        return SystemClock.elapsedRealtime() > expireTimestamp ? VideoAdValidity.OVERDUE : VideoAdValidity.VALID;
    }

    public void showAD(Activity activity) {
        shown = true;
        listener.onADExposure();
    }
}
