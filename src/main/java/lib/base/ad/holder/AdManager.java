/*
 * Parses the ad server's JSON into positions, slot groups for three user sets, and numeric limits.
 * Each update replaces everything it reads. getConfig then looks positions up by name, and
 * getShowCount asks AdFrequencyManager how often a key has been shown.
 */
package lib.base.ad.holder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.frequency.AdFrequencyManager;
import lib.base.ad.config.AdConfig;
import lib.base.ad.config.AdSlot;

/**
 * The ad configuration from the ad server: positions, slot groups per ad type key, limits and
 * how long cached ads stay valid (ms, 0 for no caching).
 */
public class AdManager {
    public static class Holder {
        public static final AdManager INSTANCE = new AdManager();
    }

    /**
     * Keyed by position name; empty until the first update that has "positions".
     */
    public final Map<String, AdConfig> configs = new HashMap<>();
    /**
     * Each of the three maps goes from type key to ordered slot groups, the shape CacheLoadRequest
     * walks group by group.
     */
    public final Map<String, List<List<AdSlot>>> goldenGroups = new HashMap<>();
    public final Map<String, List<List<AdSlot>>> newUserGroups = new HashMap<>();
    public final Map<String, List<List<AdSlot>>> oldUserGroups = new HashMap<>();
    public int goldenShowLimit;
    public long newUserHours;
    public long splashEffectiveTime;
    public long commonEffectiveTime;

    /**
     * Returns null for a position the last update did not name.
     */
    public AdConfig getConfig(String pos) {
        return configs.get(pos);
    }

    /**
     * Reads the count AdFrequencyManager keeps, such as the shows BannerAdHolder records under its
     * placement.
     */
    public int getShowCount(String key) {
        return AdFrequencyManager.instance.getCount(key);
    }

    public void update(JSONObject json) {
        // Positions are cleared even when the new JSON has none, so an update without "positions"
        // leaves no position configured.
        configs.clear();
        JSONObject positions = json.optJSONObject("positions");
        if (positions != null) {
            Iterator<String> names = positions.keys();
            while (names.hasNext()) {
                String name = names.next();
                JSONObject position = positions.optJSONObject(name);
                AdConfig config = new AdConfig();
                config.enabled = position.optBoolean("enabled");
                config.items = new ArrayList<>();
                JSONArray items = position.optJSONArray("items");
                // A missing "items" array leaves an empty item list, not null.
                for (int i = 0; items != null && i < items.length(); i++) {
                    AdConfig.Item item = new AdConfig.Item();
                    item.adId = items.optJSONObject(i).optString("adId");
                    // A missing weight reads as 0.
                    item.weight = items.optJSONObject(i).optInt("weight");
                    config.items.add(item);
                }
                configs.put(name, config);
            }
        }
        readGroups(json.optJSONObject("golden"), goldenGroups);
        readGroups(json.optJSONObject("new_user"), newUserGroups);
        readGroups(json.optJSONObject("old_user"), oldUserGroups);
        // Missing numbers read as 0, which for the effective times means no caching.
        goldenShowLimit = json.optInt("golden_show_limit");
        newUserHours = json.optLong("new_user_hours");
        splashEffectiveTime = json.optLong("splash_effective_time");
        commonEffectiveTime = json.optLong("common_effective_time");
    }

    /**
     * {"feed": [[{"source": 1, "id": "..."}, ...], ...]}: per type key, groups of slots.
     */
    public static void readGroups(JSONObject json, Map<String, List<List<AdSlot>>> out) {
        // Cleared first, so a missing section empties the map rather than keeping the old groups.
        out.clear();
        if (json == null) {
            return;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONArray groups = json.optJSONArray(key);
            List<List<AdSlot>> list = new ArrayList<>();
            // A group entry that is not an array still becomes a group, an empty one, so [[],
            // [slot]] gives two groups with the first empty.
            for (int i = 0; groups != null && i < groups.length(); i++) {
                JSONArray slots = groups.optJSONArray(i);
                List<AdSlot> group = new ArrayList<>();
                for (int j = 0; slots != null && j < slots.length(); j++) {
                    JSONObject slot = slots.optJSONObject(j);
                    // The source number goes into sourceType. A missing "source" reads as 0, which
                    // loadNext treats as an unknown source.
                    group.add(new AdSlot(slot.optInt("source"), slot.optString("id")));
                }
                list.add(group);
            }
            out.put(key, list);
        }
    }
}
