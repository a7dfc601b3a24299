package core.app.main.module.result.item;

import com.superclean.lightning.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The result list's data: the app's features, and the items the online config sent.
 */
public class ResultDataHolder {
    public static final String[] FEATURE_ACTIONS = {"cooling", "one_key_speed", "notification_clean", "deep_clean"};
    public static final int[] FEATURE_TYPES = {6, 5, 4, 7};
    public static final int[] FEATURE_NAMES = {R.string.function_cooling, R.string.function_boost_phone, R.string.function_push, R.string.function_deep_speed};

    public static final ResultDataHolder instance = new ResultDataHolder();

    /**
     * Null while the online config has no "result_items".
     */
    public List<ResultItem> cachedItems;

    public static ResultDataHolder getInstance() {
        return instance;
    }

    /**
     * The feature type of an action; 0 for none.
     */
    public int featureType(String action) {
        for (int i = 0; i < FEATURE_ACTIONS.length; i++) {
            if (FEATURE_ACTIONS[i].equals(action)) {
                return FEATURE_TYPES[i];
            }
        }
        return 0;
    }

    public void load(JSONObject config) {
        JSONArray items = config.optJSONArray("result_items");
        if (items == null) {
            cachedItems = null;
            return;
        }
        cachedItems = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            cachedItems.add(DownloadItem.fromJson(items.optJSONObject(i)));
        }
    }
}
