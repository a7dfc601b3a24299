package lib.clean.app.util.token;

import android.content.SharedPreferences;

import java.util.UUID;

import lib.core.base.storage.SpStore;

/**
 * The app token: made once per install and kept in store "app".
 */
public class TokenProvider {
    public String getToken() {
        SharedPreferences prefs = SpStore.prefs("app");
        String token = prefs.getString("sp_app_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("sp_app_token", token).apply();
        }
        return token;
    }
}
