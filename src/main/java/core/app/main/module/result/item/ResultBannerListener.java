package core.app.main.module.result.item;

import com.talrobex.newad.cache.AdBridgeLoader;

import app.ad.listener.FeedAdListener;
import app.ad.wrapper.AdHolderBase;
import app.ad.wrapper.FeedAdHolder;
import lib.base.ad.callback.AdCallback;

/**
 * The banner loader's result: a feed ad is rendered for the page and its view enters the list;
 * its show and click are tracked by the loader, and hiding it takes it out.
 */
public class ResultBannerListener implements AdCallback<AdHolderBase>, FeedAdListener {
    public final ResultAdController controller;

    public ResultBannerListener(ResultAdController controller) {
        this.controller = controller;
    }

    public AdBridgeLoader loader() {
        return controller.bannerLoader;
    }

    @Override
    public void onSuccess(AdHolderBase ad) {
        if (ad instanceof FeedAdHolder) {
            ((FeedAdHolder) ad).listener = this;
            ((FeedAdHolder) ad).render(controller.activity);
        }
    }

    @Override
    public void onFailure(int code, String message) {
    }

    @Override
    public void onRenderSuccess(FeedAdHolder holder) {
        controller.addAd(holder, holder.adView);
    }

    @Override
    public void onAdShown(FeedAdHolder holder) {
        loader().onAdShown(holder);
    }

    @Override
    public void onAdHidden(FeedAdHolder holder) {
        controller.removeAd(holder);
        loader().onAdClosed(holder);
    }

    @Override
    public void onAdClicked(FeedAdHolder holder) {
        loader().onAdClicked(holder);
    }
}
