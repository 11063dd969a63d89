/*
 * Reads two intent extras into the title view and the WebView; no presenter is created.
 */
package com.app.qwbook.ui.activity;

import android.webkit.WebView;
import android.widget.TextView;

import com.app.qwbook.R;
import com.app.qwbook.bsae.BaseActivity;

// Shows the page named by the extra "urls", titled by "titles".
public class UrlWebViewActivity extends BaseActivity<Void> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_url_web_view;
    }

    @Override
    public Void createPresenter() {
        return null;
    }

    /**
     * Replaces BaseActivity.initView, so initData is skipped; a missing titles extra leaves the
     * title blank.
     */
    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("titles"));
        ((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra("urls"));
    }
}
