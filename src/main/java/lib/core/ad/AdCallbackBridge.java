/*
 * Receives ad stats callbacks as an AdStatReporter. It fans each show, click and event out, in
 * registration order, to every AdEventListener in the shared AdCallbackManager list.
 */
package lib.core.ad;

import app.ad.wrapper.AdHolderBase;
import app.stat.AdStatReporter;
import lib.clean.app.ad.AdEventListener;

/**
 * The ad stats hook the app installs: passes each show, click and event to the manager's listeners.
 */
public class AdCallbackBridge extends AdStatReporter {
    public final AdCallbackManager manager;

    public AdCallbackBridge(AdCallbackManager manager) {
        this.manager = manager;
    }

    @Override
    public void onEvent(String category, String event) {
        // The loop runs over the live ArrayList, so a listener added during it throws
        // ConcurrentModificationException.
        for (AdEventListener listener : manager.listeners) {
            listener.onEvent(category, event);
        }
    }

    @Override
    public void onAdShow(AdHolderBase holder) {
        for (AdEventListener listener : manager.listeners) {
            listener.onAdShow(holder);
        }
    }

    @Override
    public void onAdClick(AdHolderBase holder) {
        for (AdEventListener listener : manager.listeners) {
            listener.onAdClick(holder);
        }
    }
}
