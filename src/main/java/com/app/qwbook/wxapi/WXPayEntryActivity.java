/*
 * onCreate passes WeChat's reply through handleIntent to onResp, which posts it on LiveEventBus,
 * and then the activity finishes at once. It depends on PayHelper.wxAppId being set by an earlier
 * WexPay call.
 */
package com.app.qwbook.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.app.qwbook.event.WXPayStateEvent;
import com.app.qwbook.utils.PayHelper;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

// WeChat opens this with the pay result; it is handed on to the pay screens as a WXPayStateEvent.
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, PayHelper.wxAppId).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 means success and -2 means cancellation; any other value counts as failure,
        // and the raw code goes out as text, such as "-2".
        String msg = resp.errCode == 0 ? "支付成功" : resp.errCode == -2 ? "支付取消" : "支付失败";
        LiveEventBus.get(WXPayStateEvent.class).post(new WXPayStateEvent(String.valueOf(resp.errCode), msg));
    }
}
