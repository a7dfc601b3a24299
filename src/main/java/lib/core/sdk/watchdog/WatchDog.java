/*
 * One settings object per process, created through its holder class, whose public fields the app
 * fills before start(). start runs the callback's prepare when one is set and then marks started;
 * none of the other flags are read here.
 */
package lib.core.sdk.watchdog;

import android.content.Context;

import lib.clean.app.init.DaemonAccountProvider;

/**
 * Keep-alive settings. start() prepares through the callback; BootReceiver hands it the boot.
 */
public class WatchDog {
    public static class Holder {
        /**
         * The JVM creates INSTANCE once, the first time Holder is used.
         */
        public static final WatchDog INSTANCE = new WatchDog();
    }

    public Context context;
    public boolean integrationDaemon;
    public boolean integrationGuard;
    public boolean integrationPushService;
    public String accountType;
    public String accountAuthority;
    public boolean integrationSync;
    public boolean integrationSocket;
    public Object socketConfig;
    public Object socketExtra;
    public boolean keepAlive;
    public boolean vmProcessStart;
    public boolean autoSetWallpaper;
    public boolean runInBackground;
    public boolean enableLog;
    public WatchDogCallback callback;
    public DaemonAccountProvider accountProvider;
    public boolean started;

    public static WatchDog getInstance() {
        return Holder.INSTANCE;
    }

    public void start() {
        if (callback != null) {
            callback.prepare();
        }
        // started becomes true even without a callback, and a second call runs prepare again.
        started = true;
    }
}
