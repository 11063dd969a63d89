/*
 * Screen on activity_read with no presenter; it keeps the inherited initView, so BaseActivity runs
 * the empty initData, and ButterKnife.bind fills the view fields before that.
 */
package com.app.qwbook.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.qwbook.R;
import com.app.qwbook.bsae.BaseActivity;
import com.app.qwbook.view.page.DetailOperationView;
import com.app.qwbook.view.page.PageView;

public class ReadActivity extends BaseActivity<Void> {
    public View viewCiTop;
    public LinearLayout llshare;
    public LinearLayout llDown;
    public LinearLayout llDvip;
    public PageView pvDiContent;
    public RelativeLayout rlDiTop;
    public TextView tvDiLeft;
    public DetailOperationView dovDiOperation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_read;
    }

    @Override
    public Void createPresenter() {
        return null;
    }
}
