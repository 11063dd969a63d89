/*
 * Callbacks a payment presenter delivers results into, one per request: payment options, an order
 * string, a WeChat order, VIP options and user info, plus BaseView's toast.
 */
package com.app.qwbook.view;

import com.app.qwbook.bean.PayParameter;
import com.app.qwbook.bean.User;
import com.app.qwbook.bean.VIPPayParameter;
import com.app.qwbook.bean.WXPayEntity;
import com.app.qwbook.bean.ZFBPayEntity;

import unnamed.BaseResponse;

public interface PayRechargeView extends BaseView {
    void onSuccess(BaseResponse<PayParameter> baseResponse);

    void onOrderSuccess(BaseResponse<ZFBPayEntity> baseResponse);

    void onOrderWXSuccess(BaseResponse<WXPayEntity> baseResponse);

    void onvipSuccess(BaseResponse<VIPPayParameter> baseResponse);

    void onUserInfoSuccess(BaseResponse<User> baseResponse);
}
