package lib.core.sdk.trigger;

import java.util.ArrayList;

import base.core.app.global.Global;
import java.util.List;

/**
 * The registered triggers, run in turn when the popup trigger fires.
 */
public class TriggerManager {
    public final List<Runnable> triggers = new ArrayList<>();

    public static TriggerManager getInstance() {
        return Global.instanceFactory.get(TriggerManager.class);
    }

    public void register(Runnable trigger) {
        triggers.add(trigger);
    }
}
