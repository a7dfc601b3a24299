package core.app.main.module.result.item;

import core.app.main.module.common.helper.ListUtils;
import core.app.main.module.common.usage.UsageUtils;
import core.util.DisplayUtil;

/**
 * Keeps the items still worth offering: no feature used in the last ten minutes, no app already
 * installed.
 */
public class ItemFilter implements ListUtils.Filter<ResultItem> {
    public final ResultDataHolder holder;

    public ItemFilter(ResultDataHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean accept(ResultItem item) {
        if (!(item instanceof DownloadItem)) {
            return true;
        }
        DownloadItem downloadItem = (DownloadItem) item;
        if (downloadItem.downloadTask != null) {
            return !DisplayUtil.isPackageInstalled(downloadItem.downloadTask.packageName);
        }
        int type = holder.featureType(downloadItem.action);
        return type == 0 || !UsageUtils.usedRecently(type);
    }
}
