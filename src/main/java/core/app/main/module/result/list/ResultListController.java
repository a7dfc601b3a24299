/*
 * Builds the result list's header at construction, so headerView is filled before anyone reads it.
 */
package core.app.main.module.result.list;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.superclean.lightning.R;

/**
 * The result summary above the list: the "extra_result_text" the feature sent, or "done".
 */
public class ResultListController extends ResultControllerBase {
    public boolean destroyed;
    public CountDownTimer countDownTimer;

    public ResultListController(Activity activity, RecyclerView recyclerView, int resultType, Bundle extras) {
        // Passing the list as parent without attaching gives the header that list's layout params.
        headerView = LayoutInflater.from(activity).inflate(R.layout.view_result_header, recyclerView, false);
        // extras must be non-null; an absent key reads as null and picks the done text.
        String text = extras.getString("extra_result_text");
        ((TextView) headerView.findViewById(R.id.result_summary)).setText(text != null ? text : activity.getString(R.string.result_done));
    }
}
