/*
 * Keeps extra loaded ads in one list per ad type key, in the order they arrive.
 */
package lib.base.ad.cache;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import app.ad.wrapper.AdHolderBase;

/**
 * Ads loaded beyond the first, per ad type key, for later loads.
 */
public class AdCache {
    public static class Holder {
        public static final AdCache INSTANCE = new AdCache();
    }

    public final Map<String, LinkedList<AdHolderBase>> pools = new HashMap<>();

    public void put(String key, AdHolderBase holder) {
        // The first put for a key makes its list, so a key maps to a list only after an ad has
        // been put under it.
        LinkedList<AdHolderBase> pool = pools.get(key);
        if (pool == null) {
            pool = new LinkedList<>();
            pools.put(key, pool);
        }
        pool.add(holder);
    }

    /**
     * Only releases the holder; the pools are left as they are.
     */
    public void recycle(AdHolderBase holder) {
        holder.release();
    }
}
