/*
 * Shows a two-button confirm dialog from dialog_confirm, filled through setters that look up its
 * views by id; type is kept for the caller to read back.
 */
package core.app.main.module.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.superclean.lightning.R;

/**
 * A dialog with a title and two buttons, btn_left and btn_right. type tells what it asks.
 */
public class ConfirmDialog extends Dialog {
    public final int type;

    public ConfirmDialog(Context context, int type) {
        super(context);
        this.type = type;
        setContentView(R.layout.dialog_confirm);
    }

    public void setTitleRes(int textRes) {
        ((TextView) findViewById(R.id.dialog_title)).setText(textRes);
    }

    /**
     * buttonId must be a view in dialog_confirm, such as R.id.btn_left; any other id finds no
     * view.
     */
    public void setButtonText(int buttonId, int textRes) {
        ((TextView) findViewById(buttonId)).setText(textRes);
    }

    public void setButtonListener(int buttonId, View.OnClickListener listener) {
        findViewById(buttonId).setOnClickListener(listener);
    }
}
