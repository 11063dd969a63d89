package com.app.qwbook.bsae;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

// Sets the layout, binds its views through the hand-written _ViewBinding, creates the presenter, then runs the hooks.
public abstract class BaseActivity<P> extends FragmentActivity {
    public P presenter;
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        initStatusBar();
        setStatusBar();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    public void initStatusBar() {
    }

    public void setStatusBar() {
    }

    // screens that override initView start their own data
    public void initView() {
        initData();
    }

    public void initData() {
    }

    public void showMessage(String msg) {
        runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
    }

    public void showToast(String msg) {
        showMessage(msg);
    }
}
