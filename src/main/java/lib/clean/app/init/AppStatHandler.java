/*
 * An EventReporter handler that passes each reported key and value to MobclickAgent.onEvent, using
 * the global context.
 */
package lib.clean.app.init;

import com.umeng.analytics.MobclickAgent;

import base.core.app.global.Global;
import lib.core.sdk.event.EventReporter;

/**
 * Sends the reported events to Umeng analytics.
 */
public class AppStatHandler implements EventReporter.Handler {
    @Override
    public void onEvent(String key, String value) {
        MobclickAgent.onEvent(Global.context, key, value);
    }
}
