/*
 * Drives the account tab: it shows either a login prompt or the signed-in user's profile, balance,
 * tickets and task rows, and sends each tap either to a feature screen or into login. A session
 * counts as present only when AppConfigHolder.token is non-null and non-empty, and that check is
 * repeated at each entry point rather than cached. Login starts with the one-click verification
 * page, which carries QQ, Weibo and WeChat shortcuts, or falls back to LoginActivity; the
 * one-click and third-party routes end in presenter.login. The onSuccess view callback stores the
 * returned user, redraws through init and, when verifySuccess is non-zero, reports an activation
 * event to the install channel's ad endpoint on a background thread. Event-bus observers keep the
 * screen in step with login and refresh events posted elsewhere.
 */
package com.app.qwbook.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.weibo.SinaWeibo;
import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.verification.client.android.R;

import com.app.qwbook.bean.LoginReqUserInfo;
import com.app.qwbook.bean.SignEntity;
import com.app.qwbook.bean.User;
import com.app.qwbook.bean.VivoDataList;
import com.app.qwbook.bean.VivoEntity;
import com.app.qwbook.bean.WXLoginReqUserInfo;
import com.app.qwbook.bean.XLLoginReqUserInfo;
import com.app.qwbook.event.GoUserInfoStateEvent;
import com.app.qwbook.event.LoginStateEvent;
import com.app.qwbook.event.LogoutstateEvent;
import com.app.qwbook.event.RefShelfStateEvent;
import com.app.qwbook.event.RefreshUserInfoStateEvent;
import com.app.qwbook.ui.activity.AboutActivity;
import com.app.qwbook.ui.activity.BookHistoryActivity;
import com.app.qwbook.ui.activity.LoginActivity;
import com.app.qwbook.ui.activity.MainActivity;
import com.app.qwbook.ui.activity.PayDetailActivity;
import com.app.qwbook.ui.activity.PayRechargeActivity;
import com.app.qwbook.ui.activity.PayVIPActivity;
import com.app.qwbook.ui.activity.RecordListActivity;
import com.app.qwbook.ui.activity.RecordTranslateActivity;
import com.app.qwbook.ui.activity.UrlWebViewActivity;
import com.app.qwbook.ui.activity.my.BookReviewActivity;
import com.app.qwbook.ui.activity.my.InvitationActivity;
import com.app.qwbook.ui.activity.my.MonthlyTicketActivity;
import com.app.qwbook.ui.activity.my.MyBookActivity;
import com.app.qwbook.ui.activity.my.RCActivity;
import com.app.qwbook.ui.activity.my.RecommendActivity;
import com.app.qwbook.ui.activity.my.ScoreActivity;
import com.app.qwbook.ui.views.CountNumberView;
import com.app.qwbook.ui.views.MyIconView;
import com.app.qwbook.ui.views.MyTitleView;
import com.app.qwbook.utils.AppUtils;
import com.app.qwbook.utils.GsonUtil;
import com.app.qwbook.utils.Md5Utils;
import com.app.qwbook.utils.SPUtils;
import com.app.qwbook.utils.ScreenUtil;
import com.app.qwbook.utils.Util;
import com.app.qwbook.view.MyView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.romainpiel.shimmer.ShimmerTextView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.AppConfigHolder;
import unnamed.AppConstants;
import unnamed.BaseResponse;
import unnamed.BaseFragment;
import unnamed.ChannelHolder;
import com.romainpiel.shimmer.Shimmer;
import unnamed.HomeIconClickListener;
import okhttp3.OkHttpClient;
import unnamed.LoginCallback;
import okhttp3.MediaType;
import unnamed.MyPresenter;
import okhttp3.Request;
import okhttp3.RequestBody;
import unnamed.SignSuccessDialog;
import unnamed.TitleClickListener;

/**
 * Acts both as the click listener for the header widgets and as the MyView target that MyPresenter
 * reports results to; createPresenter builds the presenter with this fragment as its view.
 */
public class MyFragment2 extends BaseFragment<MyPresenter> implements View.OnClickListener, MyView {
    /**
     * Login prompt block; init shows it only while no token is held and hides it otherwise.
     */
    @BindView(R.id.ll_login)
    public LinearLayout ll_login;
    /**
     * Shows the account balance with a counting animation when logged in, or plain "0" when logged
     * out.
     */
    @BindView(R.id.tv_adb_number)
    public CountNumberView tv_adb_number;
    @BindView(R.id.my_iv_vip)
    public ImageView my_iv_vip;
    /**
     * Tapping it always starts one-click login, whatever the current token.
     */
    @BindView(R.id.bt_loging)
    public TextView btLoging;
    @BindView(R.id.ll_yq)
    public LinearLayout ll_yq;
    @BindView(R.id.ll_yp)
    public LinearLayout ll_yp;
    @BindView(R.id.tv_yq_number)
    public TextView tv_yq_number;
    @BindView(R.id.tv_yp_number)
    public TextView tv_yp_number;
    @BindView(R.id.my_icons)
    public MyIconView my_icons;

    @BindView(R.id.myt_tj)
    public MyTitleView myt_tj;
    @BindView(R.id.myt_sp)
    public MyTitleView myt_sp;
    @BindView(R.id.myt_pf)
    public MyTitleView myt_pf;
    @BindView(R.id.myt_qd)
    public MyTitleView myt_qd;
    @BindView(R.id.myt_yq)
    public MyTitleView myt_yq;
    @BindView(R.id.myt_gy)
    public MyTitleView myt_gy;
    @BindView(R.id.myt_lyfk)
    public MyTitleView myt_lyfk;
    /**
     * Profile block, shown in place of ll_login while a token is held.
     */
    @BindView(R.id.llUser)
    public LinearLayout llUser;
    @BindView(R.id.tv_user_id)
    public TextView tv_user_id;
    @BindView(R.id.rlVip)
    public RelativeLayout rlVip;
    @BindView(R.id.tv_user_ed)
    public ShimmerTextView tv_user_ed;
    @BindView(R.id.iv_head)
    public ImageView iv_head;
    @BindView(R.id.ll_adb)
    public LinearLayout ll_adb;
    @BindView(R.id.my_tv_licz)
    public TextView my_tv_licz;
    /**
     * Logout button; init makes it visible only in the logged-in state.
     */
    @BindView(R.id.my_bt_layout)
    public Button my_bt_layout;
    @BindView(R.id.ll_ljcz)
    public LinearLayout ll_ljcz;
    /**
     * Current shimmer on tv_user_ed, kept so init_data can cancel it before starting a new one and
     * two animations never run on the same view.
     */
    public Shimmer shimmer;

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my2;

    }

    /**
     * Nothing is read from saved state; all setup happens in initView.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Wires the listeners, then requests the profile and subscribes to events. observeEvents must
     * run here or later, because it needs the view lifecycle owner, which exists only once the
     * view has been created.
     */
    @Override
    public void initView() {

        btLoging.setOnClickListener(this);
        my_tv_licz.setOnClickListener(this);
        my_iv_vip.setOnClickListener(this);
        my_tv_licz.setOnClickListener(this);
        my_bt_layout.setOnClickListener(this);
        ll_yp.setOnClickListener(this);
        ll_yq.setOnClickListener(this);
        ll_adb.setOnClickListener(this);
        ll_ljcz.setOnClickListener(this);
        my_icons.setHomeIconCallback(new HomeIconClickListener() {
            @Override
            public void onIconClick(String str) {
                // An empty key posts GoUserInfoStateEvent(4) for another screen to act on; other
                // keys open MyBookActivity when logged in.
                if (str.equals("")) {
                    LiveEventBus.get(GoUserInfoStateEvent.class).post(new GoUserInfoStateEvent(4));
                } else if (str.equals("")) {
                    // Here and throughout the fragment, a non-null, non-empty token is the only
                    // test for being logged in; failing it starts the one-click flow with the
                    // full-page layout (false).
                    if (AppConfigHolder.token != null && AppConfigHolder.token.length() > 0) {
                        openActivity(BookHistoryActivity.class);
                    } else {
                        startOneClickLogin(false);
                    }
                } else {
                    if (AppConfigHolder.token != null && AppConfigHolder.token.length() > 0) {
                        openActivity(MyBookActivity.class);
                    } else {
                        startOneClickLogin(false);
                    }
                }
            }
        });
        // The first setData argument is the row's index, from 0 for this row up to 6 for the
        // feedback row; the listener runs on tap.
        myt_tj.setData(0, new TitleClickListener() {
            @Override
            public void onTitleClick(String str) {
                if (AppConfigHolder.token != null && AppConfigHolder.token.length() > 0) {
                    openActivity(RecommendActivity.class);
                } else {
                    startOneClickLogin(false);
                }
            }
        });
        myt_sp.setData(1, new TitleClickListener() {
            @Override
            public void onTitleClick(String str) {
                if (AppConfigHolder.token != null && AppConfigHolder.token.length() > 0) {
                    openActivity(BookReviewActivity.class);
                } else {
                    startOneClickLogin(false);
                }
            }
        });
        myt_pf.setData(2, new TitleClickListener() {
            @Override
            public void onTitleClick(String str) {
                if (AppConfigHolder.token != null && AppConfigHolder.token.length() > 0) {
                    openActivity(ScoreActivity.class);
                } else {
                    startOneClickLogin(false);
                }
            }
        });
        myt_qd.setData(3, new TitleClickListener() {
            @Override
            public void onTitleClick(String str) {

                // A tap does nothing unless the row's current content equals the compared value.
                // When it does, a logged-in user signs in through the presenter, with the result
                // arriving in onSignSuccess, and anyone else is sent to login.
                if (myt_qd.getTvContent().equals("")) {
                    if (AppConfigHolder.token != null && AppConfigHolder.token.length() > 0) {
                        presenter.sign();
                    } else {
                        startOneClickLogin(false);
                    }
                }
            }
        });
        myt_yq.setData(4, new TitleClickListener() {
            @Override
            public void onTitleClick(String str) {
                if (AppConfigHolder.token != null && AppConfigHolder.token.length() > 0) {
                    openActivity(InvitationActivity.class);
                } else {
                    startOneClickLogin(false);
                }
            }
        });
        // About is open to everyone, with no token check.
        myt_gy.setData(5, new TitleClickListener() {
            @Override
            public void onTitleClick(String str) {
                openActivity(AboutActivity.class);
            }
        });
        myt_lyfk.setData(6, new TitleClickListener() {
            @Override
            public void onTitleClick(String str) {
                // Opens an in-app web page, passing its title and address as the "titles" and
                // "urls" extras.
                Intent intent = new Intent(getActivity(), UrlWebViewActivity.class);
                intent.putExtra("titles", "");
                intent.putExtra("urls", "https://m.reader.example/novel/novel/del.html");
                startActivity(intent);
            }
        });
        // When logged out this makes no request.
        refreshUserInfo();
        observeEvents();
    }

    /**
     * Skips the request when no token is held, so a logged-out screen makes no network call from
     * here.
     */
    public void refreshUserInfo() {
        if (AppConfigHolder.token != null && AppConfigHolder.token.length() > 0) {
            presenter.getUserInfo();
        }
    }

    /**
     * Both observers are bound to getViewLifecycleOwner, so they stop delivering when the view is
     * destroyed and are registered again on the next initView. Calling this before the view exists
     * would throw.
     */
    public final void observeEvents() {
        LiveEventBus.get(RefreshUserInfoStateEvent.class).observe(getViewLifecycleOwner(), new Observer<RefreshUserInfoStateEvent>() {
            @Override
            public void onChanged(@Nullable RefreshUserInfoStateEvent event) {
                // Refresh requests are ignored while logged out.
                if (AppConfigHolder.token != null && AppConfigHolder.token.length() > 0) {
                    presenter.getUserInfo();
                }
            }
        });
        LiveEventBus
                .get(LoginStateEvent.class)
                .observe(getViewLifecycleOwner(), new Observer<LoginStateEvent>() {
                    @Override
                    public void onChanged(@Nullable LoginStateEvent event) {
                        // A login state change only redraws from stored data; no new fetch is made
                        // here.
                        init();
                    }
                });
    }

    /**
     * Dispatches by view id. Most entries put the target screen behind the token check and
     * otherwise start one-click login; ids with no case do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_loging:
                startOneClickLogin(false);
                break;
            case R.id.ll_adb:
                if (AppConfigHolder.token != null && AppConfigHolder.token.length() > 0) {
                    openActivity(RCActivity.class);
                } else {
                    startOneClickLogin(false);
                }
                break;
            case 2131231201:
                if (AppConfigHolder.token != null && AppConfigHolder.token.length() > 0) {
                    openActivity(BookHistoryActivity.class);
                } else {
                    startOneClickLogin(false);
                }
                break;
            case 2131231210:
                openActivity(AboutActivity.class);
                break;
            case R.id.ll_yq:
                // This entry only shows a toast, with no login check.
                showToast("");
                break;
            case R.id.ll_yp:
                if (AppConfigHolder.token != null && AppConfigHolder.token.length() > 0) {
                    openActivity(MonthlyTicketActivity.class);
                } else {
                    startOneClickLogin(false);
                }
                break;
            // Stored user data is cleared before init runs, so init redraws from the cleared
            // state. The two events then tell other screens about the logout and ask the shelf to
            // refresh.
            case R.id.my_bt_layout:
                showToast("");
                AppUtils.clearUserInfo();
                init();
                LiveEventBus.get(LogoutstateEvent.class).post(new LogoutstateEvent());
                LiveEventBus.get(RefShelfStateEvent.class).post(new RefShelfStateEvent());
                break;
            case R.id.my_iv_vip:
                if (AppConfigHolder.token != null && AppConfigHolder.token.length() > 0) {
                    openActivity(PayVIPActivity.class);
                } else {
                    startOneClickLogin(false);
                }
                break;
            case R.id.my_tv_licz:
                if (AppConfigHolder.token != null && AppConfigHolder.token.length() > 0) {
                    openActivity(PayRechargeActivity.class);
                } else {
                    startOneClickLogin(false);
                }
                break;
            case R.id.ll_ljcz:
                if (AppConfigHolder.token != null && AppConfigHolder.token.length() > 0) {
                    openActivity(PayDetailActivity.class);
                } else {
                    startOneClickLogin(false);
                }
                break;
            case 2131231898:
                if (AppConfigHolder.token != null && AppConfigHolder.token.length() > 0) {
                    openActivity(RecordListActivity.class);
                } else {
                    startOneClickLogin(false);
                }
                break;
            case 2131231935:
                if (AppConfigHolder.token != null && AppConfigHolder.token.length() > 0) {
                    openActivity(PayDetailActivity.class);
                } else {
                    startOneClickLogin(false);
                }
                break;
            case 2131231936:
                if (AppConfigHolder.token != null && AppConfigHolder.token.length() > 0) {
                    openActivity(RecordTranslateActivity.class);
                } else {
                    startOneClickLogin(false);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Switches the whole screen between its two states. The token test is reduced to "1" or "0"
     * once, so both branches act on the same answer. In the logged-in branch, init_data and
     * init_tasks read the User stored under "user_info", so it must already be stored before this
     * runs; onSuccess calls AppUtils.UpdataUserInfo first for that reason.
     */
    public final void init() {
        String logValue = "0";
        if (AppConfigHolder.token != null && AppConfigHolder.token.length() > 0) {
            logValue = "1";
        }
        if (logValue.equals("1")) {
            ll_login.setVisibility(View.GONE);
            llUser.setVisibility(View.VISIBLE);
            my_bt_layout.setVisibility(View.VISIBLE);
            init_data(true);
            init_tasks(true);
        } else {

            // The logged-out branch resets counters and task rows to fixed values without reading
            // storage.
            ll_login.setVisibility(View.VISIBLE);
            llUser.setVisibility(View.GONE);
            my_bt_layout.setVisibility(View.GONE);
            init_tasks(false);
            init_data(false);

        }
    }
    /**
     * Records the QQ login analytics event, then hands the QQ flow to the host activity. The host
     * must be MainActivity or the cast fails. The callback is registered before startQqLogin so
     * the result has somewhere to go.
     */
    public void loginByQq() {
        CountEvent countEvent = new CountEvent("loginQQEvent");
        JAnalyticsInterface.onEvent(getActivity(), countEvent);

        ((MainActivity) getActivity()).setLoginCallback(new LoginCallback() {

            @Override
            public void onLoginSuccess(LoginReqUserInfo loginReqUserInfo) {
                // A null user info is dropped silently; a non-null one is serialized to JSON and
                // sent with the "qq" type.
                if (loginReqUserInfo != null) {
                    presenter.login("qq", GsonUtil.GsonString(loginReqUserInfo));
                }

            }

            @Override
            public void onError() {
                showToast("");
            }
        });
        ((MainActivity) getActivity()).startQqLogin();
    }

    /**
     * Builds the look of the one-click login page. Three 40dp square icons are made for QQ
     * (aligned left), WeChat (aligned right) and Weibo (centred). isSplashAds picks between a
     * compact dialog layout with a back button and icons 250dp from the top, and a full-page
     * layout with icons 400dp down.
     */
    public final JVerifyUIConfig buildAuthUiConfig(boolean isSplashAds) {
        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();
        ImageView qq = new ImageView(getActivity());
        qq.setImageResource(R.mipmap.ic_login_qq);
        RelativeLayout.LayoutParams qqParams = new RelativeLayout.LayoutParams(ScreenUtil.dp2Px(40), ScreenUtil.dp2Px(40));
        qqParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        ImageView wechat = new ImageView(getActivity());
        wechat.setImageResource(R.mipmap.ic_login_wechat);
        RelativeLayout.LayoutParams wechatParams = new RelativeLayout.LayoutParams(ScreenUtil.dp2Px(40), ScreenUtil.dp2Px(40));
        wechatParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        ImageView weibo = new ImageView(getActivity());
        weibo.setImageResource(R.mipmap.ic_login_weibo);
        RelativeLayout.LayoutParams weiboParams = new RelativeLayout.LayoutParams(ScreenUtil.dp2Px(40), ScreenUtil.dp2Px(40));
        weiboParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        AnimationUtils.loadAnimation(getActivity(), R.anim.umcsdk_anim_loading);
        // Dialog layout: setDialogTheme gives the page a 360 by 390 window, so the offsets here
        // are smaller than in the full-page branch (number field at 130 against 190, login button
        // at 184 against 254).
        if (isSplashAds) {
            qqParams.setMargins(ScreenUtil.dp2Px(100), ScreenUtil.dp2px(250), 0, 0);
            qq.setLayoutParams(qqParams);
            wechatParams.setMargins(0, ScreenUtil.dp2px(250), ScreenUtil.dp2px(100), 0);
            wechat.setLayoutParams(wechatParams);
            weiboParams.setMargins(0, ScreenUtil.dp2px(250), ScreenUtil.dp2px(100), 0);
            weibo.setLayoutParams(weiboParams);
            // Back button placed 10 pixels from the top-left corner; it is added with a null
            // callback, so tapping it runs no handler in this fragment.
            ImageButton cancleButton = new ImageButton(getActivity());
            cancleButton.setImageResource(R.drawable.umcsdk_return_bg);
            RelativeLayout.LayoutParams cancleParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            cancleParam.setMargins(10, 10, 0, 0);
            cancleButton.setLayoutParams(cancleParam);
            // Privacy links are built from AppConstants.baseUrl, and both layouts use the same
            // checked and unchecked image names.
            uiConfigBuilder
                    .setNavColor(0xFF0086D0)
                    .setNavText("")
                    .setNavTextColor(Color.WHITE)
                    .setLogoWidth(70)
                    .setLogoHeight(70)
                    .setLogoHidden(false)
                    .setNumberColor(0xFF333333)
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnTextColor(Color.WHITE)
                    .setNavTransparent(true)
                    .setLogBtnImgPath("book_detail_yd_shape")
                    .setAppPrivacyOne("", AppConstants.baseUrl + "protocol/privacy.html")
                    .setAppPrivacyTwo("趣微用户服务协议", AppConstants.baseUrl + "protocol/userserver.html")
                    .setAppPrivacyColor(0xFF666666, AppUtils.getColor(R.color.loginPageColor))
                    .setSloganTextColor(0xFF999999)
                    .setLogoOffsetY(50)
                    .setLogBtnTextBold(true)
                    .setNumFieldOffsetY(130)
                    .setSloganOffsetY(160)
                    .setLogBtnOffsetY(184)
                    .setNumberSize(18)
                    .setPrivacyState(true)
                    .setNavTransparent(false)
                    .setPrivacyOffsetY(25)
                    .setPrivacyTextCenterGravity(true)
                    .setPrivacyUnderlineText(true)
                    .setPrivacyTextSize(10)
                    .setCheckedImgPath("iv_check_selected")
                    .setUncheckedImgPath("iv_check_w")
                    .setPrivacyNavColor(AppUtils.getColor(R.color.loginPageColor))
                    .setDialogTheme(360, 390, 100, 100, true)
                    .enableHintToast(true, Toast.makeText(getContext(), "", Toast.LENGTH_SHORT))
                    .addCustomView(qq, true, new JVerifyUIClickCallback() {

                        @Override
                        public void onClicked(Context context, View view) {
                            // QQ is handled by loginByQq in both layouts.
                            loginByQq();
                        }
                    })
                    .addCustomView(weibo, false, new JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context context, View view) {
                            // In the dialog layout Weibo and WeChat only show a toast; they reach
                            // authorizeThirdParty only from the full-page layout.
                            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                        }
                    }).addCustomView(wechat, false, new JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context context, View view) {
                            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .addCustomView(cancleButton, true, null);

        } else {
            // Full-page layout: the icons sit 400dp down, and Weibo gets 300dp side margins in
            // addition to CENTER_HORIZONTAL.
            qqParams.setMargins(ScreenUtil.dp2Px(100), ScreenUtil.dp2Px(400), 0, 0);
            qq.setLayoutParams(qqParams);
            wechatParams.setMargins(0, ScreenUtil.dp2Px(400), ScreenUtil.dp2Px(100), 0);
            wechat.setLayoutParams(wechatParams);
            weiboParams.setMargins(ScreenUtil.dp2px(300), ScreenUtil.dp2px(400), ScreenUtil.dp2px(300), 0);
            weibo.setLayoutParams(weiboParams);
            uiConfigBuilder
                    .setNavColor(AppUtils.getColor(R.color.loginPageColor))
                    .setNavText("")
                    .setNavTextColor(Color.WHITE)
                    .setNavTransparent(true)
                    .setLogoWidth(100)
                    .setLogoHeight(100)
                    .setLogoHidden(false)
                    .setNumberColor(0xFF333333)
                    .setLogBtnImgPath("book_detail_yd_shape")
                    .setLogBtnTextColor(Color.WHITE)
                    .setAppPrivacyOne("", AppConstants.baseUrl + "protocol/privacy.html")
                    .setAppPrivacyTwo("趣微用户服务协议", AppConstants.baseUrl + "protocol/userserver.html")
                    .setAppPrivacyColor(0xFF666666, AppUtils.getColor(R.color.loginPageColor))
                    .setSloganTextColor(0xFF999999)
                    .setLogoOffsetY(50)
                    .setNumFieldOffsetY(190)
                    .setSloganOffsetY(220)
                    .setLogBtnOffsetY(254)
                    .setNumberSize(22)
                    .setPrivacyState(true)
                    .setNavTransparent(false)
                    .setPrivacyOffsetY(80)
                    .setCheckedImgPath("iv_check_selected")
                    .setUncheckedImgPath("iv_check_w")
                    .setPrivacyTextCenterGravity(true)
                    .setPrivacyUnderlineText(true)
                    .setPrivacyTextSize(10)
                    .enableHintToast(true, Toast.makeText(getContext(), "", Toast.LENGTH_SHORT))
                    .setPrivacyNavColor(AppUtils.getColor(R.color.loginPageColor))
                    .addCustomView(qq, true, new JVerifyUIClickCallback() {

                        @Override
                        public void onClicked(Context context, View view) {
                            loginByQq();
                        }
                    })
                    .addCustomView(weibo, true, new JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context context, View view) {
                            // Full page only: Weibo and WeChat go through JShare authorization,
                            // which can end in presenter.login.
                            authorizeThirdParty(SinaWeibo.Name);
                        }
                    }).addCustomView(wechat, true, new JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context context, View view) {
                            authorizeThirdParty(Wechat.Name);
                        }
                    });

        }
        // Each call creates new icon views and a new config, so every startOneClickLogin applies
        // fresh views.
        return uiConfigBuilder.build();
    }

    /**
     * Runs JShare authorization for the named platform and turns an access-token reply into a
     * login request. Only action 1 with an AccessTokenInfo payload reaches presenter.login. The
     * JSON in getOriginData is read by key; a missing key makes getString throw, and the catch
     * turns that into a toast instead of a login.
     */
    public final void authorizeThirdParty(String platformName) {
        JShareInterface.authorize(platformName, new AuthListener() {
            @Override
            public void onComplete(Platform platform, int action, BaseResponseInfo data) {
                switch (action) {
                    case 8:
                        if (data instanceof UserInfo) {
                            UserInfo userinfo = (UserInfo) data;
                            String openid = userinfo.getOpenid();
                            String nickname = userinfo.getName();
                            String image = userinfo.getImageUrl();
                            String gender = userinfo.getGender();
                            String originData = data.getOriginData();
                        }
                        break;
                    case 1:
                        if (data instanceof AccessTokenInfo) {
                            String originData = data.getOriginData();
                            try {
                                JSONObject jsonObject = new JSONObject(originData);
                                // WeChat reply: unionid and openid identify the user, the "scope"
                                // value is placed in the nickname field, and the request goes out
                                // with the type string passed here.
                                if (platformName == Wechat.Name) {
                                    CountEvent countEvent = new CountEvent("loginwxEvent");
                                    JAnalyticsInterface.onEvent(getActivity(), countEvent);
                                    String unionid = jsonObject.getString("unionid");
                                    String openid = jsonObject.getString("openid");
                                    String nickname = jsonObject.getString("scope");
                                    WXLoginReqUserInfo reqUserInfo = new WXLoginReqUserInfo();
                                    reqUserInfo.setUnionid(unionid);
                                    reqUserInfo.setOpenid(openid);
                                    reqUserInfo.setNickname(nickname);
                                    presenter.login("", GsonUtil.GsonString(reqUserInfo));
                                } else if (platformName == SinaWeibo.Name) {
                                    CountEvent countEvent = new CountEvent("");
                                    JAnalyticsInterface.onEvent(getActivity(), countEvent);
                                    jsonObject.getString("userName");
                                    String openid = jsonObject.getString("uid");
                                    String nickname = jsonObject.getString("com.sina.weibo.intent.extra.NICK_NAME");
                                    XLLoginReqUserInfo reqUserInfo = new XLLoginReqUserInfo();
                                    reqUserInfo.setScreen_name(nickname);
                                    reqUserInfo.setOpenid(openid);
                                    presenter.login("SinaWeibo", GsonUtil.GsonString(reqUserInfo));
                                }

                            } catch (Exception e) {
                                showToast("");
                            }
                        }
                        break;
                }

            }

            @Override
            public void onError(Platform platform, int action, int errorCode, Throwable error) {
                // The message is chosen by action: actions 1 and 7 share one message, and any
                // other action passes null to showToast.
                String name;
                switch (action) {
                    case 8:
                        name = "获取个人信息失败";
                        break;
                    case 1:
                    case 7:
                        name = "";
                        break;
                    default:
                        name = null;
                        break;
                }
                showToast(name);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                // Same choice for cancellation, with only actions 8 and 1 given a message.
                String name;
                switch (action) {
                    case 8:
                        name = "取消获取个人信息";
                        break;
                    case 1:
                        name = "";
                        break;
                    default:
                        name = null;
                        break;
                }
                showToast(name);
            }
        });
    }


    /**
     * Entry point for every logged-out tap. If checkVerifyEnable reports the one-click service
     * unusable, LoginActivity opens instead. Otherwise the analytics event is logged, the page
     * style is set from buildAuthUiConfig, and loginAuth shows the page. The loading indicator
     * shown first is hidden by whichever listener fires, and later page events hide it again.
     */
    public final void startOneClickLogin(boolean isSplashAds) {
        JVerificationInterface.checkVerifyEnable(getActivity());
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(getActivity());
        if (!verifyEnable) {
            openActivity(LoginActivity.class);
        } else {
            CountEvent countEvent = new CountEvent("loginEvent");
            JAnalyticsInterface.onEvent(getActivity(), countEvent);
            final JVerifyUIConfig config = buildAuthUiConfig(isSplashAds);
            showLoading();
            // The config has to be set before loginAuth so the page opens with these views.
            JVerificationInterface.setCustomUIWithConfig(config, null);
            JVerificationInterface.loginAuth(getActivity(), true, new VerifyListener() {
                @Override
                public void onResult(final int code, final String content, final String operator) {
                    hideLoading();
                    // Only result code 6000 continues, passing content to presenter.login as the
                    // login payload; any other code just ends the loading state.
                    if (code == 6000) {
                        CountEvent countEvent = new CountEvent("");
                        JAnalyticsInterface.onEvent(getActivity(), countEvent);
                        presenter.login("", content);
                    }
                }
            }, new AuthPageEventListener() {
                @Override
                public void onEvent(int cmd, String msg) {
                    hideLoading();
                }
            });
        }
    }


    // Uploads a conversion event to the ad platform of the install channel.
    public void reportActivation(String type) {
        // Requests are sent with execute, which blocks until the reply arrives, so this must run
        // off the main thread; onSuccess starts it on a new Thread.
        if (ChannelHolder.channel.equals("app_vivo")) {
            try {
                // Nonce and timestamp come from separate currentTimeMillis calls, so they can
                // differ by a millisecond.
                String nonce_str = String.valueOf(System.currentTimeMillis());
                String timestamp = String.valueOf(System.currentTimeMillis());
                OkHttpClient httpClient = new OkHttpClient().newBuilder().build();
                MediaType JSON = MediaType.parse("application/json");
                String jsonStr = buildVivoPayload(type);
                RequestBody requestBody = RequestBody.create(JSON, jsonStr);
                Request.Builder requestBuilder = new Request.Builder();
                String url = "https://marketing-api.vivo.com.cn/openapi/v1/advertiser/behavior/upload?access_token=YOUR_ACCESS_TOKEN&timestamp=" + timestamp + "&nonce=" + nonce_str + "&advertiser_id=YOUR_ADVERTISER_ID";
                requestBuilder.url(url);
                requestBuilder.method("POST", requestBody);
                requestBuilder.addHeader("Content-Type", "application/json");
                // The response body is read and discarded; any failure, including a network error,
                // is only printed.
                httpClient.newCall(requestBuilder.build()).execute().body().string();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Any other channel reports only when its name equals the compared value. That path
            // sends a GET with the signed, encrypted parameters in the info query field and
            // swallows every exception.
            if (ChannelHolder.channel.equals("")) {
                try {
                    OkHttpClient httpClient = new OkHttpClient().newBuilder().build();
                    String paramStr = buildMiCheckParams(type);
                    String url = "http://trail.e.mi.com/global/log?appId=YOUR_APP_ID&info=" + paramStr + "&conv_type=APP_ACTIVE&customer_id=YOUR_CUSTOMER_ID";
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(url);
                    httpClient.newCall(requestBuilder.build()).execute().body().string();

                } catch (Exception e) {
                }
            }
        }

    }

    /**
     * Builds a one-entry conversion list holding the package name, source type, conversion type,
     * conversion time in milliseconds, and the device OAID as the user id.
     */
    public final String buildVivoPayload(String type) {
        VivoEntity vivoEntity = new VivoEntity();
        vivoEntity.setPkgName("com.app.readbook");
        vivoEntity.setSrcType("APP");
        vivoEntity.setSrcId("");
        List<VivoDataList> list = new ArrayList<>();
        VivoDataList vivoDataList = new VivoDataList();
        vivoDataList.setCvType(type);
        vivoDataList.setCvTime(System.currentTimeMillis());
        // Hyphens and newlines are stripped, and the id type follows from the remaining length.
        // Example: a 36-character OAID with four hyphens leaves 32 characters and is tagged
        // OAID_MD5; 64 characters gives OAID; any other length, including empty, gives OTHER.
        String userId = AppConfigHolder.oaid.replace("-", "").replace("\n", "");
        vivoDataList.setUserId(userId);
        int idType = vivoDataList.getUserId().length();
        if (idType == 32) {
            vivoDataList.setUserIdType("OAID_MD5");
        } else if (idType == 64) {
            vivoDataList.setUserIdType("OAID");
        } else {
            vivoDataList.setUserIdType("OTHER");
        }
        list.add(vivoDataList);
        vivoEntity.setDataList(list);
        return GsonUtil.GsonString(vivoEntity);
    }

    /**
     * Builds the info value. It assembles the query string oaid=...&conv_time=...&client_ip=...,
     * has signParams sign it and Util.encrypt encrypt it, then URL-encodes the result so it can
     * sit inside the outer query string. The OAID itself is not URL-encoded, and conv_time is
     * millisecond digits, which encoding leaves unchanged.
     */
    public final String buildMiCheckParams(String type) {
        String oaid = AppConfigHolder.oaid.replace("-", "").replace("\n", "");
        String time = System.currentTimeMillis() + "";
        String ip = "127.0.2.1";
        String paramStr = "oaid=" + oaid
                + "&conv_time=" + urlEncode(time)
                + "&client_ip=" + ip;
        // sign receives the whole encrypted, signed string, which is then URL-encoded and
        // returned.
        String sign = encryptSignedParams(paramStr);
        sign = urlEncode(sign);

        return sign;
    }

    // Appends an MD5 signature of the URL-encoded parameters.
    public final String signParams(String source, String signedUrl) {
        // The digest covers encrypKey followed by the URL-encoded signedUrl, and is appended after
        // source as &sign=. Example: source "a=1" yields "a=1&sign=" followed by the digest
        // string.
        String encrypKey = "";
        String sign = Md5Utils.digest(encrypKey + urlEncode(signedUrl));
        return source + "&sign=" + sign;
    }

    /**
     * The same string is passed as both source and signed input, so the output is the parameters
     * followed by their own signature, encrypted as a whole by Util.encrypt under encrypKey.
     */
    public final String encryptSignedParams(String sign) {
        String encrypKey = "";
        return Util.encrypt(signParams(sign, sign), encrypKey);
    }

    /**
     * Uses UTF-8 form encoding, so spaces become '+' and reserved characters become %XX. Any
     * exception, including one from a null value, is swallowed and null is returned, which string
     * concatenation in callers turns into the text "null".
     */
    public final String urlEncode(String value) {
        try {
            String result = URLEncoder.encode(value, "utf-8");
            System.out.println(result);
            return result;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Called after presenter.sign succeeds. It shows the amount from SignEntity.getMoney in a
     * dialog tagged "123", then requests user info again.
     */
    @Override
    public void onSignSuccess(BaseResponse<SignEntity> response) {
        SignEntity signEntity = response.getData();
        SignSuccessDialog signSuccessDialog = new SignSuccessDialog(signEntity.getMoney() + "");
        signSuccessDialog.show(getActivity().getSupportFragmentManager(), "123");
        presenter.getUserInfo();

    }

    /**
     * Handles a login or user-info result. The shelf is told to refresh, and the returned User
     * goes through AppUtils.UpdataUserInfo before init redraws, since init_data and init_tasks
     * read the stored copy. A non-zero verifySuccess also reports activation on a new thread,
     * because reportActivation blocks on network I/O.
     */
    @Override
    public void onSuccess(BaseResponse<User> response, int verifySuccess) {
        LiveEventBus.get(RefShelfStateEvent.class).post(new RefShelfStateEvent());
        AppUtils.UpdataUserInfo(response.getData());
        init();
        if (verifySuccess != 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    reportActivation("ACTIVATION");
                }
            }).start();
        }
    }

    /**
     * Fills the profile header from the User stored under "user_info". With isLogin true that
     * object must exist, because its fields are read directly.
     */
    public final void init_data(boolean isLogin) {
        if (isLogin) {
            User user = SPUtils.getInstance().getObject("user_info",User.class);
            tv_user_id.setText(user.nickname);
            tv_yq_number.setText(user.invite_reg_num);
            tv_yp_number.setText(user.surplus_ticket);
            tv_adb_number.showNumberWithAnimation(user.balance, "");
            // A non-empty avatar value sets the bundled ic_avatar image; a null or empty one
            // leaves the current image unchanged.
            if (user.avatar != null && user.avatar.length() > 0) {
                iv_head.setImageResource(R.mipmap.ic_avatar);
            }
            // identity drives the VIP line: negative values leave it untouched, 0 sets the non-VIP
            // text, and any positive value shows expire_time with a 10-second (10000 ms) shimmer.
            int isVip = user.identity;
            if (isVip >= 0) {
                if (isVip == 0) {
                    tv_user_ed.setText("");
                } else {
                    tv_user_ed.setText( "" + user.expire_time);
                    if (shimmer == null) {
                        shimmer = new Shimmer();
                        shimmer.setDuration(10000L);
                        shimmer.start(tv_user_ed);
                    } else {
                        // Cancelled before being replaced, so the old Shimmer stops animating
                        // tv_user_ed.
                        shimmer.cancel();
                        shimmer = new Shimmer();
                        shimmer.setDuration(10000L);
                        shimmer.start(tv_user_ed);
                    }
                }
            }
        } else {
            // Logged-out reset; tv_user_id and tv_user_ed are not touched here, and init hides
            // llUser in this state.
            iv_head.setImageResource(R.mipmap.ic_avatar_default);
            tv_yq_number.setText("0");
            tv_yp_number.setText("0");
            tv_adb_number.setText("0");
        }
    }

    /**
     * Sets each task row's text from the stored User. The sign row is the only one given true as
     * the second argument, in both states. The score row appends a fixed suffix to star_num, and
     * the other counts are shown as plain numbers.
     */
    public final void init_tasks(boolean isLogin) {
        if (isLogin) {
            User user = SPUtils.getInstance().getObject("user_info", User.class);
            myt_tj.setTvContent(user.vote_num + "", false);
            myt_sp.setTvContent(user.comment_num+ "",false);
            myt_pf.setTvContent(user.star_num + "本书进行了评分", false);
            myt_qd.setTvContent(user.is_sign ? "" : "", true);
            myt_yq.setTvContent(user.invite_reg_num + "", false);
            myt_gy.setTvContent(" ", false);
            myt_lyfk.setTvContent("", false);
        } else {
            myt_tj.setTvContent("", false);
            myt_sp.setTvContent("", false);
            myt_pf.setTvContent("", false);
            myt_qd.setTvContent("", true);
            myt_yq.setTvContent("", false);
            myt_gy.setTvContent(" ", false);
            myt_lyfk.setTvContent("", false);

        }
    }

}
