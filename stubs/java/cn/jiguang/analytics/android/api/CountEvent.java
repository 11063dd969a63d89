// Stand-in for JiGuang analytics (not served by any registry): a counted event, kept by JAnalyticsInterface.
package cn.jiguang.analytics.android.api;

public class CountEvent {
    public final String eventId;

    public CountEvent(String eventId) {
        this.eventId = eventId;
    }
}
