/*
 * Checks that CrashHandler, given a map from message text to a flag, finishes the top
 * ActivityStack activity when the flag is true, leaves it open when false, and hands unlisted
 * crashes to the earlier default handler.
 */
package lib.clean.app.util.crash;

import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.core.base.util.lifecycle.ActivityStack;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    @Test
    public void listedCrashesAreHandledAsTheirValueSaysAndOthersGoOn() {
        List<Throwable> passedOn = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Installed before the handler is built, so this recorder is the default in place when
        // CrashHandler is made.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
        HashMap<String, Boolean> map = new HashMap<>();
        map.put("Unable to resume activity", true);
        map.put("DeadObjectException", false);
        CrashHandler handler = new CrashHandler(map);
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.instance.activities.add(top);

        // The listed text appears only in the cause, so matching must reach causes; false leaves
        // the activity open.
        handler.uncaughtException(Thread.currentThread(), new RuntimeException("wrapped", new IllegalStateException("DeadObjectException")));
        assertFalse(top.isFinishing());
        // The key matches part of the message, not all of it.
        handler.uncaughtException(Thread.currentThread(), new RuntimeException("Unable to resume activity {x}"));
        assertTrue(top.isFinishing());
        RuntimeException other = new RuntimeException("boom");
        handler.uncaughtException(Thread.currentThread(), other);
        assertEquals(List.of(other), passedOn);
        // Restores the shared static state for later tests.
        ActivityStack.instance.activities.clear();
        Thread.setDefaultUncaughtExceptionHandler(before);
    }
}
