package com.app.qwbook.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.app.qwbook.R;
import com.app.qwbook.view.page.DetailOperationView;
import com.app.qwbook.view.page.PageView;

import unnamed.ViewBindingUtils;

public class ReadActivity_ViewBinding implements Unbinder {

    public ReadActivity target;

    @UiThread
    public ReadActivity_ViewBinding(ReadActivity target, View source) {
        this.target = target;

        target.viewCiTop = ViewBindingUtils.findRequiredView(source, R.id.view_ci_top, "field 'viewCiTop'");
        target.llshare = ViewBindingUtils.findRequiredViewAsType(source, R.id.llshare, "field 'llshare'", LinearLayout.class);
        target.llDown = ViewBindingUtils.findRequiredViewAsType(source, R.id.ll_down, "field 'llDown'", LinearLayout.class);
        target.llDvip = ViewBindingUtils.findRequiredViewAsType(source, R.id.ll_dvip, "field 'llDvip'", LinearLayout.class);
        target.pvDiContent = ViewBindingUtils.findRequiredViewAsType(source, R.id.pv_di_content, "field 'pvDiContent'", PageView.class);
        target.rlDiTop = ViewBindingUtils.findRequiredViewAsType(source, R.id.rl_di_top, "field 'rlDiTop'", RelativeLayout.class);
        target.tvDiLeft = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_di_left, "field 'tvDiLeft'", TextView.class);
        target.dovDiOperation = ViewBindingUtils.findRequiredViewAsType(source, R.id.dov_di_operation, "field 'dovDiOperation'", DetailOperationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewCiTop = null;
        target.llshare = null;
        target.llDown = null;
        target.llDvip = null;
        target.pvDiContent = null;
        target.rlDiTop = null;
        target.tvDiLeft = null;
        target.dovDiOperation = null;
    }
}
