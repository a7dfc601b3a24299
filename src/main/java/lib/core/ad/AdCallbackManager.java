/*
 * Keeps the ad event listeners in one per-start instance from the global instance factory;
 * AdCallbackBridge reads this list for each event.
 */
package lib.core.ad;

import java.util.ArrayList;
import java.util.List;

import base.core.app.global.Global;
import lib.clean.app.ad.AdEventListener;

/**
 * Hands each ad event to every registered listener.
 */
public class AdCallbackManager {
    public final List<AdEventListener> listeners = new ArrayList<>();

    public static AdCallbackManager getInstance() {
        return Global.instanceFactory.get(AdCallbackManager.class);
    }

    public void register(AdEventListener listener) {
        // Duplicates are kept, so a listener registered twice gets each event twice.
        listeners.add(listener);
    }
}
