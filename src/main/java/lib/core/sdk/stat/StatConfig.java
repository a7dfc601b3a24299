package lib.core.sdk.stat;

/**
 * Statistics for one product key.
 */
public class StatConfig {
    public static StatConfig current;

    public final String productKey;

    public StatConfig(String productKey) {
        this.productKey = productKey;
    }
}
