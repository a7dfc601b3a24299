package core.app.main.module.result.item;

import android.view.View;

import com.talrobex.function.download.mgr.ApkDownloadMgr;

import core.app.main.module.ui.dialog.ConfirmDialog;

/**
 * Goes on with the download the dialog asked about.
 */
public class ConfirmContinueListener implements View.OnClickListener {
    public final ConfirmDialog dialog;
    public final DownloadItem item;

    public ConfirmContinueListener(ConfirmDialog dialog, DownloadItem item) {
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ApkDownloadMgr.getInstance().startDownload(item.downloadTask, true);
    }
}
