package core.app.main.module.result;

import com.galneto.cleaner.business.result.CleanResultActivity;

import core.app.main.module.common.usage.UsageUtils;
import core.app.main.module.result.item.DownloadItem;
import core.app.main.module.result.item.ResultItem;
import core.base.function.stats.StatsReporter;

/**
 * Reports each recommended item the first time it scrolls into view.
 */
public class ScrollCallback {
    public final CleanResultActivity activity;

    public ScrollCallback(CleanResultActivity activity) {
        this.activity = activity;
    }

    public void onItemShown(int position) {
        if (position < 0 || position >= activity.resultItems.size()) {
            return;
        }
        ResultItem item = activity.resultItems.get(position);
        if (item instanceof DownloadItem) {
            StatsReporter.getInstance().report(UsageUtils.pageKeyOnly(activity.resultType), "show_" + ((DownloadItem) item).statKey);
        }
    }
}
