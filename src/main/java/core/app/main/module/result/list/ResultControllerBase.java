package core.app.main.module.result.list;

import android.view.View;

/**
 * Controls the top of the result list; headerView goes above the items.
 */
public abstract class ResultControllerBase {
    public View headerView;
}
