package core.app.main.module.result.item;

import android.content.Context;
import android.content.Intent;

import com.galneto.cleaner.business.result.FunctionGuideActivity;
import com.talrobex.function.download.mgr.DownloadTask;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A recommended row: an app to download, a link to open, or another feature of the app.
 */
public class DownloadItem extends ResultItem {
    public String action;
    public String name;
    public String statKey;
    public String url;
    public boolean useSystemBrowser;
    public DownloadTask downloadTask;

    public DownloadItem(String action, String name) {
        this.action = action;
        this.name = name;
        this.statKey = "item_" + action;
    }

    /**
     * An item of the online config's "result_items".
     */
    public static DownloadItem fromJson(JSONObject json) {
        DownloadItem item = new DownloadItem(json.optString("action"), json.optString("name"));
        item.statKey = json.optString("statKey", item.statKey);
        item.url = json.optString("url", null);
        item.useSystemBrowser = json.optBoolean("useSystemBrowser");
        if ("download".equals(item.action)) {
            item.downloadTask = new DownloadTask(item.name, json.optString("packageName"), item.url);
        }
        return item;
    }

    /**
     * The app's other features, for a result page of this type.
     */
    public static List<ResultItem> buildDefaultItems(Context context, int resultType) {
        List<ResultItem> items = new ArrayList<>();
        for (int i = 0; i < ResultDataHolder.FEATURE_ACTIONS.length; i++) {
            if (ResultDataHolder.FEATURE_TYPES[i] != resultType) {
                items.add(new DownloadItem(ResultDataHolder.FEATURE_ACTIONS[i], context.getString(ResultDataHolder.FEATURE_NAMES[i])));
            }
        }
        return items;
    }

    /**
     * Opens the guide of a feature; null for an action the app has no page for.
     */
    public static Intent createIntent(String action) {
        int type = ResultDataHolder.getInstance().featureType(action);
        int guide = type == 6 ? 10002 : type == 5 ? 10003 : type == 4 ? 10004 : 0;
        return guide == 0 ? null : FunctionGuideActivity.createIntent(guide, null);
    }
}
