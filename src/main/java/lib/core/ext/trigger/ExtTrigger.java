package lib.core.ext.trigger;

import lib.core.sdk.event.EventReporter;

/**
 * The trigger for popups outside the app: it reports that one was due.
 */
public class ExtTrigger implements Runnable {
    @Override
    public void run() {
        EventReporter.getInstance().report("trigger", "ext_popup");
    }
}
