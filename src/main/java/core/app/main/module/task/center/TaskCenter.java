/*
 * Keeps a registry from action names to callbacks: register appends to an action's list, and
 * report walks that list in registration order, passing each callback the same two values.
 */
package core.app.main.module.task.center;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.base.framework.utils.callback.TaskCallback;

public class TaskCenter {
    /**
     * Callbacks per task action; a task's report reaches each with (finished, message).
     */
    public static class Events {
        public static Events instance = new Events();

        public final Map<String, List<TaskCallback>> callbacks = new HashMap<>();

        /**
         * The list is made on the first register for an action; registering one callback twice
         * makes it run twice per report.
         */
        public void register(String action, TaskCallback callback) {
            List<TaskCallback> list = callbacks.get(action);
            if (list == null) {
                list = new ArrayList<>();
                callbacks.put(action, list);
            }
            list.add(callback);
        }

        public void report(String action, boolean finished, String message) {
            List<TaskCallback> list = callbacks.get(action);
            if (list != null) {
                for (TaskCallback callback : list) {
                    callback.onResult(finished, message);
                }
            }
        }
    }
}
