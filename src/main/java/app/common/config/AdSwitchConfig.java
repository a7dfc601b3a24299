package app.common.config;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Ad feature switches from the online config: "switches" maps a feature to how many times it may
 * be shown; 0 turns it off.
 */
public class AdSwitchConfig {
    public static AdSwitchConfig instance = new AdSwitchConfig();

    public final Map<String, Integer> limits = new HashMap<>();
    public final Map<String, Integer> shown = new HashMap<>();

    public void update(JSONObject json) {
        limits.clear();
        JSONObject switches = json.optJSONObject("switches");
        if (switches == null) {
            return;
        }
        Iterator<String> keys = switches.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            limits.put(key, switches.optInt(key));
        }
    }

    /**
     * A feature the config does not name takes the default.
     */
    public boolean isEnabled(String key, boolean def) {
        Integer limit = limits.get(key);
        if (limit == null) {
            return def;
        }
        Integer count = shown.get(key);
        return (count == null ? 0 : count) < limit;
    }

    public void markShown(String key) {
        Integer count = shown.get(key);
        shown.put(key, count == null ? 1 : count + 1);
    }
}
