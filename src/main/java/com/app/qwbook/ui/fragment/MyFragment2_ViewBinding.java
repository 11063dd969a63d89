/*
 * Binds the views in MyFragment2's layout to its fields and clears them again. The constructor
 * looks up each id under source and assigns the view, cast to the given type, to the matching
 * field. unbind nulls those same fields, so the fragment no longer holds the views. Each instance
 * binds one target, and unbind succeeds only once.
 */
package com.app.qwbook.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.qwbook.R;
import com.app.qwbook.ui.views.CountNumberView;
import com.app.qwbook.ui.views.MyIconView;
import com.app.qwbook.ui.views.MyTitleView;
import com.romainpiel.shimmer.ShimmerTextView;

public class MyFragment2_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null marks the binding as cleared.
     */
    public MyFragment2 target;

    /**
     * Runs on the main thread; source must contain every id looked up below.
     */
    @UiThread
    public MyFragment2_ViewBinding(MyFragment2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when an id is absent or its view is
        // not of the given class, and the message names the field from the quoted description; so
        // the layout must hold all 25 ids with these types.
        target.ll_login = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", LinearLayout.class);
        target.tv_adb_number = Utils.findRequiredViewAsType(source, R.id.tv_adb_number, "field 'tv_adb_number'", CountNumberView.class);
        target.my_iv_vip = Utils.findRequiredViewAsType(source, R.id.my_iv_vip, "field 'my_iv_vip'", ImageView.class);
        // Field name and id differ here: btLoging is bound from R.id.bt_loging.
        target.btLoging = Utils.findRequiredViewAsType(source, R.id.bt_loging, "field 'btLoging'", TextView.class);
        target.ll_yq = Utils.findRequiredViewAsType(source, R.id.ll_yq, "field 'll_yq'", LinearLayout.class);
        target.ll_yp = Utils.findRequiredViewAsType(source, R.id.ll_yp, "field 'll_yp'", LinearLayout.class);
        target.tv_yq_number = Utils.findRequiredViewAsType(source, R.id.tv_yq_number, "field 'tv_yq_number'", TextView.class);
        target.tv_yp_number = Utils.findRequiredViewAsType(source, R.id.tv_yp_number, "field 'tv_yp_number'", TextView.class);
        // my_icons, the myt_ rows, tv_adb_number and tv_user_ed are cast to custom view classes,
        // so the layout must declare those classes and not plain views.
        target.my_icons = Utils.findRequiredViewAsType(source, R.id.my_icons, "field 'my_icons'", MyIconView.class);
        target.myt_tj = Utils.findRequiredViewAsType(source, R.id.myt_tj, "field 'myt_tj'", MyTitleView.class);
        target.myt_sp = Utils.findRequiredViewAsType(source, R.id.myt_sp, "field 'myt_sp'", MyTitleView.class);
        target.myt_pf = Utils.findRequiredViewAsType(source, R.id.myt_pf, "field 'myt_pf'", MyTitleView.class);
        target.myt_qd = Utils.findRequiredViewAsType(source, R.id.myt_qd, "field 'myt_qd'", MyTitleView.class);
        target.myt_yq = Utils.findRequiredViewAsType(source, R.id.myt_yq, "field 'myt_yq'", MyTitleView.class);
        target.myt_gy = Utils.findRequiredViewAsType(source, R.id.myt_gy, "field 'myt_gy'", MyTitleView.class);
        target.myt_lyfk = Utils.findRequiredViewAsType(source, R.id.myt_lyfk, "field 'myt_lyfk'", MyTitleView.class);
        target.llUser = Utils.findRequiredViewAsType(source, R.id.llUser, "field 'llUser'", LinearLayout.class);
        target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
        target.rlVip = Utils.findRequiredViewAsType(source, R.id.rlVip, "field 'rlVip'", RelativeLayout.class);
        target.tv_user_ed = Utils.findRequiredViewAsType(source, R.id.tv_user_ed, "field 'tv_user_ed'", ShimmerTextView.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.ll_adb = Utils.findRequiredViewAsType(source, R.id.ll_adb, "field 'll_adb'", LinearLayout.class);
        target.my_tv_licz = Utils.findRequiredViewAsType(source, R.id.my_tv_licz, "field 'my_tv_licz'", TextView.class);
        target.my_bt_layout = Utils.findRequiredViewAsType(source, R.id.my_bt_layout, "field 'my_bt_layout'", Button.class);
        target.ll_ljcz = Utils.findRequiredViewAsType(source, R.id.ll_ljcz, "field 'll_ljcz'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment2 target = this.target;
        // A second call throws rather than doing nothing; unbind followed by another unbind ends
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call fails the check above.
        this.target = null;

        // Must null exactly the fields the constructor sets; a field set there but left out here
        // keeps its view alive after unbind.
        target.ll_login = null;
        target.tv_adb_number = null;
        target.my_iv_vip = null;
        target.btLoging = null;
        target.ll_yq = null;
        target.ll_yp = null;
        target.tv_yq_number = null;
        target.tv_yp_number = null;
        target.my_icons = null;
        target.myt_tj = null;
        target.myt_sp = null;
        target.myt_pf = null;
        target.myt_qd = null;
        target.myt_yq = null;
        target.myt_gy = null;
        target.myt_lyfk = null;
        target.llUser = null;
        target.tv_user_id = null;
        target.rlVip = null;
        target.tv_user_ed = null;
        target.iv_head = null;
        target.ll_adb = null;
        target.my_tv_licz = null;
        target.my_bt_layout = null;
        target.ll_ljcz = null;
    }
}
