package lib.clean.app.util.crash;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

import base.core.app.global.Global;
import lib.core.base.util.log.LogUtil;

/**
 * Catches the known system crashes: a crash whose text holds a fragment of the map is kept from
 * killing the app, and when the fragment maps to true the page it broke is closed too. Any other
 * crash goes on to the handler that was there before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Map<String, Boolean> handled;
    public final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    public CrashHandler(Map<String, Boolean> handled) {
        this.handled = handled;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        String text = Log.getStackTraceString(e);
        for (Map.Entry<String, Boolean> entry : handled.entrySet()) {
            if (text.contains(entry.getKey())) {
                LogUtil.error("crash", e);
                Activity top = Global.getTopActivity();
                if (entry.getValue() && top != null) {
                    top.finish();
                }
                return;
            }
        }
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
