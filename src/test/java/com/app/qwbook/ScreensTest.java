/*
 * Smoke tests for several screens, each built under Robolectric with setup(). The tests check that
 * the pay and read screens fill every field they declare, and that the pay options behave as a
 * single choice. They also check that the web screen takes its title and address from intent
 * extras. Finally, they check that a list of screens, loaded by class name, start and are declared
 * in the manifest.
 */
package com.app.qwbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import com.app.qwbook.ui.activity.PayDetailActivity;
import com.app.qwbook.ui.activity.ReadActivity;
import com.app.qwbook.ui.activity.UrlWebViewActivity;
import java.lang.reflect.Field;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ScreensTest extends AppTestBase {

    /**
     * Only fields declared in the activity's own class are checked, not inherited ones. The
     * field's name is the failure message, so a failing run names the unbound field.
     */
    static void assertAllFieldsBound(Activity activity) throws Exception {
        for (Field field : activity.getClass().getDeclaredFields()) {
            assertNotNull(field.getName(), field.get(activity));
        }
    }

    @Test
    public void boundScreensBindEveryField() throws Exception {
        PayDetailActivity detail = Robolectric.buildActivity(PayDetailActivity.class).setup().get();
        assertAllFieldsBound(detail);
        // Checking nrl_3 and then nrl_5 shows that picking one option clears the other, and that
        // the group reports nrl_5's id.
        detail.nrl_3.performClick();
        detail.nrl_5.performClick();
        assertTrue(detail.nrl_5.isChecked() && !detail.nrl_3.isChecked());
        assertEquals(R.id.nrl_5, detail.rg_pay.getCheckedRadioLayoutId());
        // The back row's second child (index 1) is its label.
        assertEquals("返回", ((TextView) detail.ll_back.getChildAt(1)).getText().toString());
        detail.ll_back.performClick();
        assertTrue(detail.isFinishing());
        assertAllFieldsBound(Robolectric.buildActivity(ReadActivity.class).setup().get());
    }

    @Test
    public void webPageShowsTheNamedUrl() {
        // The activity reads its page address from the "urls" extra and its title from the
        // "titles" extra.
        Intent intent = new Intent().putExtra("urls", "https://example.com/feedback.html").putExtra("titles", "Feedback");
        UrlWebViewActivity activity = Robolectric.buildActivity(UrlWebViewActivity.class, intent).setup().get();
        assertEquals("Feedback", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://example.com/feedback.html", shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void targetScreensAreRegisteredAndOpen() throws Exception {
        String[] names = {"AboutActivity", "BookHistoryActivity", "LoginActivity", "RecordListActivity", "RecordTranslateActivity",
                "BookDetailActivity", "my.BookReviewActivity", "my.InvitationActivity", "my.MonthlyTicketActivity", "my.MyBookActivity",
                "my.RCActivity", "my.RecommendActivity", "my.ScoreActivity"};
        for (String name : names) {
            // Names with the "my." prefix live in a subpackage. asSubclass throws a
            // ClassCastException if a named class is not an Activity.
            Class<? extends Activity> screen = Class.forName("com.app.qwbook.ui.activity." + name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // resolveActivity gives null for an activity that is not declared in the manifest, so
            // this fails with the screen's name.
            assertNotNull(name, activity.getPackageManager().resolveActivity(new Intent(activity, screen), 0));
        }
    }
}
