package app.frequency;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the shows of each ad type key in this process.
 */
public class AdFrequencyManager {
    public static AdFrequencyManager instance = new AdFrequencyManager();

    public final Map<String, Integer> counts = new HashMap<>();

    public void recordShow(String key) {
        counts.put(key, getCount(key) + 1);
    }

    public int getCount(String key) {
        Integer count = counts.get(key);
        return count == null ? 0 : count;
    }
}
