package lib.core.sdk.server;

/**
 * Where the ad configuration comes from: urlFormat takes the token for %s. The system property
 * "adServer.urlFormat", when set, points it at another server.
 */
public class AdServerConfig {
    public static class Builder {
        public boolean enabled;
        public String urlFormat;
    }

    public final boolean enabled;
    public final String urlFormat;
    /**
     * The configuration used before any server answered; null for none.
     */
    public final String defaultJson;

    public AdServerConfig(Builder builder, String defaultJson) {
        this.enabled = builder.enabled;
        this.urlFormat = System.getProperty("adServer.urlFormat", builder.urlFormat);
        this.defaultJson = defaultJson;
    }
}
