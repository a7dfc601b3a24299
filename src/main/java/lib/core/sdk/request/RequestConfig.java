package lib.core.sdk.request;

/**
 * Three request endpoints tried in turn, each with its timeout in ms.
 */
public class RequestConfig {
    public String primaryUrl;
    public int primaryTimeout;
    public String secondaryUrl;
    public int secondaryTimeout;
    public String tertiaryUrl;
    public int tertiaryTimeout;
}
