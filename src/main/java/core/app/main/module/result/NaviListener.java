package core.app.main.module.result;

import com.galneto.cleaner.business.result.CleanResultActivity;
import com.talrobex.framework.view.NaviBar;

/**
 * The title bar's back button leaves the result page as the back key does.
 */
public class NaviListener implements NaviBar.Listener {
    public final CleanResultActivity activity;

    public NaviListener(CleanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
        activity.onBackPressed();
    }
}
