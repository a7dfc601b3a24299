package lib.core.base;

import android.app.Activity;

/**
 * What the base library asks of the app.
 */
public interface AppHook {
    /**
     * Asked before a page is created; false when the page must not go on.
     */
    boolean checkPrivacy(Activity activity);

    void onAppStateChanged(boolean isBackground);
}
