package lib.clean.app.init;

import lib.core.base.storage.SpStore;
import lib.core.base.thread.ThreadPools;

/**
 * Main-process work done early: the preference stores are read off the main thread, so that the
 * first reads on it do not wait for the disk.
 */
public class PreloadTasks {
    public static void run() {
        ThreadPools.io().execute(new Runnable() {
            @Override
            public void run() {
                SpStore.prefs("app").getAll();
                SpStore.prefs(null).getAll();
            }
        });
    }
}
