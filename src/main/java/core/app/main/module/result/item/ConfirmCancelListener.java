package core.app.main.module.result.item;

import android.view.View;

import core.app.main.module.ui.dialog.ConfirmDialog;

public class ConfirmCancelListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public ConfirmCancelListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
