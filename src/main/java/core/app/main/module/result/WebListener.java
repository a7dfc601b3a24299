package core.app.main.module.result;

import com.galneto.cleaner.business.result.CleanResultActivity;
import com.galneto.cleaner.business.lockscreen.web.CustomWebView;

/**
 * A page that failed to load is loaded again when the result page returns to the front.
 */
public class WebListener implements CustomWebView.Listener {
    public final CleanResultActivity activity;

    public WebListener(CleanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadError() {
        activity.webReloadPending = true;
    }
}
