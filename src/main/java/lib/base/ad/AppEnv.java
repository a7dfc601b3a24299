package lib.base.ad;

/**
 * Holds the app's environment once SdkSetup has applied it.
 */
public class AppEnv {
    public interface EnvConfig {
    }

    public static class Holder {
        public static final AppEnv INSTANCE = new AppEnv();
    }

    public EnvConfig envConfig;
}
