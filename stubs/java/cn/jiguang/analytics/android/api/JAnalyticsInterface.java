// Stand-in for JiGuang analytics (not served by any registry): records each event locally instead of uploading it.
package cn.jiguang.analytics.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class JAnalyticsInterface {
    public static final List<String> events = new ArrayList<>();

    public static void onEvent(Context context, CountEvent event) {
        events.add(event.eventId);
    }
}
