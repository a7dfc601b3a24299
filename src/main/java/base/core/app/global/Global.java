package base.core.app.global;

import android.app.Activity;
import android.content.Context;

import lib.core.base.config.AppConfig;
import lib.core.base.config.InstanceFactory;
import lib.core.base.util.lifecycle.ActivityStack;
import okhttp3.OkHttpClient;

/**
 * Process-wide holder of the application context and the app's configuration.
 */
public class Global {
    public static Context context;
    public static AppConfig config;
    public static InstanceFactory instanceFactory;

    public static OkHttpClient httpClient;

    /**
     * The app's shared HTTP client.
     */
    public static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }

    public static Activity getTopActivity() {
        return ActivityStack.instance.top();
    }

    /**
     * Clears the globals, so that the next start in this process begins clean.
     */
    public static void release() {
        context = null;
        config = null;
        instanceFactory = null;
        ActivityStack.instance.activities.clear();
    }
}
