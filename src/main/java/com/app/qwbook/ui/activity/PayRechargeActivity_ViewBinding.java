/*
 * Attaches the seven views of the recharge screen to PayRechargeActivity's fields, and later
 * releases them, under ButterKnife's Unbinder contract. The constructor finds each id in the
 * source view and throws if a view is missing or of the wrong class, so the layout must contain
 * all seven, with tv_user_price as a CountNumberView. unbind clears the activity reference first
 * and then nulls every field; a second call throws IllegalStateException.
 */
package com.app.qwbook.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.app.qwbook.R;
import com.app.qwbook.ui.views.CountNumberView;

import butterknife.internal.Utils;

public class PayRechargeActivity_ViewBinding implements Unbinder {
    public PayRechargeActivity target;

    @UiThread
    public PayRechargeActivity_ViewBinding(PayRechargeActivity target, View source) {
        this.target = target;

        // These ids mirror the @BindView annotations on the activity, so a new bound field there
        // needs a matching line here and another in unbind.
        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.gridView_crytal_recharge = Utils.findRequiredViewAsType(source, R.id.gridView_crytal_recharge, "field 'gridView_crytal_recharge'", GridView.class);
        target.tv_user_price = Utils.findRequiredViewAsType(source, R.id.tv_user_price, "field 'tv_user_price'", CountNumberView.class);
        target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
        target.payWay_choose = Utils.findRequiredViewAsType(source, R.id.payWay_choose, "field 'payWay_choose'", RadioGroup.class);
        target.weChat = Utils.findRequiredViewAsType(source, R.id.weChat, "field 'weChat'", RadioButton.class);
        target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayRechargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_back = null;
        target.gridView_crytal_recharge = null;
        target.tv_user_price = null;
        target.btn_pay = null;
        target.payWay_choose = null;
        target.weChat = null;
        target.alipay = null;
    }
}
