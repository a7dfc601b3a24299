/*
 * The callback TaskCenter.Events.report calls with (finished, message); its result is ignored
 * there.
 */
package core.base.framework.utils.callback;

public interface TaskCallback {
    Object onResult(Object result, Object text);
}
