package app.ad.wrapper;

import android.os.SystemClock;

import lib.base.ad.holder.AdManager;
import lib.core.ad.holder.AdHolder;

/**
 * One loaded SDK ad: adType is the SDK (1 Pangle, 2 GDT, 4 Kuaishou), placement the ad type key.
 */
public abstract class AdHolderBase extends AdHolder {
    public Object ad;
    public int adType;
    public String placement;
    public final long loadTime = SystemClock.elapsedRealtime();

    public AdHolderBase(String placement) {
        this.placement = placement;
    }

    public boolean isReady() {
        return ad != null;
    }

    /**
     * Ready and no older than the effective time of its type, so it may still be taken from the
     * cache.
     */
    public boolean isAvailable() {
        AdManager adManager = AdManager.Holder.INSTANCE;
        long effectiveTime = "splash".equals(placement) ? adManager.splashEffectiveTime : adManager.commonEffectiveTime;
        return isReady() && SystemClock.elapsedRealtime() - loadTime <= effectiveTime;
    }

    public abstract void release();
}
