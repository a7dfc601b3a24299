package lib.core.sdk.push;

import lib.core.sdk.push.config.PushInitializer;

/**
 * Push registration, to be run on the main thread.
 */
public class PushRegisterTask implements Runnable {
    public final PushInitializer initializer;

    public PushRegisterTask(PushInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void run() {
        PushManager.register(initializer);
    }
}
