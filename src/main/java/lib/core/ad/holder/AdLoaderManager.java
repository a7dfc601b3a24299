/*
 * preload first applies the string stored under KEY_CONFIG, or else the server's default JSON. If
 * a server is set and enabled, it then fetches a URL built from the server's format and the app
 * token on the IO pool. A successful body is applied on the main thread and saved only when apply
 * accepts it, so invalid JSON never replaces the stored copy. apply gives one parsed JSONObject to
 * AdManager, AdSwitchConfig and the online AppConfig.
 */
package lib.core.ad.holder;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import app.common.config.AdSwitchConfig;
import lib.base.ad.holder.AdManager;
import lib.core.base.storage.SpStore;
import lib.core.base.thread.MainThread;
import lib.core.base.thread.ThreadPools;
import lib.core.base.util.log.LogUtil;
import lib.core.sdk.SdkSetup;
import lib.core.sdk.data.token.TokenConfig;
import lib.core.sdk.server.AdServerConfig;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Gets the ad configuration: at once the one kept from the last start, then, off the main thread,
 * the ad server's, which is applied on the main thread and kept for the next start.
 */
public class AdLoaderManager {
    public static final AdLoaderManager instance = new AdLoaderManager();
    public static final String KEY_CONFIG = "sp_ad_server_config";

    public static AdLoaderManager getInstance() {
        return instance;
    }

    public void preload() {
        AdServerConfig server = SdkSetup.current.adServer;
        // A stored string wins over defaultJson; with no server and nothing stored, nothing is
        // applied.
        String kept = SpStore.prefs("app").getString(KEY_CONFIG, server == null ? null : server.defaultJson);
        if (kept != null) {
            apply(kept);
        }
        // A missing or disabled server stops here, after the local apply, so no request is made.
        if (server == null || !server.enabled) {
            return;
        }
        final Request request = new Request.Builder().url(String.format(server.urlFormat, TokenConfig.instance.getToken())).build();
        ThreadPools.io().execute(new Runnable() {
            @Override
            public void run() {
                try (Response response = SdkSetup.current.httpClient.newCall(request).execute()) {
                    // The body is read before the status check, inside try-with-resources that
                    // closes the response; a failed status is dropped without a log.
                    final String body = response.body().string();
                    if (response.isSuccessful()) {
                        MainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                if (apply(body)) {
                                    SpStore.prefs("app").edit().putString(KEY_CONFIG, body).apply();
                                }
                            }
                        });
                    }
                } catch (IOException e) {
                    // Network failures are only logged; the configuration applied from storage
                    // stays in effect.
                    LogUtil.error("ad_config", e);
                }
            }
        });
    }

    /**
     * Hands the configuration to AdManager, AdSwitchConfig and the online AppConfig; false when it
     * is not JSON.
     */
    public boolean apply(String text) {
        try {
            JSONObject json = new JSONObject(text);
            AdManager.Holder.INSTANCE.update(json);
            AdSwitchConfig.instance.update(json);
            core.app.main.config.AppConfig.instance.update(json);
            return true;
        } catch (JSONException e) {
            LogUtil.error("ad_config", e);
            return false;
        }
    }
}
