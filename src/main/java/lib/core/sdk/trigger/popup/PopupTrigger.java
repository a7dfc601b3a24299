package lib.core.sdk.trigger.popup;

import lib.core.sdk.trigger.TriggerManager;

/**
 * Runs the registered triggers, on each change between foreground and background.
 */
public class PopupTrigger {
    public static void trigger() {
        for (Runnable trigger : TriggerManager.getInstance().triggers) {
            trigger.run();
        }
    }
}
