package core.app.main.module.result.item.web;

import org.json.JSONObject;

import core.app.main.config.AppConfig;

/**
 * The web page under a result list, from the online config's "result_urls" by type; null for none.
 */
public class ResultUrlProvider {
    public static String forType(int resultType) {
        JSONObject urls = AppConfig.instance.json().optJSONObject("result_urls");
        return urls == null ? null : urls.optString(String.valueOf(resultType), null);
    }
}
