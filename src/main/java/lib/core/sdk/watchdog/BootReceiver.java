/*
 * Reads WatchDog's callback at delivery time and calls onBootCompleted only for the boot action;
 * its boolean result is ignored.
 */
package lib.core.sdk.watchdog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands BOOT_COMPLETED to WatchDog's callback.
 */
public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        WatchDogCallback callback = WatchDog.getInstance().callback;
        // Any other action, or a missing callback, is dropped without effect.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) && callback != null) {
            callback.onBootCompleted();
        }
    }
}
