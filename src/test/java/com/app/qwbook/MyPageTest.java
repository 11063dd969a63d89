/*
 * Drives the My page in MainActivity against the test API server. It covers showing a saved user
 * and refreshing it on an event, one-click and third-party logins, daily sign-in and logout. It
 * also covers event delivery while the view is detached, login-gated navigation, the activation
 * report payloads and error toasts. launch builds the activity and takes its My page. opened
 * clicks a view and names the activity that click started.
 */
package com.app.qwbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import com.app.qwbook.event.GoUserInfoStateEvent;
import com.app.qwbook.event.LoginStateEvent;
import com.app.qwbook.event.LogoutstateEvent;
import com.app.qwbook.ui.activity.AboutActivity;
import com.app.qwbook.ui.activity.LoginActivity;
import com.app.qwbook.ui.activity.MainActivity;
import com.app.qwbook.ui.activity.PayDetailActivity;
import com.app.qwbook.ui.activity.PayRechargeActivity;
import com.app.qwbook.ui.activity.PayVIPActivity;
import com.app.qwbook.ui.activity.UrlWebViewActivity;
import com.app.qwbook.ui.activity.my.BookReviewActivity;
import com.app.qwbook.ui.activity.my.InvitationActivity;
import com.app.qwbook.ui.activity.my.MonthlyTicketActivity;
import com.app.qwbook.ui.activity.my.RCActivity;
import com.app.qwbook.ui.activity.my.RecommendActivity;
import com.app.qwbook.ui.activity.my.ScoreActivity;
import com.app.qwbook.ui.fragment.MyFragment2;
import com.app.qwbook.utils.AppUtils;
import com.app.qwbook.utils.Md5Utils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.tauth.Tencent;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import unnamed.AppConfigHolder;
import unnamed.SignSuccessDialog;

public class MyPageTest extends AppTestBase {
    MainActivity activity;
    MyFragment2 page;

    void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        page = MainActivityTest.myPage(activity);
    }

    /**
     * The logged-in layout needs all three together: user row shown, login row gone, and the
     * button that logs out shown.
     */
    boolean loggedInShown() {
        return page.llUser.getVisibility() == View.VISIBLE && page.ll_login.getVisibility() == View.GONE
                && page.my_bt_layout.getVisibility() == View.VISIBLE;
    }

    String opened(View view) {
        view.performClick();
        // getNextStartedActivity removes the intent it returns from the recorded queue, so
        // successive calls do not see the same start twice; null means nothing was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void loggedInPageShowsTheUserFromTheServer() {
        // Saved before launch, so the page opens logged in and asks the server for the user.
        logInAsReader();
        launch();
        waitFor(this::loggedInShown);
        assertEquals("书友一号", page.tv_user_id.getText().toString());
        assertEquals("150", page.tv_adb_number.getText().toString());
        assertEquals("3", page.tv_yq_number.getText().toString());
        assertEquals("2", page.tv_yp_number.getText().toString());
        // The expiry date and the rating count are not set by logInAsReader, so they prove that
        // the server's user/info answer reached the page.
        assertEquals("2027-06-30", page.tv_user_ed.getText().toString());
        assertNotNull(page.shimmer);
        assertEquals(R.mipmap.ic_avatar, shadowOf(page.iv_head.getDrawable()).getCreatedFromResId());
        // The avatar resource changes from the default to ic_avatar once logged in.
        assertEquals("4本书进行了评分", page.myt_pf.getTvContent());
        // the server's balance changes: RefreshUserInfoStateEvent redraws it
        server.usersByToken.get(READER_TOKEN).addProperty("balance", 999);
        LiveEventBus.get(com.app.qwbook.event.RefreshUserInfoStateEvent.class).post(new com.app.qwbook.event.RefreshUserInfoStateEvent());
        waitFor(() -> page.tv_adb_number.getText().toString().equals("999"));
    }

    @Test
    public void oneClickLoginLogsInThroughTheServer() {
        launch();
        // Turns one-click verification on and sets the result the verification flow returns; the
        // server records the login as "phone:" plus resultContent.
        JVerificationInterface.verifyEnable = true;
        JVerificationInterface.resultCode = 6000;
        JVerificationInterface.resultContent = "one-click-token";
        page.btLoging.performClick();
        waitFor(this::loggedInShown);
        // uiConfig is what the page passed when building the auth screen; it holds three custom
        // views, whose click callbacks the next test calls by index.
        assertEquals(3, JVerificationInterface.uiConfig.customViews.size());
        String token = AppUtils.getUserInfo().token;
        // The saved user's token and the request token must agree, or later requests would go out
        // as someone else.
        assertEquals(token, AppConfigHolder.token);
        assertEquals("phone:one-click-token", server.usersByToken.get(token).get("login").getAsString());
    }

    @Test
    public void thirdPartyLoginsFromTheAuthPage() throws Exception {
        launch();
        JVerificationInterface.verifyEnable = true;
        page.btLoging.performClick(); // auth page built; its one-click answer is "cancelled"
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The one-click result left at its setUp value logs nobody in, so no token is set yet.
        assertTrue(AppConfigHolder.token.isEmpty());
        List<String> nicknames = new ArrayList<>();
        // Answers are set up front: callback 0 reads Tencent.answer, and callback 1 reads
        // JShareInterface.originData.
        Tencent.answer = new JSONObject("{\"openid\":\"qq-1\",\"nickname\":\"QQ书友\"}");
        JShareInterface.originData = "{\"userName\":\"wb\",\"uid\":\"wb-1\",\"com.sina.weibo.intent.extra.NICK_NAME\":\"微博书友\"}";
        for (int i = 0; i < 3; i++) {
            if (i == 2) {
                // Callback 2 also reads originData, so it is swapped before the third click; this
                // payload has no nickname, and the page shows its scope value.
                JShareInterface.originData = "{\"unionid\":\"u-1\",\"openid\":\"wx-1\",\"scope\":\"snsapi_userinfo\"}";
            }
            JVerificationInterface.uiConfig.callbacks.get(i).onClicked(activity, null);
            waitFor(this::loggedInShown);
            nicknames.add(page.tv_user_id.getText().toString());
            // Logs out after each login so that loggedInShown has to turn true again for the next
            // callback.
            page.my_bt_layout.performClick();
        }
        assertEquals(List.of("QQ书友", "微博书友", "snsapi_userinfo"), nicknames);
        // a QQ error shows its message and logs nobody in
        Tencent.errorMessage = "no QQ";
        int toasts = ShadowToast.shownToastCount();
        JVerificationInterface.uiConfig.callbacks.get(0).onClicked(activity, null);
        // Checked with no waitFor: the error toast is shown during the click itself, exactly once,
        // and no request is made.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertTrue(AppConfigHolder.token.isEmpty());
    }

    @Test
    public void signInShowsTheRewardAndIsRefusedTheSecondTime() {
        logInAsReader();
        launch();
        waitFor(this::loggedInShown);
        page.myt_qd.performClick();
        // The page shows SignSuccessDialog under the tag "123" once the sign answer arrives.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("123") != null);
        SignSuccessDialog dialog = (SignSuccessDialog) activity.getSupportFragmentManager().findFragmentByTag("123");
        assertEquals("+20", ((TextView) dialog.getView()).getText().toString());
        // The server's reward is 20, so balance 150 becomes 170 after the page reloads the user.
        waitFor(() -> page.tv_adb_number.getText().toString().equals("170"));
        page.myt_qd.performClick();
        // The second sign-in is refused with the server's msg, and the stored balance stays at
        // 170, not 190.
        waitFor(() -> "今日已签到".equals(lastToast()));
        assertEquals(170, server.usersByToken.get(READER_TOKEN).get("balance").getAsInt());
    }

    @Test
    public void logOutClearsTheUserAndRedraws() {
        logInAsReader();
        launch();
        waitFor(this::loggedInShown);
        List<LogoutstateEvent> events = new ArrayList<>();
        // observeForever collects events without a lifecycle owner, so every post is counted.
        LiveEventBus.get(LogoutstateEvent.class).observeForever(events::add);
        page.my_bt_layout.performClick();
        // Checked without waiting: logout redraws during the click and makes no request.
        assertEquals(View.VISIBLE, page.ll_login.getVisibility());
        assertEquals(View.GONE, page.llUser.getVisibility());
        assertEquals("0", page.tv_adb_number.getText().toString());
        assertNull(AppUtils.getUserInfo());
        assertEquals("", AppConfigHolder.token);
        // Exactly one LogoutstateEvent per logout.
        assertEquals(1, events.size());
        logInAsReader();
        LiveEventBus.get(LoginStateEvent.class).post(new LoginStateEvent());
        // Checked without waiting: saving a user and posting LoginStateEvent redraws the page at
        // once, with no request.
        assertTrue(loggedInShown());
    }

    // Login and refresh events while the page's view is gone leave it alone; the view made again takes them
    @Test
    public void loginEventReachesOnlyThePagesCurrentView() throws Exception {
        logInAsReader();
        launch();
        waitFor(this::loggedInShown);
        // Detaching destroys the page's view but keeps the fragment, so the events below arrive
        // while it has no view.
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        LiveEventBus.get(LoginStateEvent.class).post(new LoginStateEvent());
        // No log under the LiveEventBus tag may carry a throwable, so the observer's post to the
        // viewless page raised nothing.
        assertTrue(ShadowLog.getLogsForTag("[LiveEventBus]").stream().noneMatch(log -> log.throwable != null));
        LiveEventBus.get(com.app.qwbook.event.RefreshUserInfoStateEvent.class).post(new com.app.qwbook.event.RefreshUserInfoStateEvent());
        // Gives any refresh request real time to answer before the looper delivers it to the
        // viewless page.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Reattaching builds a new view; the next LoginStateEvent must reach that view.
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        LiveEventBus.get(LoginStateEvent.class).post(new LoginStateEvent());
        assertTrue(loggedInShown());
    }

    @Test
    public void navigationOpensScreensWhenLoggedInAndLoginWhenNot() {
        launch();
        // gated and screens are parallel arrays: once logged in, gated[i] opens screens[i], so
        // ll_adb opens RCActivity and myt_yq opens InvitationActivity.
        View[] gated = {page.ll_adb, page.ll_yp, page.my_iv_vip, page.my_tv_licz, page.ll_ljcz, page.myt_tj, page.myt_sp, page.myt_pf, page.myt_yq};
        for (View view : gated) {
            // With no saved user, every gated view opens LoginActivity instead.
            assertEquals(LoginActivity.class.getName(), opened(view));
        }
        // About and the feedback web page open with or without login.
        assertEquals(AboutActivity.class.getName(), opened(page.myt_gy));
        assertEquals(UrlWebViewActivity.class.getName(), opened(page.myt_lyfk));
        logInAsReader();
        Class<?>[] screens = {RCActivity.class, MonthlyTicketActivity.class, PayVIPActivity.class, PayRechargeActivity.class,
                PayDetailActivity.class, RecommendActivity.class, BookReviewActivity.class, ScoreActivity.class, InvitationActivity.class};
        for (int i = 0; i < gated.length; i++) {
            assertEquals(screens[i].getName(), opened(gated[i]));
        }
        List<GoUserInfoStateEvent> events = new ArrayList<>();
        LiveEventBus.get(GoUserInfoStateEvent.class).observeForever(events::add);
        page.my_icons.getChildAt(0).performClick();
        // The first icon in my_icons posts GoUserInfoStateEvent with index 4.
        assertEquals(4, events.get(0).index);
    }

    @Test
    public void activationReportPayloadsAreBuiltAndSigned() throws Exception {
        launch();
        // A 33-character oaid with one dash; the expected vivo userId is the same text without the
        // dash, with type OAID_MD5.
        AppConfigHolder.oaid = "0123456789abcdef-0123456789abcdef";
        JSONObject vivo = new JSONObject(page.buildVivoPayload("ACTIVATION"));
        JSONObject item = vivo.getJSONArray("dataList").getJSONObject(0);
        assertEquals("0123456789abcdef0123456789abcdef", item.getString("userId"));
        assertEquals("OAID_MD5", item.getString("userIdType"));
        AppConfigHolder.oaid = "short";
        // An oaid of another form, such as "short", is reported with userIdType "OTHER".
        assertEquals("OTHER", new JSONObject(page.buildVivoPayload("PAY")).getJSONArray("dataList").getJSONObject(0).getString("userIdType"));
        // buildMiCheckParams returns URL-encoded Base64; undoing both gives the parameters, then
        // "&sign=" and the signature.
        String info = new String(Base64.decode(URLDecoder.decode(page.buildMiCheckParams("ACTIVATION"), "utf-8"), Base64.NO_WRAP), "utf-8");
        String params = info.substring(0, info.indexOf("&sign="));
        // The parameters begin with the oaid and conv_time and end with the client_ip field.
        assertTrue(params.startsWith("oaid=short&conv_time=") && params.endsWith("&client_ip=127.0.2.1"));
        // The signature is Md5Utils.digest of the URL-encoded parameters; +6 skips the six
        // characters of "&sign=".
        assertEquals(Md5Utils.digest(page.urlEncode(params)), info.substring(info.indexOf("&sign=") + 6));
    }

    @Test
    public void refusedOrUnansweredCallsShowTheirMessage() {
        logInAsReader();
        // Replaced after logInAsReader, so the page's user/info request carries a token the server
        // has no user for and is refused.
        AppConfigHolder.token = "unknown-token";
        launch();
        waitFor(() -> "请先登录".equals(lastToast()));
        assertEquals(View.VISIBLE, page.ll_login.getVisibility());
        // With the server stopped, the next call fails in transport: its toast shows and the user
        // row stays hidden.
        server.stop();
        page.presenter.getUserInfo();
        waitFor(() -> "网络连接失败".equals(lastToast()));
        assertEquals(View.GONE, page.llUser.getVisibility());
    }
}
