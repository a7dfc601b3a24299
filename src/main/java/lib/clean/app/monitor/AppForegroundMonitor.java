/*
 * Tracks foreground state from activity start and stop callbacks. Each start raises a counter and
 * marks the app foreground; each stop lowers the counter and marks it background once the counter
 * is zero or below. setBackground tells BaseLib.appHook only when the state really changes, so
 * repeated starts report once. getCallbacks returns the object itself, for registration with the
 * application.
 */
package lib.clean.app.monitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import base.core.app.global.Global;
import lib.core.base.BaseLib;

/**
 * Counts started pages; the app is in the background while none is started. Each change is told
 * to the app hook.
 */
public class AppForegroundMonitor implements Application.ActivityLifecycleCallbacks {
    public int startedCount;
    /**
     * Starts true, so the first started page reports a change to foreground.
     */
    public boolean background = true;

    public static AppForegroundMonitor getInstance() {
        return Global.instanceFactory.get(AppForegroundMonitor.class);
    }

    public Application.ActivityLifecycleCallbacks getCallbacks() {
        return this;
    }

    public void setBackground(boolean background) {
        if (this.background != background) {
            this.background = background;
            if (BaseLib.appHook != null) {
                BaseLib.appHook.onAppStateChanged(background);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        setBackground(false);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // With two pages started, one stop leaves the count at 1 and the app stays foreground; the
        // second stop reaches 0 and reports background.
        setBackground(startedCount <= 0);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
