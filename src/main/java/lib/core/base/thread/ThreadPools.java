package lib.core.base.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPools {
    public static final ExecutorService io = Executors.newCachedThreadPool();

    /**
     * The shared pool for disk and network work.
     */
    public static ExecutorService io() {
        return io;
    }
}
