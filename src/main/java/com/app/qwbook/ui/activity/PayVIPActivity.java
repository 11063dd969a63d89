/*
 * Runs the VIP purchase screen. On start it asks the presenter for the VIP price list and shows it
 * in a three-column grid, where the user picks a price and a payment method. The pay button asks
 * the presenter to create an order. The order callback then starts the Alipay flow, opens a WeChat
 * H5 page, or passes the order to the native pay helper. Alipay results come back through a
 * PayHelper listener and WeChat results through a LiveEventBus event. Both refresh the stored user
 * info, and a successful payment also sends a conversion report on a background thread.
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
import com.app.qwbook.bean.PayParameter;
import com.app.qwbook.bean.User;
import com.app.qwbook.bean.VIPPayParameter;
import com.app.qwbook.bean.VivoDataList;
import com.app.qwbook.bean.VivoEntity;
import com.app.qwbook.bean.WXPayEntity;
import com.app.qwbook.bean.ZFBPayEntity;
import com.app.qwbook.bsae.BaseActivity;
import com.app.qwbook.event.WXPayStateEvent;
import com.app.qwbook.utils.AppUtils;
import com.app.qwbook.utils.GsonUtil;
import com.app.qwbook.utils.Md5Utils;
import com.app.qwbook.utils.PayHelper;
import com.app.qwbook.utils.StatusBarUtil;
import com.app.qwbook.utils.Util;
import com.app.qwbook.view.PayRechargeView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfigHolder;
import unnamed.BaseResponse;
import unnamed.ChannelHolder;
import okhttp3.OkHttpClient;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import unnamed.PayVIPPresenter;
import unnamed.VipRechargeAdapter;

public class PayVIPActivity extends BaseActivity<PayVIPPresenter> implements PayRechargeView {

    @BindView(R.id.ll_back)
    public LinearLayout ll_back;

    @BindView(R.id.grid_crytal_recharge)
    public GridView gridView_crytal_recharge;

    @BindView(R.id.btn_pay)
    public Button btn_pay;

    @BindView(R.id.payWay_choose)
    public RadioGroup payWay_choose;

    @BindView(R.id.weChat)
    public RadioButton weChat;

    @BindView(R.id.alipay)
    public RadioButton alipay;

    public VipRechargeAdapter rechargeAdapter;
    /**
     * The list the adapter renders. The adapter wraps this same instance, so the radio listener
     * refills it in place and calls notifyDataSetChanged instead of building a new adapter.
     */
    public List<VIPPayParameter.Paylist> displayList = new ArrayList<>();
    /**
     * Holds the same Paylist element references as payList in a separate list. It is shown when
     * WeChat is chosen.
     */
    public List<VIPPayParameter.Paylist> payListCopy = new ArrayList<>();
    /**
     * Points at the list inside the latest response. It is shown for any payment choice other than
     * WeChat.
     */
    public List<VIPPayParameter.Paylist> payList = new ArrayList<>();
    /**
     * Grid position the user clicked, used as the index into displayList when paying. It stays 0
     * until a click and is not reset when the list reloads.
     */
    public int selectedIndex = 0;
    /**
     * Payment code sent to createOrder: 2 while WeChat is checked, 1 otherwise, including before
     * any change.
     */
    public int payWay = 1;
    public int tabType = 2;

    // Sizes the grid to the measured height of one item per row of three
    public static void setGridHeight(GridView grid) {
        ListAdapter adapter = grid.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        int count = adapter.getCount();
        // Steps by 3 so only the first item of each row is measured, which assumes three columns.
        // For 7 items it measures positions 0, 3 and 6, giving three rows.
        for (int i = 0; i < count; i += 3) {
            View child = adapter.getView(i, null, grid);
            // measure(0, 0) passes UNSPECIFIED specs, so each item reports its natural height.
            // Each row is taken to be as tall as its first item.
            child.measure(0, 0);
            height += child.getMeasuredHeight();
        }
        ViewGroup.LayoutParams layoutParams = grid.getLayoutParams();
        // The height is the sum of the row heights plus 30 px. With no items it is just 30.
        int padding = 30;
        layoutParams.height = padding + height;
        // The cast requires the parent to use margin-based params, otherwise it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginLayoutParams.setMargins(10, 10, 10, 10);
        grid.setLayoutParams(layoutParams);
    }

    /**
     * Returns a new list with the same element references in the same order. Changing the list
     * does not touch source, but the Paylist objects are shared.
     */
    public final List<VIPPayParameter.Paylist> copyPayList(List<VIPPayParameter.Paylist> source) {
        List<VIPPayParameter.Paylist> result = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            result.add(source.get(i));
        }
        return result;
    }

    /**
     * Appends "&sign=" and the Md5Utils digest of the URL-encoded key to params, and leaves params
     * unencoded. For params "a=1" the result is "a=1&sign=" followed by that digest.
     */
    public final String signParams(String params, String key) {
        StringBuilder sb = new StringBuilder();
        sb.append(params).append("&");
        sb.append("sign=").append(Md5Utils.digest("" + urlEncode(key)));
        return sb.toString();
    }

    /**
     * Posts a conversion event to the endpoint chosen by ChannelHolder.channel, and other channels
     * send nothing. Both branches use OkHttp's blocking execute, so callers run this on a new
     * Thread, because Android rejects network calls on the main thread. Every exception is
     * swallowed, so the payment flow neither waits on the report nor reacts to it.
     */
    public void reportRegisterEvent(String eventType) {
        if (ChannelHolder.channel.equals("app_vivo")) {
            try {
                String timestamp = String.valueOf(System.currentTimeMillis());
                String nonce = String.valueOf(System.currentTimeMillis());
                String token = "YOUR_ACCESS_TOKEN";
                OkHttpClient client = new OkHttpClient().newBuilder().build();
                MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
                RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, buildVivoPayload(eventType));
                Request.Builder builder = new Request.Builder();
                builder.url("https://marketing-api.vivo.com.cn/openapi/v1/advertiser/behavior/upload?access_token=" + token + "&timestamp=" + timestamp + "&nonce=" + nonce + "&advertiser_id=YOUR_ADVERTISER_ID");
                builder.method("POST", body);
                builder.addHeader("Content-Type", "application/json");
                client.newCall(builder.build()).execute().body().string();
            } catch (Exception e) {
                // reporting is best-effort
            }
        } else if (ChannelHolder.channel.equals("")) {
            try {
                OkHttpClient client = new OkHttpClient().newBuilder().build();
                // This branch is a GET whose info parameter is the encrypted, URL-encoded string
                // from buildMiRegisterInfo. The response body is read and discarded.
                String reportUrl = "http://trail.e.mi.com/global/log?appId=YOUR_APP_ID&info=" + buildMiRegisterInfo(eventType) + "&conv_type=APP_REGISTER&customer_id=YOUR_CUSTOMER_ID";
                Request.Builder builder = new Request.Builder();
                builder.url(reportUrl);
                client.newCall(builder.build()).execute().body().string();
            } catch (Exception e) {
                // reporting is best-effort
            }
        }
    }

    /**
     * Builds one data item carrying the event type, the current time and the cleaned OAID as user
     * id. The id type depends on the cleaned length: 32 characters gives "OAID_MD5", 64 gives
     * "OAID", and anything else gives "OTHER".
     */
    public final String buildVivoPayload(String eventType) {
        VivoEntity vivoEntity = new VivoEntity();
        vivoEntity.setPkgName("com.app.readbook");
        vivoEntity.setSrcType("APP");
        vivoEntity.setSrcId("");
        List<VivoDataList> dataLists = new ArrayList<>();
        VivoDataList dataItem = new VivoDataList();
        dataItem.setCvType(eventType);
        dataItem.setCvTime(System.currentTimeMillis());
        // Dashes and newlines are stripped first. A 36-character id with four dashes therefore
        // becomes 32 characters and is labelled OAID_MD5.
        dataItem.setUserId(AppConfigHolder.oaid.replace("-", "").replace("\n", ""));
        int idLength = dataItem.getUserId().length();
        if (idLength == 32) {
            dataItem.setUserIdType("OAID_MD5");
        } else if (idLength == 64) {
            dataItem.setUserIdType("OAID");
        } else {
            dataItem.setUserIdType("OTHER");
        }
        dataLists.add(dataItem);
        vivoEntity.setDataList(dataLists);
        return GsonUtil.GsonString(vivoEntity);
    }

    /**
     * Joins oaid, conv_time and client_ip into a query-style string and signs and encrypts it with
     * encryptParams. It then URL-encodes the result so it fits in the report URL's info parameter.
     */
    public final String buildMiRegisterInfo(String eventType) {
        return urlEncode(encryptParams("oaid=" + AppConfigHolder.oaid.replace("-", "").replace("\n", "") + "&conv_time=" + urlEncode("" + System.currentTimeMillis()) + "&client_ip=" + "127.0.2.1"));
    }

    /**
     * Signs the string with itself as the key, then passes the signed text to Util.encrypt.
     */
    public final String encryptParams(String str) {
        return Util.encrypt(signParams(str, str), "");
    }

    /**
     * Encodes as UTF-8 and prints the result to standard output. If encoding throws, the exception
     * is dropped and null is returned.
     */
    public final String urlEncode(String str) {
        try {
            String safeStr = URLEncoder.encode(str, "utf-8");
            System.out.println(safeStr);
            return safeStr;
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.mainTalkColor));
    }

    @Override
    public void initView() {
        setupListeners();
        initData();
        observeWxPayState();
    }

    @Override
    public void onSuccess(BaseResponse<PayParameter> payParameterResponse) {
    }

    /**
     * Keeps the response list as payList, refills displayList from it and rebuilds payListCopy. It
     * then recreates the grid adapter.
     */
    @Override
    public void onvipSuccess(BaseResponse<VIPPayParameter> vipPayParameterResponse) {
        this.payList = vipPayParameterResponse.getData().getPaylist();
        if (this.displayList != null) {
            this.displayList.clear();
            this.displayList.addAll(this.payList);
        }
        if (this.payListCopy != null) {
            this.payListCopy.clear();
            this.payListCopy.addAll(copyPayList(vipPayParameterResponse.getData().getPaylist()));
        }
        setupRechargeGrid();
    }

    @Override
    public void onOrderSuccess(BaseResponse<ZFBPayEntity> payEntityResponse) {
        startAliPay(payEntityResponse.getData().getOrderstr());
    }

    @Override
    public void onOrderWXSuccess(BaseResponse<WXPayEntity> payEntityResponse) {
        WXPayEntity wxPayEntity = payEntityResponse.getData();
        // An is_h5 value of "1" opens the order URL through an ACTION_VIEW intent. Any other
        // value, including null, uses the native pay helper.
        if (wxPayEntity.getIs_h5() != null && wxPayEntity.getIs_h5().equals("1")) {
            Uri uri = Uri.parse(wxPayEntity.getUrl());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else {
            PayHelper.getInstance().WexPay(wxPayEntity);
        }
    }

    @Override
    public void onUserInfoSuccess(BaseResponse<User> userResponse) {
        AppUtils.UpdataUserInfo(userResponse.getData());
    }

    /**
     * Builds a new adapter over displayList on each response, so the adapter's highlight resets
     * while selectedIndex keeps its value. setGridHeight runs after setAdapter because it measures
     * items through the adapter.
     */
    public final void setupRechargeGrid() {
        this.rechargeAdapter = new VipRechargeAdapter(PayVIPActivity.this, this.displayList);
        this.gridView_crytal_recharge.setAdapter(this.rechargeAdapter);
        this.gridView_crytal_recharge.setOnItemClickListener((parent, view, position, id) -> {
            this.rechargeAdapter.setSelectedPosition(position);
            this.selectedIndex = position;
        });
        setGridHeight(this.gridView_crytal_recharge);
        this.rechargeAdapter.notifyDataSetChanged();
    }

    /**
     * Installs its listener on the shared PayHelper instance. Success shows a toast, refreshes
     * user info and reports off the main thread; failure only shows a toast.
     */
    public final void startAliPay(String str) {
        PayHelper.getInstance().AliPay(this, str);
        PayHelper.getInstance().setIPayListener(new PayHelper.IPayListener() {

            @Override
            public void onSuccess() {
                PayVIPActivity.this.showToast("");
                PayVIPActivity.this.requestVipStatus();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PayVIPActivity.this.reportRegisterEvent("REGISTER");
                    }
                }).start();
            }

            @Override
            public void onFail() {
                PayVIPActivity.this.showToast("");
            }
        });
    }

    /**
     * Observes with this activity as lifecycle owner, so delivery is tied to the screen's
     * lifecycle. Only code "0" sends the report, but every event refreshes user info.
     */
    public final void observeWxPayState() {
        LiveEventBus.get(WXPayStateEvent.class).observe(this, new Observer<WXPayStateEvent>() {
            @Override
            public void onChanged(@Nullable WXPayStateEvent data) {
                if (data != null) {
                    PayVIPActivity.this.showToast(data.msg);
                }
                if (data.code.equals("0")) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PayVIPActivity.this.reportRegisterEvent("REGISTER");
                        }
                    }).start();
                }
                PayVIPActivity.this.requestVipStatus();
            }
        });
    }

    public final void requestVipStatus() {
        presenter.getUserInfo();
    }

    public final void setupListeners() {
        JAnalyticsInterface.onEvent(this, new CountEvent("payEvent"));
        this.ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayVIPActivity.this.finish();
            }
        });
        this.payWay_choose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The adapter is null until the first price list arrives, hence the null checks.
                if (checkedId == R.id.weChat) {
                    PayVIPActivity.this.payWay = 2;
                    if (PayVIPActivity.this.displayList != null) {
                        PayVIPActivity.this.displayList.clear();
                        PayVIPActivity.this.displayList.addAll(PayVIPActivity.this.payListCopy);
                    }
                    if (PayVIPActivity.this.rechargeAdapter != null) {
                        PayVIPActivity.this.rechargeAdapter.notifyDataSetChanged();
                    }
                } else {
                    PayVIPActivity.this.payWay = 1;
                    if (PayVIPActivity.this.displayList != null) {
                        PayVIPActivity.this.displayList.clear();
                        PayVIPActivity.this.displayList.addAll(PayVIPActivity.this.payList);
                    }
                    if (PayVIPActivity.this.rechargeAdapter != null) {
                        PayVIPActivity.this.rechargeAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        this.btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                User tempUser = AppUtils.getUserInfo();
                if (tempUser == null) {
                    PayVIPActivity.this.showToast("");
                } else {
                    // Uses the money of the displayList entry at selectedIndex. Before the list
                    // loads, get(0) throws IndexOutOfBoundsException.
                    PayVIPActivity.this.presenter.createOrder(PayVIPActivity.this.payWay, PayVIPActivity.this.tabType, "" + PayVIPActivity.this.displayList.get(PayVIPActivity.this.selectedIndex).getMoney());
                }
            }
        });
    }

    public final void initData() {
        presenter.getVipPayList();
    }

    @Override
    public PayVIPPresenter createPresenter() {
        return new PayVIPPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_vip;
    }


}
