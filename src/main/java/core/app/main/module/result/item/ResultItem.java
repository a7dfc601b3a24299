package core.app.main.module.result.item;

/**
 * One row of the result list.
 */
public abstract class ResultItem {
    public void release() {
    }
}
