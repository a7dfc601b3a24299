package lib.clean.app.init;

import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.webkit.WebView;

import base.core.app.global.Global;

public class AppPatches {
    /**
     * Android 9+ refuses one WebView data folder in two processes: other processes get their own.
     */
    public static void apply() {
        String processName = Global.config.processName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !TextUtils.equals(processName, Global.config.packageName)) {
            WebView.setDataDirectorySuffix(processName.substring(processName.indexOf(':') + 1));
        }
    }

    /**
     * Debug builds log main-thread disk and network access.
     */
    public static void applyDebug() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
    }
}
