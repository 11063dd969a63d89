/*
 * Binds eight ReadActivity view fields from a root view and clears them in unbind. unbind works
 * once and then throws IllegalStateException.
 */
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

import butterknife.internal.Utils;

public class ReadActivity_ViewBinding implements Unbinder {

    public ReadActivity target;

    @UiThread
    public ReadActivity_ViewBinding(ReadActivity target, View source) {
        this.target = target;

        // findRequiredView takes no type argument, so this field gets a plain View with no checked
        // cast. The other lookups cast to the listed class and fail if the view has another type.
        target.viewCiTop = Utils.findRequiredView(source, R.id.view_ci_top, "field 'viewCiTop'");
        target.llshare = Utils.findRequiredViewAsType(source, R.id.llshare, "field 'llshare'", LinearLayout.class);
        target.llDown = Utils.findRequiredViewAsType(source, R.id.ll_down, "field 'llDown'", LinearLayout.class);
        target.llDvip = Utils.findRequiredViewAsType(source, R.id.ll_dvip, "field 'llDvip'", LinearLayout.class);
        target.pvDiContent = Utils.findRequiredViewAsType(source, R.id.pv_di_content, "field 'pvDiContent'", PageView.class);
        target.rlDiTop = Utils.findRequiredViewAsType(source, R.id.rl_di_top, "field 'rlDiTop'", RelativeLayout.class);
        target.tvDiLeft = Utils.findRequiredViewAsType(source, R.id.tv_di_left, "field 'tvDiLeft'", TextView.class);
        target.dovDiOperation = Utils.findRequiredViewAsType(source, R.id.dov_di_operation, "field 'dovDiOperation'", DetailOperationView.class);
    }

    /**
     * The fields nulled here match the constructor one for one. A field added to one list must be
     * added to the other, or unbind leaves the activity holding that view.
     */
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
