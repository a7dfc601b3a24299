/*
 * Wraps a GDT banner view in a frame so it can be placed as one view, adding it as a child when
 * made; render asks the banner to draw.
 */
package lib.base.adsdk.view.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * Holds a GDT banner until it is rendered.
 */
public class BannerView extends FrameLayout {
    public final UnifiedBannerView banner;

    public BannerView(Context context, UnifiedBannerView banner) {
        super(context);
        this.banner = banner;
        addView(banner);
    }

    public void render() {
        banner.render();
    }
}
