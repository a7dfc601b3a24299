package lib.core.sdk.report.net;

/**
 * Who reports are sent for: the vendor and its channel.
 */
public class ReportConfig {
    public final String vendor;
    public final String channel;

    public ReportConfig(String vendor, String channel) {
        this.vendor = vendor;
        this.channel = channel;
    }
}
