/*
 * Opens private SharedPreferences by store name, with shortcuts for reading ints and booleans and
 * for writing booleans. getInt without a store, and getBoolean, read the default store; putBoolean
 * saves asynchronously through apply.
 */
package lib.core.base.storage;

import android.content.Context;
import android.content.SharedPreferences;

import base.core.app.global.Global;

/**
 * SharedPreferences by store name; a null store is the app's default one.
 */
public class SpStore {
    public static final String DEFAULT_STORE = "default";

    public static SharedPreferences prefs(String store) {
        // Global.context must be set before any call.
        return Global.context.getSharedPreferences(store == null ? DEFAULT_STORE : store, Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defValue) {
        return getInt(key, defValue, null);
    }

    public static int getInt(String key, int defValue, String store) {
        return prefs(store).getInt(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs(null).getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value, String store) {
        prefs(store).edit().putBoolean(key, value).apply();
    }
}
