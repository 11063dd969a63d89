/*
 * Attaches the views of a PayDetailActivity layout to the activity's public fields, and later
 * releases them, under the ButterKnife Unbinder contract. The constructor finds each id in the
 * given source view and checks that the view has the expected class. unbind drops the activity
 * reference first and then nulls every field, so a second unbind throws. Construction belongs on
 * the UI thread after the layout is inflated, and unbind is expected once, before the activity is
 * discarded.
 */
package com.app.qwbook.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.app.qwbook.R;
import com.kyle.radiogrouplib.NestedRadioGroup;
import com.kyle.radiogrouplib.NestedRadioLayout;

import butterknife.internal.Utils;

public class PayDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs and is null afterwards, which is how a repeated
     * unbind is detected.
     */
    public PayDetailActivity target;

    @UiThread
    public PayDetailActivity_ViewBinding(PayDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source or the view is not of
        // the given class; the description string only names the field in that error message.
        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        // nrl_1 through nrl_5 each pair a NestedRadioLayout with three text views; tv1 and tv2 are
        // bound here, and each tv3 is bound further down, after btn_pay.
        target.nrl_1 = Utils.findRequiredViewAsType(source, R.id.nrl_1, "field 'nrl_1'", NestedRadioLayout.class);
        // These text view lookups pass an empty description, so an error raised here carries no
        // field name.
        target.nrl_1_tv1 = Utils.findRequiredViewAsType(source, R.id.nrl_1_tv1, "", TextView.class);
        target.nrl_1_tv2 = Utils.findRequiredViewAsType(source, R.id.nrl_1_tv2, "", TextView.class);
        target.nrl_2 = Utils.findRequiredViewAsType(source, R.id.nrl_2, "field 'nrl_2'", NestedRadioLayout.class);
        target.nrl_2_tv1 = Utils.findRequiredViewAsType(source, R.id.nrl_2_tv1, "", TextView.class);
        target.nrl_2_tv2 = Utils.findRequiredViewAsType(source, R.id.nrl_2_tv2, "", TextView.class);
        target.nrl_3 = Utils.findRequiredViewAsType(source, R.id.nrl_3, "field 'nrl_3'", NestedRadioLayout.class);
        target.nrl_3_tv1 = Utils.findRequiredViewAsType(source, R.id.nrl_3_tv1, "", TextView.class);
        target.nrl_3_tv2 = Utils.findRequiredViewAsType(source, R.id.nrl_3_tv2, "", TextView.class);
        target.nrl_4 = Utils.findRequiredViewAsType(source, R.id.nrl_4, "field 'nrl_4'", NestedRadioLayout.class);
        target.nrl_4_tv1 = Utils.findRequiredViewAsType(source, R.id.nrl_4_tv1, "", TextView.class);
        target.nrl_4_tv2 = Utils.findRequiredViewAsType(source, R.id.nrl_4_tv2, "", TextView.class);
        target.nrl_5 = Utils.findRequiredViewAsType(source, R.id.nrl_5, "field 'nrl_5'", NestedRadioLayout.class);
        target.nrl_5_tv1 = Utils.findRequiredViewAsType(source, R.id.nrl_5_tv1, "", TextView.class);
        target.nrl_5_tv2 = Utils.findRequiredViewAsType(source, R.id.nrl_5_tv2, "", TextView.class);
        target.rg_pay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rg_pay'", NestedRadioGroup.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // rg_pay and payWay_choose are two distinct groups: a NestedRadioGroup and a plain
        // RadioGroup, each bound to its own id.
        target.payWay_choose = Utils.findRequiredViewAsType(source, R.id.payWay_choose, "field 'payWay_choose'", RadioGroup.class);
        target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
        target.nrl_1_tv3 = Utils.findRequiredViewAsType(source, R.id.nrl_1_tv3, "", TextView.class);
        target.nrl_2_tv3 = Utils.findRequiredViewAsType(source, R.id.nrl_2_tv3, "", TextView.class);
        target.nrl_3_tv3 = Utils.findRequiredViewAsType(source, R.id.nrl_3_tv3, "", TextView.class);
        target.nrl_4_tv3 = Utils.findRequiredViewAsType(source, R.id.nrl_4_tv3, "", TextView.class);
        target.nrl_5_tv3 = Utils.findRequiredViewAsType(source, R.id.nrl_5_tv3, "", TextView.class);
        target.tv_user_price = Utils.findRequiredViewAsType(source, R.id.tv_user_price, "field 'tv_user_price'", TextView.class);
        target.weChat = Utils.findRequiredViewAsType(source, R.id.weChat, "field 'weChat'", RadioButton.class);
        target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", RadioButton.class);
    }

    /**
     * CallSuper obliges any subclass that overrides unbind to still call this body, so the views
     * are released.
     */
    @Override
    @CallSuper
    public void unbind() {
        PayDetailActivity target = this.target;
        // Reading the field and checking it before clearing makes unbind one-shot: a second call
        // finds null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field lets the views be collected even while the activity object
        // lives on; every field set in the constructor has a matching line here, and a new binding
        // needs both.
        target.ll_back = null;
        target.nrl_1 = null;
        target.nrl_1_tv1 = null;
        target.nrl_1_tv2 = null;
        target.nrl_2 = null;
        target.nrl_2_tv1 = null;
        target.nrl_2_tv2 = null;
        target.nrl_3 = null;
        target.nrl_3_tv1 = null;
        target.nrl_3_tv2 = null;
        target.nrl_4 = null;
        target.nrl_4_tv1 = null;
        target.nrl_4_tv2 = null;
        target.nrl_5 = null;
        target.nrl_5_tv1 = null;
        target.nrl_5_tv2 = null;
        target.rg_pay = null;
        target.tv_price = null;
        target.tv_name = null;
        target.payWay_choose = null;
        target.btn_pay = null;
        target.nrl_1_tv3 = null;
        target.nrl_2_tv3 = null;
        target.nrl_3_tv3 = null;
        target.nrl_4_tv3 = null;
        target.nrl_5_tv3 = null;
        target.tv_user_price = null;
        target.weChat = null;
        target.alipay = null;
    }
}
