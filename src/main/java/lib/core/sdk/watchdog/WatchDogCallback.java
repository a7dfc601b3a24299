package lib.core.sdk.watchdog;

public interface WatchDogCallback {
    /**
     * Runs when WatchDog starts.
     */
    void prepare();

    /**
     * Runs after the device booted; true when handled.
     */
    boolean onBootCompleted();
}
