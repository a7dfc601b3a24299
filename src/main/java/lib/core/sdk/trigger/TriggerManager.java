package lib.core.sdk.trigger;

import java.util.ArrayList;
import java.util.List;

/**
 * The registered triggers, run in turn when the popup trigger fires.
 */
public class TriggerManager {
    public static final TriggerManager instance = new TriggerManager();

    public final List<Runnable> triggers = new ArrayList<>();

    public static TriggerManager getInstance() {
        return instance;
    }

    public void register(Runnable trigger) {
        triggers.add(trigger);
    }
}
