package lib.clean.app.init;

import lib.cleaner.app.env.AppEnvConfig;

/**
 * The app's environment for the SDK.
 */
public class AppEnvironment extends AppEnvConfig {
}
