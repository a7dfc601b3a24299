/*
 * Posts runnables to the main looper's queue; they run later on the main thread, even when posted
 * from the main thread itself.
 */
package lib.core.base.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * The main looper's handler.
 */
public class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }
}
