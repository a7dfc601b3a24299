package lib.base.adsdk.source;

/**
 * Short names of the ad SDKs for event names.
 */
public class AdSourceNames {
    public static String nameOf(int source) {
        switch (source) {
            case 1:
                return "tt";
            case 2:
                return "gdt";
            case 4:
                return "ks";
            default:
                return "unknown";
        }
    }
}
