/*
 * One shared instance holds the listener for Alipay results, while WexPay stores the app id in the
 * static wxAppId for WXPayEntryActivity to read. The listener must be set before AliPay, and
 * WexPay must run before WeChat replies.
 */
package com.app.qwbook.utils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.app.qwbook.App;
import com.app.qwbook.bean.WXPayEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

// Starts Alipay and WeChat payments; Alipay's answer comes back through the IPayListener, WeChat's through WXPayEntryActivity.
public class PayHelper {
    private static PayHelper instance;
    /**
     * Static, so WXPayEntryActivity can build its WeChat API with the same id.
     */
    public static String wxAppId;
    public IPayListener listener;

    public static synchronized PayHelper getInstance() {
        if (instance == null) {
            instance = new PayHelper();
        }
        return instance;
    }

    public void setIPayListener(IPayListener listener) {
        this.listener = listener;
    }

    /**
     * payV2 blocks, so it runs on a new thread, and its result is handed back to the UI thread,
     * where listener is read at that moment; only resultStatus 9000 calls onSuccess, and any other
     * or missing status calls onFail.
     */
    public void AliPay(Activity activity, String orderInfo) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            activity.runOnUiThread(() -> {
                if (listener == null) {
                    return;
                }
                if ("9000".equals(result.get("resultStatus"))) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            });
        }).start();
    }

    public void WexPay(WXPayEntity pay) {
        wxAppId = pay.appid;
        // The answer never reaches listener; it arrives later as a WXPayStateEvent.
        IWXAPI api = WXAPIFactory.createWXAPI(App.instance, pay.appid);
        api.registerApp(pay.appid);
        PayReq req = new PayReq();
        req.appId = pay.appid;
        req.partnerId = pay.partnerid;
        req.prepayId = pay.prepayid;
        req.packageValue = pay.packageValue;
        req.nonceStr = pay.noncestr;
        req.timeStamp = pay.timestamp;
        req.sign = pay.sign;
        api.sendReq(req);
    }

    public interface IPayListener {
        void onSuccess();

        void onFail();
    }
}
