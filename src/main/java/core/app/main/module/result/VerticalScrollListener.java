package core.app.main.module.result;

import android.view.View;

import com.galneto.cleaner.business.result.CleanResultActivity;
import com.galneto.cleaner.business.lockscreen.consecutivescroller.ConsecutiveScrollerLayout;

import core.util.DisplayUtil;

/**
 * The title bar casts a shadow once the page is scrolled.
 */
public class VerticalScrollListener implements ConsecutiveScrollerLayout.OnScrollChangeListener {
    public final CleanResultActivity activity;

    public VerticalScrollListener(CleanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(View v, int scrollY, int oldScrollY) {
        activity.naviBar.setElevation(scrollY > 0 ? DisplayUtil.dp2px(activity, 4) : 0);
    }
}
