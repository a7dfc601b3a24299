/*
 * Tests the reward video page and the ad test page, with the positions "coins" and
 * "trash_clean_chaping" configured through AdManager in setUp. The reward tests build
 * BaseRewardVideoActivity with an extra_ad_pos, step its lifecycle by hand and call the loaded
 * ad's listener to check when the ad shows, what result the page sets and when it closes.
 * AdFrequencyManager counts are cleared first because the ad test page test counts feed loads.
 */
package com.talrobex.newad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.galneto.cleaner.business.reward.BaseRewardVideoActivity;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import app.common.click.AdClickMonitor;
import app.frequency.AdFrequencyManager;
import lib.base.ad.config.AdSlot;
import lib.base.ad.holder.AdManager;
import lib.core.base.storage.SpStore;

@RunWith(RobolectricTestRunner.class)
public class RewardAndAdTestPagesTest {
    @Before
    public void setUp() throws Exception {
        AdFrequencyManager.instance.counts.clear();
        SpStore.prefs("app").edit().putInt("sp_accept_lds_privacy_code", 1).commit();
        AdManager.Holder.INSTANCE.update(new JSONObject("{\"positions\": {"
                + "\"coins\": {\"enabled\": true, \"items\": [{\"adId\": \"reward_video\", \"weight\": 1}]},"
                + "\"trash_clean_chaping\": {\"enabled\": true, \"items\": [{\"adId\": \"feed\", \"weight\": 1}]}},"
                + "\"old_user\": {\"reward_video\": [[{\"source\": 4, \"id\": \"k\"}]], \"feed\": [[{\"source\": 2, \"id\": \"g\"}]]}}"));
    }

    static ActivityController<BaseRewardVideoActivity> rewardPage(String pos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseRewardVideoActivity.class).putExtra("extra_ad_pos", pos);
        return Robolectric.buildActivity(BaseRewardVideoActivity.class, intent);
    }

    @Test
    public void rewardVideoShowsOnlyInFrontAndDrivesThePage() {
        // Create and start load the ad, but it stays unshown until the page resumes.
        ActivityController<BaseRewardVideoActivity> controller = rewardPage("coins").create().start();
        shadowOf(Looper.getMainLooper()).idle();
        BaseRewardVideoActivity page = controller.get();
        KsRewardVideoAd ad = (KsRewardVideoAd) page.pendingAd.ad;
        assertFalse(ad.shown);
        controller.resume();
        // Idling 200 ms of looper time lets the show happen and the coin icon start rotating.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(ad.shown);
        assertNotEquals(0f, page.coinIcon.getRotationY(), 0f);

        // Resets the shared click flag and event list so the click checks only see this tap.
        AdClickMonitor.instance.getCallback().clicked = false;
        MobclickAgent.events.clear();
        ad.listener.onAdClicked();
        assertTrue(AdClickMonitor.instance.getCallback().clicked);
        assertTrue(MobclickAgent.events.contains("reward_video click_ks"));
        // Reward verification sets RESULT_OK; dismissing the ad closes the page only after a
        // delay, which has passed within 2 s.
        ad.listener.onRewardVerify();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        ad.listener.onPageDismiss();
        assertFalse(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aFailedLoadClosesTheRewardPage() throws Exception {
        // An unconfigured position fails in create and finishes the page; after destroy the coin
        // icon's rotation is 0.
        ActivityController<BaseRewardVideoActivity> closed = rewardPage("no_such_position").create();
        assertTrue(closed.get().isFinishing());
        closed.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0f, closed.get().coinIcon.getRotationY(), 0f);
        // A slot with an empty id makes the coins load fail, so that page finishes too, as does a
        // page with no position extra.
        AdManager.Holder.INSTANCE.oldUserGroups.put("reward_video", List.of(List.of(new AdSlot(4, ""))));
        BaseRewardVideoActivity page = rewardPage("coins").setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertTrue(Robolectric.buildActivity(BaseRewardVideoActivity.class).setup().get().isFinishing());
    }

    @Test
    public void eachReloadTapLoadsTheTestPositionIntoTheFeedWrapper() {
        AdTestActivity page = Robolectric.buildActivity(AdTestActivity.class).setup().get();
        // Each reload tap replaces the feed wrapper's content, leaving one FrameLayout child,
        // while the feed count rises by one per load.
        page.findViewById(R.id.reload).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page.feedWrapper.getChildCount());
        assertTrue(page.feedWrapper.getChildAt(0) instanceof FrameLayout);
        page.findViewById(R.id.reload).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page.feedWrapper.getChildCount());
        assertEquals(2, AdFrequencyManager.instance.getCount("feed"));
    }
}
