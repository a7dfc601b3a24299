package core.app.main.config;

import org.json.JSONObject;

/**
 * The online configuration: the last JSON the ad server sent, empty before any.
 */
public class AppConfig {
    public static final AppConfig instance = new AppConfig();

    public JSONObject json = new JSONObject();

    public JSONObject json() {
        return json;
    }

    public void update(JSONObject json) {
        this.json = json;
    }
}
