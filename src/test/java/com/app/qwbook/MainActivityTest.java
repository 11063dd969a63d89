/*
 * Checks MainActivity's first screen with no saved user. myPage finds the My page fragment in
 * fl_container. The test asserts the logged-out layout: login row shown, user row and logout
 * button hidden, balance "0" and the default avatar. It then prints the page's labels and the
 * server address.
 */
package com.app.qwbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import com.app.qwbook.ui.activity.MainActivity;
import com.app.qwbook.ui.fragment.MyFragment2;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class MainActivityTest extends AppTestBase {

    public static MyFragment2 myPage(MainActivity activity) {
        // The cast assumes fl_container holds MyFragment2 right after setup, as it does on start.
        return (MyFragment2) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    // The README's start command: prints what the My page shows.
    @Test
    public void startShowsLoggedOutMyPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyFragment2 page = myPage(activity);
        assertNotNull(page.btLoging);
        assertNotNull(page.my_icons);
        assertEquals(View.VISIBLE, page.ll_login.getVisibility());
        assertEquals(View.GONE, page.llUser.getVisibility());
        assertEquals(View.GONE, page.my_bt_layout.getVisibility());
        assertEquals("0", page.tv_adb_number.getText().toString());
        // getCreatedFromResId tells which resource the drawable was loaded from, which is how the
        // default avatar is identified.
        assertEquals(R.mipmap.ic_avatar_default, Shadows.shadowOf(page.iv_head.getDrawable()).getCreatedFromResId());
        System.out.println("My page (API server at " + server.url() + "): login button \"" + page.btLoging.getText()
                + "\", balance " + page.tv_adb_number.getText() + ", invites " + page.tv_yq_number.getText()
                + ", tickets " + page.tv_yp_number.getText() + ", rows " + page.myt_tj.tvTitle.getText() + " "
                + page.myt_qd.tvTitle.getText() + " " + page.myt_lyfk.tvTitle.getText());
    }
}
