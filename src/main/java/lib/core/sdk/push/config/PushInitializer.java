package lib.core.sdk.push.config;

/**
 * Registers this process for push.
 */
public interface PushInitializer {
    void register();
}
