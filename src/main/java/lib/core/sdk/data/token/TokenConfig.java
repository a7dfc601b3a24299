/*
 * Immutable token settings, plus a static slot for sharing one instance. getToken prefers the
 * fixed initial token and asks the provider only when that token is null.
 */
package lib.core.sdk.data.token;

import lib.clean.app.init.TokenApi;
import lib.clean.app.util.token.TokenProvider;

/**
 * The app token: kept by the provider, refreshed through the API every refreshInterval ms.
 */
public class TokenConfig {
    public static TokenConfig instance;

    public final boolean enabled;
    public final String initialToken;
    public final long refreshInterval;
    public final TokenProvider provider;
    public final TokenApi api;

    public TokenConfig(boolean enabled, String initialToken, long refreshInterval, TokenProvider provider, TokenApi api) {
        this.enabled = enabled;
        this.initialToken = initialToken;
        this.refreshInterval = refreshInterval;
        this.provider = provider;
        this.api = api;
    }

    public String getToken() {
        // An empty initialToken still wins over the provider. With both initialToken and provider
        // null, this throws NullPointerException.
        return initialToken != null ? initialToken : provider.getToken();
    }
}
