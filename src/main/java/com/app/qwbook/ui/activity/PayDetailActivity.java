/*
 * Screen on activity_pay_detail; ButterKnife.bind in BaseActivity.onCreate fills the view fields
 * before initView runs, and initView's only work is closing the screen from the back row.
 */
package com.app.qwbook.ui.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.qwbook.R;
import com.app.qwbook.bsae.BaseActivity;
import com.kyle.radiogrouplib.NestedRadioGroup;
import com.kyle.radiogrouplib.NestedRadioLayout;

public class PayDetailActivity extends BaseActivity<Void> {
    public LinearLayout ll_back;
    /**
     * Five selectable rows; the nrl_N_tv1 to tv3 fields below are the three text views of row N,
     * so row 2 owns nrl_2_tv1 to nrl_2_tv3.
     */
    public NestedRadioLayout nrl_1;
    public NestedRadioLayout nrl_2;
    public NestedRadioLayout nrl_3;
    public NestedRadioLayout nrl_4;
    public NestedRadioLayout nrl_5;
    public TextView nrl_1_tv1;
    public TextView nrl_1_tv2;
    public TextView nrl_1_tv3;
    public TextView nrl_2_tv1;
    public TextView nrl_2_tv2;
    public TextView nrl_2_tv3;
    public TextView nrl_3_tv1;
    public TextView nrl_3_tv2;
    public TextView nrl_3_tv3;
    public TextView nrl_4_tv1;
    public TextView nrl_4_tv2;
    public TextView nrl_4_tv3;
    public TextView nrl_5_tv1;
    public TextView nrl_5_tv2;
    public TextView nrl_5_tv3;
    public NestedRadioGroup rg_pay;
    public TextView tv_price;
    public TextView tv_name;
    public RadioGroup payWay_choose;
    public Button btn_pay;
    public TextView tv_user_price;
    public RadioButton weChat;
    public RadioButton alipay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_detail;
    }

    @Override
    public Void createPresenter() {
        return null;
    }

    /**
     * Overrides BaseActivity.initView, so initData does not run; ll_back must already be bound
     * here, or the call throws.
     */
    @Override
    public void initView() {
        ll_back.setOnClickListener(v -> finish());
    }
}
