// Stand-in for the Umeng analytics SDK, which is not served here: with no analytics server, the
// events it is given are kept in order, as "id label".
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    public static final List<String> events = new ArrayList<>();

    public static void onEvent(Context context, String eventId, String label) {
        events.add(eventId + " " + label);
    }
}
