package lib.base.ad.config;

import java.util.List;

/**
 * One ad position: its switch and the weighted ad types it may show.
 */
public class AdConfig {
    public boolean enabled;
    public List<Item> items;

    public boolean isEnabled() {
        return enabled;
    }

    public static class Item {
        /**
         * The ad type key, such as "splash" or "feed".
         */
        public String adId;
        public int weight;
    }
}
