package lib.core.ad;

import java.util.ArrayList;
import java.util.List;

import lib.clean.app.ad.AdEventListener;

/**
 * Hands each ad event to every registered listener.
 */
public class AdCallbackManager {
    public static final AdCallbackManager instance = new AdCallbackManager();

    public final List<AdEventListener> listeners = new ArrayList<>();

    public static AdCallbackManager getInstance() {
        return instance;
    }

    public void register(AdEventListener listener) {
        listeners.add(listener);
    }
}
