package app.stat;

import app.ad.stat.AdStatCallback;
import app.ad.wrapper.AdHolderBase;

/**
 * Receives ad shows, clicks and other ad events. Empty defaults; the app's bridge overrides them.
 */
public class AdStatReporter implements AdStatCallback {
    public void onEvent(String category, String event) {
    }

    public void onAdShow(AdHolderBase holder) {
    }

    public void onAdClick(AdHolderBase holder) {
    }
}
