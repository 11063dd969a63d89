/*
 * Places MyFragment2 in fl_container and runs QQ login on request, turning the SDK's JSON answer
 * into a LoginReqUserInfo for the registered LoginCallback.
 */
package com.app.qwbook.ui.activity;

import com.app.qwbook.R;
import com.app.qwbook.bean.LoginReqUserInfo;
import com.app.qwbook.bsae.BaseActivity;
import com.app.qwbook.ui.fragment.MyFragment2;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;

import unnamed.LoginCallback;

// Launcher: hosts the My page and runs the QQ login for it.
public class MainActivity extends BaseActivity<Void> {
    public static final String QQ_APP_ID = "101000000";
    /**
     * Must be set through setLoginCallback before startQqLogin runs: both success and error call
     * it without a null check.
     */
    public LoginCallback loginCallback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public Void createPresenter() {
        return null;
    }

    /**
     * Replaces BaseActivity.initView, so initData is not called; replace leaves only this fragment
     * in fl_container, even after the activity is recreated.
     */
    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new MyFragment2()).commit();
    }

    public void setLoginCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    /**
     * Requests the scope "all"; a cancelled login calls neither callback method, so the caller
     * gets no answer at all.
     */
    public void startQqLogin() {
        Tencent.createInstance(QQ_APP_ID, this).login(this, "all", new Tencent.IUiListener() {
            @Override
            public void onComplete(JSONObject response) {
                LoginReqUserInfo info = new LoginReqUserInfo();
                // optString does not throw when a key is missing from the response.
                info.openid = response.optString("openid");
                info.nickname = response.optString("nickname");
                loginCallback.onLoginSuccess(info);
            }

            @Override
            public void onError(int code, String message) {
                loginCallback.onError();
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
