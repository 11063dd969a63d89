// Stand-in for JiGuang one-click login (sign-in service, not available here): the auth page's look is taken and
// ignored, as no auth page is drawn here; the custom views and their click callbacks are kept.
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The Builder keeps each view passed to addCustomView together with its callback, at the same
 * index in two lists. It drops finishFlag, which in the JiGuang SDK decides whether tapping that
 * view closes the auth page.
 */
public class JVerifyUIConfig {
    public final List<View> customViews = new ArrayList<>();
    public final List<JVerifyUIClickCallback> callbacks = new ArrayList<>();

    public static class Builder {
        private final JVerifyUIConfig config = new JVerifyUIConfig();

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            config.customViews.add(view);
            config.callbacks.add(callback);
            return this;
        }

        public JVerifyUIConfig build() {
            return config;
        }

        public Builder setNavColor(int a0) {
            return this;
        }

        public Builder setNavText(String a0) {
            return this;
        }

        public Builder setNavTextColor(int a0) {
            return this;
        }

        public Builder setLogoWidth(int a0) {
            return this;
        }

        public Builder setLogoHeight(int a0) {
            return this;
        }

        public Builder setLogoHidden(boolean a0) {
            return this;
        }

        public Builder setNumberColor(int a0) {
            return this;
        }

        public Builder setLogBtnText(String a0) {
            return this;
        }

        public Builder setLogBtnTextColor(int a0) {
            return this;
        }

        public Builder setNavTransparent(boolean a0) {
            return this;
        }

        public Builder setLogBtnImgPath(String a0) {
            return this;
        }

        public Builder setAppPrivacyOne(String a0, String a1) {
            return this;
        }

        public Builder setAppPrivacyTwo(String a0, String a1) {
            return this;
        }

        public Builder setAppPrivacyColor(int a0, int a1) {
            return this;
        }

        public Builder setSloganTextColor(int a0) {
            return this;
        }

        public Builder setLogoOffsetY(int a0) {
            return this;
        }

        public Builder setLogBtnTextBold(boolean a0) {
            return this;
        }

        public Builder setNumFieldOffsetY(int a0) {
            return this;
        }

        public Builder setSloganOffsetY(int a0) {
            return this;
        }

        public Builder setLogBtnOffsetY(int a0) {
            return this;
        }

        public Builder setNumberSize(int a0) {
            return this;
        }

        public Builder setPrivacyState(boolean a0) {
            return this;
        }

        public Builder setPrivacyOffsetY(int a0) {
            return this;
        }

        public Builder setPrivacyTextCenterGravity(boolean a0) {
            return this;
        }

        public Builder setPrivacyUnderlineText(boolean a0) {
            return this;
        }

        public Builder setPrivacyTextSize(int a0) {
            return this;
        }

        public Builder setCheckedImgPath(String a0) {
            return this;
        }

        public Builder setUncheckedImgPath(String a0) {
            return this;
        }

        public Builder setPrivacyNavColor(int a0) {
            return this;
        }

        public Builder setDialogTheme(int a0, int a1, int a2, int a3, boolean a4) {
            return this;
        }

        public Builder enableHintToast(boolean a0, android.widget.Toast a1) {
            return this;
        }
    }
}
