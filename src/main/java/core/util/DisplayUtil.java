/*
 * Static helpers that read the display density and the active network, show short toasts and test
 * for installed packages; every one but dp2px needs Global.context set first.
 */
package core.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import base.core.app.global.Global;

/**
 * Screen, network, toast and package helpers.
 */
public class DisplayUtil {
    public static int dp2px(Context context, float dp) {
        // Multiplies by density and rounds: 10 dp at density 2.75 is 27.5, giving 28 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static NetworkInfo activeNetwork() {
        return ((ConnectivityManager) Global.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        // The active network is null with no connection, which both checks treat as false.
        NetworkInfo network = activeNetwork();
        return network != null && network.isConnected();
    }

    public static boolean isWifiConnected() {
        NetworkInfo network = activeNetwork();
        return network != null && network.isConnected() && network.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static void showToast(int textRes) {
        Toast.makeText(Global.context, textRes, Toast.LENGTH_SHORT).show();
    }

    public static void showToastText(String text) {
        Toast.makeText(Global.context, text, Toast.LENGTH_SHORT).show();
    }

    public static boolean isPackageInstalled(String packageName) {
        // A missing package throws NameNotFoundException, which maps to false.
        try {
            Global.context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
