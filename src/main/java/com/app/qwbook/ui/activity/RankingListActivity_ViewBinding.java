/*
 * Assigns RankingListActivity's five bound view fields from the given root view and releases them
 * in unbind. Each lookup is required, so a layout that lacks one of these ids, or holds a
 * different view type there, fails at construction. unbind nulls target before the fields. A
 * repeated call then finds target null and throws IllegalStateException.
 */
package com.app.qwbook.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.app.qwbook.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import q.rorbin.verticaltablayout.VerticalTabLayout;

import butterknife.internal.Utils;

public class RankingListActivity_ViewBinding implements Unbinder {

    public RankingListActivity target;

    @UiThread
    public RankingListActivity_ViewBinding(RankingListActivity target, View source) {
        this.target = target;

        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
        target.verticalTabLayout = Utils.findRequiredViewAsType(source, R.id.verticalTabLayout, "field 'verticalTabLayout'", VerticalTabLayout.class);
        // The id is srl_cgal_list while the field is srlCgalList. The quoted string only names the
        // field in error messages.
        target.srlCgalList = Utils.findRequiredViewAsType(source, R.id.srl_cgal_list, "field 'srlCgalList'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankingListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_back = null;
        target.recyclerView = null;
        target.iv_nodata = null;
        target.verticalTabLayout = null;
        target.srlCgalList = null;
    }
}
