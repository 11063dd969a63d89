/*
 * Shows a recharge screen with a grid of amounts loaded through the presenter, the user's balance
 * and a choice between WeChat and Alipay. initData shows the cached balance, wires the clicks,
 * asks the presenter for the amount list and subscribes to WeChat pay results on LiveEventBus. The
 * presenter calls back onSuccess with the list, onOrderSuccess or onOrderWXSuccess with an order
 * for PayHelper, and onUserInfoSuccess with fresh user data. The click listeners and the pay
 * button share selectPrice and payType, and a successful payment sends a conversion report on a
 * worker thread, depending on ChannelHolder.channel.
 */
package com.app.qwbook.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.app.qwbook.R;
import com.app.qwbook.bean.PayInfolist;
import com.app.qwbook.bean.PayParameter;
import com.app.qwbook.bean.User;
import com.app.qwbook.bean.VIPPayParameter;
import com.app.qwbook.bean.VivoDataList;
import com.app.qwbook.bean.VivoEntity;
import com.app.qwbook.bean.WXPayEntity;
import com.app.qwbook.bean.ZFBPayEntity;
import com.app.qwbook.bsae.BaseActivity;
import com.app.qwbook.event.WXPayStateEvent;
import com.app.qwbook.ui.views.CountNumberView;
import com.app.qwbook.utils.AppUtils;
import com.app.qwbook.utils.GsonUtil;
import com.app.qwbook.utils.Md5Utils;
import com.app.qwbook.utils.PayHelper;
import com.app.qwbook.utils.StatusBarUtil;
import com.app.qwbook.utils.StatusBarUtils;
import com.app.qwbook.utils.Util;
import com.app.qwbook.view.PayRechargeView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfigHolder;
import unnamed.BaseResponse;
import unnamed.ChannelHolder;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import unnamed.PayRechargePresenter;
import unnamed.RechargeAdapter;

public class PayRechargeActivity extends BaseActivity<PayRechargePresenter> implements PayRechargeView {

    @BindView(R.id.ll_back)
    public LinearLayout ll_back;
    @BindView(R.id.gridView_crytal_recharge)
    public GridView gridView_crytal_recharge;  // 充值选项
    @BindView(R.id.tv_user_price)
    public CountNumberView tv_user_price;
    @BindView(R.id.btn_pay)
    public Button btn_pay;
    @BindView(R.id.payWay_choose)
    public RadioGroup payWay_choose;
    @BindView(R.id.weChat)
    public RadioButton weChat;
    @BindView(R.id.alipay)
    public RadioButton alipay;

    /**
     * Null until onSuccess delivers the list; the pay button does nothing while it is null.
     */
    public List<PayInfolist> paymentlist;
    /**
     * Index into paymentlist, not an amount; it starts at 0, so the first entry is paid for if
     * nothing is tapped.
     */
    public int selectPrice = 0; // 选中项位置
    public RechargeAdapter rechargeAdapter;
    /**
     * 2 selects WeChat and 1 selects Alipay, following the mapping in the payWay_choose listener;
     * the value is passed unchanged to presenter.pay.
     */
    public int payType = 2; //默认微信支付
    /**
     * Passed as the second argument of presenter.pay; nothing in this class changes it.
     */
    public int type = 1; //充值类型

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_recharge;
    }

    @Override
    public void onSuccess(BaseResponse<PayParameter> baseResponse) {
        baseResponse.getData().getCurrency_name();
        baseResponse.getData().getRate();
        // This is the list that the pay button later indexes with selectPrice.
        paymentlist = baseResponse.getData().getPaylist();
        paymentlist.get(0).getGift_id();
        setupRechargeGrid();
    }

    /**
     * Builds a fresh adapter on each call, so the grid always reflects the current paymentlist.
     */
    public final void setupRechargeGrid() {
        rechargeAdapter = new RechargeAdapter(this, paymentlist);
        gridView_crytal_recharge.setAdapter(rechargeAdapter);
        // A tap highlights the item in the adapter and records its position; the two must stay in
        // step, because the pay button reads only selectPrice.
        gridView_crytal_recharge.setOnItemClickListener((parent, view, position, id) -> {
            rechargeAdapter.select(position);
            selectPrice = position;
        });

        // Fixes the grid's height from its measured rows, then refreshes the adapter so the items
        // draw.
        setGridViewHeight(gridView_crytal_recharge);
        rechargeAdapter.notifyDataSetChanged();
    }

    /**
     * Sizes a GridView to fit its contents on the assumption of two columns: it measures the first
     * item of each row and sums those heights. For 5 items, positions 0, 2 and 4 are measured,
     * giving three rows, and then 100 pixels are added. A grid without an adapter is left
     * untouched.
     */
    public static void setGridViewHeight(GridView gridView) {
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // 每行两项，按行累加高度
        for (int i = 0; i < listAdapter.getCount(); i += 2) {
            View item = listAdapter.getView(i, null, gridView);
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each item reports its
            // natural height.
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        // 设置GridView高度
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // The total gets a fixed allowance of 100 pixels; the cast that follows needs
        // MarginLayoutParams from the parent, or it throws ClassCastException.
        params.height = totalHeight + 100;
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
        gridView.setLayoutParams(params);
    }

    @Override
    public void onOrderSuccess(BaseResponse<ZFBPayEntity> baseResponse) {
        // The order string from the server goes straight into the Alipay flow.
        startAliPay(baseResponse.getData().getOrderstr());
    }

    @Override
    public void onOrderWXSuccess(BaseResponse<WXPayEntity> baseResponse) {
        WXPayEntity sPay = baseResponse.getData();
        // An is_h5 value of exactly "1" opens the returned URL through an ACTION_VIEW intent; a
        // null or any other value hands the order to PayHelper.WexPay.
        if (sPay.getIs_h5() != null && sPay.getIs_h5().equals("1")) {
            Uri uri = Uri.parse(sPay.getUrl());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else {
            PayHelper.getInstance().WexPay(sPay);
        }
    }

    @Override
    public void onvipSuccess(BaseResponse<VIPPayParameter> baseResponse) {

    }

    @Override
    public void onUserInfoSuccess(BaseResponse<User> baseResponse) {
        // Stores the refreshed user first, so that showUserBalance reads the new balance.
        AppUtils.UpdataUserInfo(baseResponse.getData());
        showUserBalance();
    }

    @Override
    public PayRechargePresenter createPresenter() {
        return new PayRechargePresenter(this);
    }

    @Override
    public void initData() {
        showUserBalance();
        handleClick();
        requestData();
        laterconfig();
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(PayRechargeActivity.this, getResources().getColor(R.color.mainTalkColor));
        StatusBarUtils.setLightStatusBar(this, true);
    }

    public final void requestData() {
        presenter.loadData();
    }

    //通知UI 更新用户信息
    public final void showUserBalance() {
        // With no cached user, the screen shows a message and closes instead of showing a balance.
        User user = AppUtils.getUserInfo();
        if (user == null) {
            showMessage("");
            finish();
            return;
        }
        tv_user_price.showNumberWithAnimation(user.balance, "");  // 账户余额
    }

    public final void laterconfig() {
        // Observing with this activity as the lifecycle owner means events stop arriving once the
        // activity is destroyed.
        Observer<WXPayStateEvent> WxPayStateChanged = new Observer<WXPayStateEvent>() {
            @Override
            public void onChanged(@Nullable final WXPayStateEvent message) {
                if (message != null) {
                    showMessage(message.msg);
                }
                // A code of "0" triggers the conversion report; every event, whatever its code,
                // then ends the loading state through onPayFinished.
                if (message.code.equals("0")) {

                    // reportConversion makes blocking network calls, so it runs on a new thread
                    // rather than on the main thread where the event is delivered.
                    new Thread(new Runnable() {
                        @Override
                        public void run() { //上报支付转化
                            reportConversion("PAY");
                        }
                    }).start();
                }

                onPayFinished();
            }
        };
        LiveEventBus.get(WXPayStateEvent.class).observe(PayRechargeActivity.this, WxPayStateChanged);
    }

    public final void handleClick() {
        // The analytics event is logged once, when the screen sets up, not on each pay tap.
        JAnalyticsInterface.onEvent(this, new CountEvent("payEvent"));
        ll_back.setOnClickListener(v -> finish());
        // Any checked id other than weChat, alipay included, sets payType to 1.
        payWay_choose.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.weChat) {
                payType = 2;
            } else {
                payType = 1;
            }
        });
        btn_pay.setOnClickListener(v -> {
            if (paymentlist == null) {
                return;
            }
            // Sends the money of the entry at selectPrice, together with the chosen pay type and
            // the recharge type.
            presenter.pay(payType, type, paymentlist.get(selectPrice).getMoney());
        });
    }

    //vivo信息流监测上报
    public void reportConversion(String cvType) {
        // The report target comes from ChannelHolder.channel: "app_vivo" posts JSON to the
        // marketing upload endpoint, the second branch sends a GET to the tracking log, and other
        // channels send nothing. Exceptions are caught, so a failed report does not reach the
        // payment flow.
        if (ChannelHolder.channel.equals("app_vivo")) {
            try {
                // The nonce and the timestamp are both the current time in milliseconds, read by
                // two separate calls, so they can differ slightly.
                String nonce = String.valueOf(System.currentTimeMillis());//当前时间戳毫秒
                String timestamp = String.valueOf(System.currentTimeMillis());//当前时间毫秒
                String accessToken = "YOUR_VIVO_ACCESS_TOKEN";//成果回传使用的accessToken
                String advertiserId = "YOUR_ADVERTISER_ID";//广告主id
                String url = "https://marketing-api.vivo.com.cn/openapi/v1/advertiser/behavior/upload?access_token=" + accessToken + "&timestamp=" + timestamp + "&nonce=" + nonce + "&advertiser_id=" + advertiserId;
                OkHttpClient httpClient = new OkHttpClient().newBuilder().build();
                final MediaType mediaType = MediaType.parse("application/json");
                final RequestBody body = RequestBody.create(mediaType, buildVivoReportJson(cvType));
                final Request.Builder reqBuild = new Request.Builder();
                reqBuild.url(url);
                reqBuild.method("POST", body);
                reqBuild.header("Content-Type", "application/json");

                // The response body text is passed to showMessage from the worker thread that
                // called this method.
                showMessage(httpClient.newCall(reqBuild.build()).execute().body().string());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (ChannelHolder.channel.equals("")) {
            try {
                String url = "http://trail.e.mi.com/global/log?appId=YOUR_APP_ID" + "&info=" + buildXiaomiTrackParams(cvType) + "&conv_type=APP_" + cvType + "&customer_id=YOUR_CUSTOMER_ID";
                OkHttpClient httpClient = new OkHttpClient().newBuilder().build();
                final Request.Builder reqBuild = new Request.Builder();
                reqBuild.url(url);

                // The response is read and dropped, and errors in this branch are swallowed
                // without logging.
                httpClient.newCall(reqBuild.build()).execute().body().string();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds the upload body: one data entry holding the conversion type, the current time and the
     * device id with its dashes and newlines removed.
     */
    public final String buildVivoReportJson(String cvType) {
        VivoEntity vivo = new VivoEntity();
        vivo.setPkgName("com.app.readbook");
        vivo.setSrcType("APP");
        vivo.setSrcId("");
        List<VivoDataList> dataLists = new ArrayList<>();
        VivoDataList dataList = new VivoDataList();
        dataList.setCvType(cvType);
        dataList.setCvTime(System.currentTimeMillis());
        dataList.setUserId(AppConfigHolder.deviceId.replace("-", "").replace("\n", ""));
        // The id type follows the stripped length: 32 characters gives OAID_MD5, 64 gives OAID and
        // anything else OTHER. For example, a 36-character id with four dashes becomes 32
        // characters and is labelled OAID_MD5.
        int length = dataList.getUserId().length();
        if (length == 32) {
            dataList.setUserIdType("OAID_MD5");
        } else if (length == 64) {
            dataList.setUserIdType("OAID");
        } else {
            dataList.setUserIdType("OTHER");
        }
        dataLists.add(dataList);
        vivo.setDataList(dataLists);
        return GsonUtil.GsonString(vivo);
    }

    // 小米转化上报参数
    public final String buildXiaomiTrackParams(String cvType) {
        //oaid
        StringBuilder info = new StringBuilder("oaid=" + AppConfigHolder.deviceId.replace("-", "").replace("\n", ""));
        // conv_time is URL-encoded on its own; the whole info string is then signed, encrypted and
        // encoded again.
        info.append("&conv_time=").append(urlEncode(System.currentTimeMillis() + ""));
        String ip = "127.0.2.1";
        info.append("&client_ip=").append(ip);
        // The order matters: the plain query string, then the appended sign, then Util.encrypt,
        // then URL encoding so the encrypted text fits in the info parameter.
        return urlEncode(encryptParams(info.toString()));
    }

    public final String encryptParams(String params) {
        //添加签名
        params = appendSign(params, params);
        return Util.encrypt(params, "");
    }

    //添加签名
    public final String appendSign(String param, String appKey) {
        // The MD5 covers only the URL-encoded key, and the param text is prefixed unchanged.
        String sign = param + "&sign=" + Md5Utils.digest("" + urlEncode(appKey));
        return sign;
    }

    //url编码
    public final String urlEncode(String str) {
        try {
            // Encodes as UTF-8 form data, so spaces become '+'; any exception turns into a null
            // return.
            String encode = URLEncoder.encode(str, "utf-8");
            System.out.println(encode);
            return encode;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 支付宝充值
     *
     * @param orderInfo 支付参数
     */
    public final void startAliPay(String orderInfo) {
        PayHelper.getInstance().AliPay(PayRechargeActivity.this, orderInfo);
        PayHelper.getInstance().setIPayListener(new PayHelper.IPayListener() {
            @Override
            public void onSuccess() {
                showMessage("");
                onPayFinished();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        reportConversion("PAY");
                    }
                }).start();
            }

            @Override
            public void onFail() {
                showMessage("");
            }
        });

    }
    /**
     * Called from both the WeChat result observer and the Alipay success callback to end the
     * presenter's loading state.
     */
    public final void onPayFinished() {
        presenter.hideLoading();
    }
}
