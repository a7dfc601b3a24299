package core.app.main.module.result.item;

import com.talrobex.newad.cache.AdBridgeLoader;

/**
 * The second loader's result, handled as the banner's.
 */
public class ResultBackAdListener extends ResultBannerListener {
    public ResultBackAdListener(ResultAdController controller) {
        super(controller);
    }

    @Override
    public AdBridgeLoader loader() {
        return controller.backLoader;
    }
}
