/*
 * Robolectric tests of the recharge and VIP purchase screens on a fixed 360×640dp xxhdpi display,
 * so the grid layout checks have stable sizes. openRecharge and openVip build a screen and wait
 * until the option list reaches the grid's adapter. waitForOrder waits until the server has
 * recorded one order. The tests cover option selection, Alipay and WeChat orders and their
 * answers, the WeChat H5 page, paying before options load, and a missing saved user.
 */
package com.app.qwbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.alipay.sdk.app.PayTask;
import com.app.qwbook.ui.activity.PayRechargeActivity;
import com.app.qwbook.ui.activity.PayVIPActivity;
import com.app.qwbook.utils.AppUtils;
import com.app.qwbook.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PayScreensTest extends AppTestBase {

    PayRechargeActivity openRecharge() {
        logInAsReader();
        // The recharge screen needs a saved user, as rechargeWithoutSavedUserCloses shows, so the
        // user is saved before building it.
        PayRechargeActivity activity = Robolectric.buildActivity(PayRechargeActivity.class).setup().get();
        waitFor(() -> activity.gridView_crytal_recharge.getAdapter() != null);
        return activity;
    }

    PayVIPActivity openVip() {
        PayVIPActivity activity = Robolectric.buildActivity(PayVIPActivity.class).setup().get();
        waitFor(() -> activity.gridView_crytal_recharge.getAdapter() != null);
        return activity;
    }

    // Every option row of the grid lies whole inside it, and the back button reads 返回
    static void assertWholeRowsAndBackWord(GridView grid, LinearLayout back) {
        // GridView creates children only for cells it lays out, so equal counts plus the bottom
        // check mean every option fits inside the grid.
        assertEquals(grid.getAdapter().getCount(), grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertTrue(grid.getChildAt(i).getBottom() <= grid.getHeight());
        }
        // The back label is the second child of ll_back.
        assertEquals("返回", ((TextView) back.getChildAt(1)).getText().toString());
    }

    static boolean loadingShows() {
        // Only the most recently created dialog is checked.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    JsonObject waitForOrder() {
        // server.orders records each pay/order form the server received, in arrival order.
        waitFor(() -> server.orders.size() == 1);
        return server.orders.get(0);
    }

    @Test
    public void rechargeByAlipayIsAnsweredUnpaid() {
        PayRechargeActivity activity = openRecharge();
        assertEquals("150", activity.tv_user_price.getText().toString());
        // The data file offers four recharge options.
        assertEquals(4, activity.gridView_crytal_recharge.getAdapter().getCount());
        assertWholeRowsAndBackWord(activity.gridView_crytal_recharge, activity.ll_back);
        // Position 2 selects the third option, whose money, 50, is what the order sends.
        activity.gridView_crytal_recharge.performItemClick(null, 2, 2);
        // getView with a null convertView builds a fresh cell, so isSelected reflects only the
        // adapter's selected index.
        assertTrue(activity.rechargeAdapter.getView(2, null, activity.gridView_crytal_recharge).isSelected());
        assertFalse(activity.rechargeAdapter.getView(0, null, activity.gridView_crytal_recharge).isSelected());
        // Alipay goes as pay_type 1; type 1 marks a recharge.
        activity.alipay.performClick();
        int toasts = ShadowToast.shownToastCount();
        activity.btn_pay.performClick();
        JsonObject order = waitForOrder();
        assertEquals("50", order.get("money").getAsString());
        assertEquals("1", order.get("type").getAsString());
        assertEquals("1", order.get("pay_type").getAsString());
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // After the unpaid answer's toast, the presenter's loading dialog is still showing, and
        // the server keeps the order as unpaid.
        assertTrue(activity.presenter.loading.isShowing());
        assertEquals("unpaid", order.get("status").getAsString());
        activity.ll_back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rechargePaidOnlyWhenTheTestSaysSo() {
        // Set before opening, so the Alipay call answers "9000"; with that answer, the screen
        // closes the loading.
        PayTask.answerForTest("9000");
        PayRechargeActivity activity = openRecharge();
        activity.alipay.performClick();
        activity.btn_pay.performClick();
        waitForOrder();
        waitFor(() -> !activity.presenter.loading.isShowing());
    }

    @Test
    public void weChatPayAnswerComesBackThroughTheEntryActivity() {
        PayRechargeActivity activity = openRecharge();
        // No payment way is chosen, and the order still goes as pay_type 2, so WeChat is the
        // screen's starting choice.
        activity.btn_pay.performClick();
        assertEquals("2", waitForOrder().get("pay_type").getAsString());
        assertTrue(activity.presenter.loading.isShowing());
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // WXPayEntryActivity receives the SDK's PayResp; errCode 0 leads to the "支付成功" toast and
        // closes the recharge screen's loading.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        waitFor(() -> "支付成功".equals(lastToast()));
        assertFalse(activity.presenter.loading.isShowing());
    }

    @Test
    public void weChatH5OrderOpensItsPage() {
        // Makes the server answer WeChat orders with an H5 page, which the screen opens through an
        // ACTION_VIEW intent on that page's URL.
        server.wechatH5 = true;
        PayRechargeActivity activity = openRecharge();
        activity.btn_pay.performClick();
        waitForOrder();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(server.url() + "h5pay/100001", intent.getDataString());
    }

    @Test
    public void payBeforeTheOptionsArriveOrdersNothing() {
        logInAsReader();
        // The server is stopped before the screen opens, so the options never load, and pressing
        // pay must order nothing.
        server.stop();
        PayRechargeActivity activity = Robolectric.buildActivity(PayRechargeActivity.class).setup().get();
        waitFor(() -> "网络连接失败".equals(lastToast()));
        activity.btn_pay.performClick();
        assertTrue(server.orders.isEmpty());
    }

    @Test
    public void rechargeWithoutSavedUserCloses() {
        // Without logInAsReader, the recharge screen finishes itself during setup.
        assertTrue(Robolectric.buildActivity(PayRechargeActivity.class).setup().get().isFinishing());
    }

    @Test
    public void vipPurchasePaidRefreshesTheUser() {
        PayTask.answerForTest("9000");
        logInAsReader();
        PayVIPActivity activity = openVip();
        // The data file offers three VIP plans.
        assertEquals(3, activity.gridView_crytal_recharge.getAdapter().getCount());
        assertWholeRowsAndBackWord(activity.gridView_crytal_recharge, activity.ll_back);
        // Position 1 is the plan costing 68; type 2 marks a VIP purchase.
        activity.gridView_crytal_recharge.performItemClick(null, 1, 1);
        activity.btn_pay.performClick();
        JsonObject order = waitForOrder();
        assertEquals("68", order.get("money").getAsString());
        assertEquals("2", order.get("type").getAsString());
        assertEquals("1", order.get("pay_type").getAsString());
        // The paid answer makes the screen reload the user, whose identity becomes 1, and the
        // loading closes.
        waitFor(() -> AppUtils.getUserInfo().identity == 1);
        assertFalse(loadingShows());
    }

    @Test
    public void vipPayNeedsASavedUserAndAnUnpaidAnswerKeepsTheUser() {
        // Opened without a saved user: the screen stays open, but pay toasts once and sends no
        // order.
        PayVIPActivity activity = openVip();
        int toasts = ShadowToast.shownToastCount();
        activity.btn_pay.performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertTrue(server.orders.isEmpty());
        logInAsReader();
        activity.weChat.performClick();
        // Choosing WeChat sets payWay 2 and leaves the displayed plans equal to payListCopy.
        assertEquals(2, activity.payWay);
        assertEquals(activity.payListCopy, activity.displayList);
        activity.alipay.performClick();
        activity.btn_pay.performClick();
        waitForOrder();
        // Unlike on the recharge screen, the unpaid Alipay answer here toasts, leaves identity at
        // 0 and closes the loading.
        waitFor(() -> ShadowToast.shownToastCount() > toasts + 1);
        assertEquals(0, AppUtils.getUserInfo().identity);
        assertFalse(loadingShows());
        activity.weChat.performClick();
        activity.btn_pay.performClick();
        waitFor(() -> server.orders.size() == 2);
        assertEquals("2", server.orders.get(1).get("pay_type").getAsString());
        PayResp resp = new PayResp();
        // errCode -2 leads to the "支付取消" toast and closes the loading without changing the user.
        resp.errCode = -2;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        waitFor(() -> "支付取消".equals(lastToast()));
        assertFalse(loadingShows());
        activity.ll_back.performClick();
        assertTrue(activity.isFinishing());
    }
}
