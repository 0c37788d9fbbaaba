/*
 * Shows a full-screen popup with the user's identity QR code and profile card, plus buttons that
 * route to a page chosen by the server-reported soldier status. init builds and shows the popup
 * and fires the profile request and the first code request. Each successful code response draws
 * the QR image and starts a CountDownTimer. That timer's onFinish asks for a fresh code while the
 * popup is still showing, so the code refreshes in a loop. Every close path dismisses the popup
 * before cancelling the timer, which ends the loop. init must run first, with an Activity as
 * context, because every other method uses the views it binds and casts mContext to Activity.
 */
package com.renrovo.hjsh.android.mvp.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.AuthenticationCodeBean;
import com.renrovo.hjsh.android.model.bean.jun.JunStatusBean;
import com.renrovo.hjsh.android.model.bean.my.UserInfoByUserIdBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.login.FamilyJunAuthInActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.FamilyJunAuthfallActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.RetirementJunAuthInActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.RetirementJunAuthfallActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.SoldiersAuth.OpenSoldierInterestsActivity;
import com.renrovo.hjsh.android.mvp.view.zing.encode.CodeCreator;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.mzbanner.MZBannerView;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * Not an Android Fragment but a plain object: one instance keeps the popup, its bound views and
 * the refresh timer between calls.
 */
public class QRCordeFragment {
    private Context mContext;
    private PopupWindow mPopWindow;

    private TextView tv_check_interests;
    private RelativeLayout ll_identity;
    private RelativeLayout rl_jump,rl_title;
    private ImageView iv_close, iv_logo,iv_code,iv_b_icon;
    private TextView tv_code,tv_user_status,tv_vip_1,tv_tiem;
    private TextView tv_open_hj;
    /**
     * Holds the most recently started refresh timer and stays null until the first code response
     * succeeds, which is why each close path null-checks it.
     */
    CountDownTimer timer;
    private Bitmap mBitMap;
    private MZBannerView mMZBannerView;

    /**
     * The context must be an Activity, since both request methods cast it to show a loading
     * dialog; popView is the anchor the popup drops down from.
     */
    public void init(Activity mainActivity, Context context, View popView) {
        mContext = context;
        // Inflated with a null parent, so the root's layout params are dropped and the popup's
        // size comes only from setWidth and setHeight below.
        View view = LayoutInflater.from(mainActivity).inflate(R.layout.a_identitiy_code, null);

        mPopWindow = new PopupWindow(view);
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Both branches set MATCH_PARENT, so the height is full-screen on every SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        ll_identity = (RelativeLayout) view.findViewById(R.id.ll_identity);
        rl_jump = (RelativeLayout) view.findViewById(R.id.rl_jump);
        rl_title = (RelativeLayout) view.findViewById(R.id.rl_title);
        iv_code = (ImageView) view.findViewById(R.id.iv_code);
        tv_tiem = (TextView) view.findViewById(R.id.tv_tiem);
        tv_vip_1 = (TextView) view.findViewById(R.id.tv_vip_1);
        iv_logo = (ImageView) view.findViewById(R.id.iv_logo);
        tv_user_status = (TextView) view.findViewById(R.id.tv_user_status);
        tv_code = (TextView) view.findViewById(R.id.tv_code);
        tv_open_hj = (TextView) view.findViewById(R.id.tv_open_hj);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first, so the onFinish below finds the popup gone: onFinish only
                // requests a new code while the popup is still showing.
                mPopWindow.dismiss();
                if (timer != null) {
                    timer.cancel();
                    timer.onFinish();
                }
            }
        });
        // Tapping the outer layout closes the popup the same way as the close icon.
        ll_identity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                if (timer != null) {
                    timer.cancel();
                    timer.onFinish();
                }
            }
        });
        tv_check_interests = (TextView) view.findViewById(R.id.tv_check_interests);
        // Three views call junStatus, so the target page is decided by a fresh server answer on
        // every tap rather than by cached state.
        tv_open_hj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                junStatus();
            }
        });
        tv_check_interests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                junStatus();
            }
        });
        rl_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                junStatus();
            }
        });






        // The view fields are all bound above, so these callbacks can write to them whenever their
        // responses arrive.
        getUserByNickname();
        getAuthenticationCode();
        // Focus is needed so key events, including back, reach the content view's key listener
        // below.
        mPopWindow.setFocusable(true);
        // With clipping off the popup window may extend past the screen bounds instead of being
        // squeezed inside them.
        mPopWindow.setClippingEnabled(false);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed on both its down and up events while the popup has focus, so
                // the host Activity never handles it.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mPopWindow != null) {
                        mPopWindow.dismiss();
                        if (timer != null) {
                            timer.cancel();
                            timer.onFinish();
                        }
                    }

                    return true;
                }
                return false;
            }
        });
        // The dismiss listener is attached after showing and still covers every later dismissal.
        mPopWindow.showAsDropDown(popView);
        // Runs on every dismissal, including those started by the handlers above, so the timer is
        // stopped however the popup closes.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Log.e("1111","222222222222");
                if (timer != null) {
                    timer.cancel();
                    timer.onFinish();
                }
                mPopWindow.dismiss();
            }
        });
    }

    /**
     * Asks the server for the current soldier status and type, then opens the matching screen; the
     * popup itself stays open.
     */
    public void junStatus(){
        Http.post(Http.createService(API.class)
                        .junStatus(),
                new DefaultResponseObserver<BaseResponse<JunStatusBean>>() {

                    @Override
                    public String onFailure(String errorCode, String errorMessage) {
                        // Failures only show the server message; no navigation happens.
                        ToastUtil.toast(mContext, errorMessage);
                        XLog.d("NetWork", "版本号：" + errorMessage);
                        return super.onFailure(errorCode, errorMessage);
                    }


                    @Override
                    public void onSuccess(BaseResponse<JunStatusBean> data) {
                        super.onSuccess(data);
                        // Status 0 opens the default opening page; status 2 opens a web page whose
                        // address depends on whether junType is 6.
                        if (data.getData().getJunStatus()==0) {//未开通，跳入默认开通页面
                            ActivityJumpUtils.jumpToActivity(mContext, OpenSoldierInterestsActivity.class);
                        }else if (data.getData().getJunStatus()==2) { //已开通
                            if (data.getData().getJunType()==6){//军属亲友
                                ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/soldier-family");
                            }else {//其他类型
                                ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/soldier-own");
                            }
                        }else if (data.getData().getJunStatus()==3) {
                            if (data.getData().getJunType()==2){//退役军人
                                // Passes the refuse reason and "1" as the two extras; the type-6
                                // branch below passes the phone number instead.
                                ActivityJumpUtils.jumpToActivity(mContext, RetirementJunAuthInActivity.class, data.getData().getRefuseReason(),"1");
                            }else if (data.getData().getJunType()==6){//军属亲友
                                ActivityJumpUtils.jumpToActivity(mContext, FamilyJunAuthInActivity.class, data.getData().getJunPhoneNo(),"1");
                            }
                        }else if (data.getData().getJunStatus()==4) {
                            if (data.getData().getJunType()==2){//退役军人
                                ActivityJumpUtils.jumpToActivity(mContext, RetirementJunAuthfallActivity.class, data.getData().getRefuseReason(),"1");
                            }else if (data.getData().getJunType()==6){//军属亲友
                                // The type-6 failure screen gets a fixed label rather than a
                                // server value as its first extra.
                                ActivityJumpUtils.jumpToActivity(mContext, FamilyJunAuthfallActivity.class, "军属亲友", "1");
                            }
                        }
                    }


                });
    }



    /**
     * Despite its name, loads the profile for the user id stored in SharedPreferences and fills
     * the card header, background and level badge.
     */
    public void getUserByNickname() {
        LoadDialogUtils.initDialog((Activity) mContext);
        Http.post(Http.createService(API.class)
                        .getUserInfoByUserId(SharedPreferenceUtil.getUserID(mContext)),
                new DefaultResponseObserver<BaseResponse<UserInfoByUserIdBean>>() {

                    @Override
                    public String onFailure(String errorCode, String errorMessage) {
                        // A 401 opens LoginActivity but does not return early, so the toast check
                        // and dialog close below still run.
                        if (HttpCode.BACK_ERROR_CODE_401.equals(errorCode)) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        }
                        // The error toast appears only when ClickUtils.isFastClick() returns true.
                        if (ClickUtils.isFastClick()){
                            ToastUtil.toast(mContext, errorMessage);
                        }
                        // Closes the loading dialog opened above so a failed request does not
                        // leave it on screen.
                        LoadDialogUtils.onAfter();
                        XLog.d("NetWork", "版本号：" + errorMessage);
                        return super.onFailure(errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserInfoByUserIdBean> data) {
                        super.onSuccess(data);
                        LoadDialogUtils.onAfter();
                        //赋值,code
                        tv_code.setText("ID: "+data.getData().getUser().getInviteCode());
                        tv_user_status.setText(data.getData().getUser().getNickname());
                        // A non-null junStatus selects the vip2 logo and badge style; null falls
                        // to the else branch with the vip1 style and the plain card.
                        if (data.getData().getJunStatus() != null) {
                            // The user org type is saved only in this branch.
                            SharedPreferenceUtil.invalidateOrderV1(mContext,data.getData().getUserOrgType());
                            // A null or empty junType and the value "0" both give the plain card
                            // with the open button; any other value, such as "2", gives the
                            // soldier card with the check-interests button.
                            if (!StringUtils.isNull(data.getData().getUser().getJunType()) ) {
                                if (!data.getData().getUser().getJunType().equals("0")) {
                                    rl_title.setBackgroundResource(R.mipmap.icon_jr_card);
                                    tv_check_interests.setVisibility(View.VISIBLE);
                                    tv_open_hj.setVisibility(View.GONE);
                                }else {
                                    rl_title.setBackgroundResource(R.mipmap.icon_user_normal);
                                    tv_check_interests.setVisibility(View.GONE);
                                    tv_open_hj.setVisibility(View.VISIBLE);
                                }
                            }else {
                                rl_title.setBackgroundResource(R.mipmap.icon_user_normal);
                                tv_check_interests.setVisibility(View.GONE);
                                tv_open_hj.setVisibility(View.VISIBLE);
                            }
                            iv_logo.setBackgroundResource(R.mipmap.icon_vip2);
                            // A null level leaves the badge exactly as the layout defines it.
                            if (data.getData().getUser().getUserLevel() != null) {
                                if (!StringUtils.isNull(data.getData().getUser().getUserLevel().getIcon())) {
                                    tv_vip_1.setBackgroundResource(R.drawable.ll_vip_2);
                                    // Badge text joins "V", the level and the level text, e.g.
                                    // level 3 with text "Gold" gives "V3Gold".
                                    tv_vip_1.setText("V" + data.getData().getUser().getUserLevel().getLevel()+data.getData().getUser().getUserLevel().getText());
                                } else {
                                    // An empty icon hides the badge entirely rather than showing a
                                    // bare level.
                                    tv_vip_1.setVisibility(View.GONE);
                                }
                            }
                        }else {
                            rl_title.setBackgroundResource(R.mipmap.icon_user_normal);
                            tv_check_interests.setVisibility(View.GONE);
                            tv_open_hj.setVisibility(View.VISIBLE);

                            iv_logo.setBackgroundResource(R.mipmap.icon_vip1);
                            if (data.getData().getUser().getUserLevel() != null) {
                                if (!StringUtils.isNull(data.getData().getUser().getUserLevel().getIcon())) {
                                    tv_vip_1.setBackgroundResource(R.drawable.ll_vip_1);
                                    tv_vip_1.setText("V" + data.getData().getUser().getUserLevel().getLevel()+data.getData().getUser().getUserLevel().getText());
                                } else {
                                    tv_vip_1.setVisibility(View.GONE);
                                }
                            }
                        }

                    }

                });
    }



    /**
     * Starts a timer that lasts countdownTime seconds; its only job is to trigger the next code
     * request when it runs out.
     */
    public void getCountdown(int countdownTime) {
        // Seconds become milliseconds, e.g. 300 gives 300000 ms; the 1000 ms tick interval has no
        // effect because onTick is empty.
        timer = new CountDownTimer(countdownTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // 倒计时结束，弹窗仍显示时刷新身份码
                if (mPopWindow != null&&mPopWindow.isShowing()) {
                    getAuthenticationCode();
                }
            }
        }.start();
    }

    /**
     * Fetches a new identity code, shows its creation time and QR image, and schedules the next
     * refresh from its expiry.
     */
    public void getAuthenticationCode() {
        // Each request, including every timed refresh, shows the loading dialog until one of the
        // callbacks closes it.
        LoadDialogUtils.initDialog((Activity) mContext);
        Http.post(Http.createService(API.class)
                        .getAuthenticationCode(),
                new DefaultResponseObserver<BaseResponse<AuthenticationCodeBean>>() {

                    @Override
                    public String onFailure(String errorCode, String errorMessage) {
                        // On failure no new timer is started, so the automatic refresh stops until
                        // the popup is opened again.
                        if (HttpCode.BACK_ERROR_CODE_401.equals(errorCode)) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        }
                        LoadDialogUtils.onAfter();
                        XLog.d("NetWork", "版本号：" + errorMessage);
                        return super.onFailure(errorCode, errorMessage);
                    }


                    @Override
                    public void onSuccess(BaseResponse<AuthenticationCodeBean> data) {
                        super.onSuccess(data);
                        LoadDialogUtils.onAfter();
                        // Only the response code "0" updates the screen; any other code changes
                        // nothing and starts no timer, which also ends the refresh loop.
                        if (data.getCode().equals("0")) {
                            try {
                                tv_tiem.setText("更新时间：" + data.getData().getCreateAt());
                                // The code string is encoded into a 400 by 400 bitmap; a null
                                // result keeps the previous image in place.
                                Bitmap qrCode = CodeCreator.createQRCode(data.getData().getCode(), 400, 400, null);
                                if (qrCode != null) {
                                    iv_code.setImageBitmap(qrCode);
                                }
                                // The next refresh is scheduled only after the new code is shown;
                                // if expireSeconds is not a valid int the exception is swallowed
                                // and no timer starts.
                                getCountdown(Integer.parseInt(data.getData().getExpireSeconds()));
                            } catch (Exception e) {
                            }
                        }
                    }

                });
    }

}
