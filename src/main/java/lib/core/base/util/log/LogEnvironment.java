package lib.core.base.util.log;

import android.content.Context;
import android.os.Process;

/**
 * Where a log line comes from.
 */
public interface LogEnvironment {
    String describe();

    /**
     * The package of a context and the pid of this process.
     */
    class ContextEnvironment implements LogEnvironment {
        public final String packageName;

        public ContextEnvironment(Context context) {
            packageName = context.getPackageName();
        }

        @Override
        public String describe() {
            return packageName + ":" + Process.myPid();
        }
    }
}
