package lib.core.base.util.log;

import java.util.concurrent.Executor;

/**
 * Where log work off the calling thread runs.
 */
public class LogExecutor {
    public static Executor executor;
}
