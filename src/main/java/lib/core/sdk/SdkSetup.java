/*
 * A caller fills a fresh SdkSetup and calls apply(). It copies each non-null public instance field
 * by reflection onto the shared current object, so null fields keep whatever an earlier apply set.
 * It then pushes the merged environment and statistics handler into AppEnv and EventReporter.
 */
package lib.core.sdk;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import lib.base.ad.AppEnv;
import lib.clean.app.init.AppStatHandler;
import lib.clean.app.util.ad.video.VideoSerializer;
import lib.clean.app.util.image.ImageLoader;
import lib.cleaner.app.env.AppEnvConfig;
import lib.core.net.NetConfig;
import lib.core.sdk.data.token.TokenConfig;
import lib.core.sdk.download.install.InstallConfig;
import lib.core.sdk.event.EventReporter;
import lib.core.sdk.notify.style.NotificationStyle;
import lib.core.sdk.report.net.ReportConfig;
import lib.core.sdk.request.RequestConfig;
import lib.core.sdk.server.AdServerConfig;
import lib.core.sdk.stat.StatConfig;
import okhttp3.OkHttpClient;

/**
 * SDK configuration. apply() adds the fields that are set to what earlier applies set, in
 * SdkSetup.current, where the SDK's modules find them.
 */
public class SdkSetup {
    public static final SdkSetup current = new SdkSetup();

    public StatConfig statistics;
    public AdServerConfig adServer;
    public AppEnvConfig environment;
    public AppStatHandler statisticsHandler;
    public RequestConfig requestConfig;
    public NotificationStyle notificationConfig;
    public InstallConfig installConfig;
    public ReportConfig reportConfig;
    public TokenConfig tokenConfig;
    public ImageLoader imageLoader;
    public VideoSerializer videoSerializer;
    public OkHttpClient httpClient;
    public NetConfig netConfig;

    public void apply() {
        try {
            // getFields returns only public fields, so a non-public field would be left out of the
            // merge.
            for (Field field : SdkSetup.class.getFields()) {
                // Static fields are skipped; otherwise current itself would be copied. Because
                // null means "not set", no field can be cleared back to null through apply.
                if (!Modifier.isStatic(field.getModifiers()) && field.get(this) != null) {
                    field.set(current, field.get(this));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // These two lines run even when this setup left the fields null, so they take whatever
        // current holds after the merge, which is null if no apply ever set them.
        AppEnv.Holder.INSTANCE.envConfig = current.environment;
        EventReporter.getInstance().handler = current.statisticsHandler;
    }
}
