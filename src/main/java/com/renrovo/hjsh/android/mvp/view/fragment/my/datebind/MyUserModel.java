/*
 * Loads the signed-in user's profile for the "my" screen into the views of a FragmentMyBinding,
 * and logs the user out. getUserInfoByUserId posts a request keyed by the stored user ID. On
 * success it keeps the bean in idBean, shows nickname, invite code, avatar and level, and saves
 * order and authorisation flags to shared preferences. logout posts an empty request, and on code
 * "0" it wipes the stored credentials and switches to LoginActivity. Each request opens the
 * loading dialog first, and both of its callbacks close it.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.my.datebind;

import android.app.Activity;
import android.content.Intent;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.databinding.FragmentMyBinding;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.my.UserInfoByUserIdBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.NoRequest;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.ui.util.UserInfo;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.ToastUtils;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class MyUserModel   {
    /**
     * Holds the last profile from getUserInfoByUserId. It stays null until a successful response
     * arrives, and each later success overwrites it, possibly with null.
     */
    public UserInfoByUserIdBean idBean;

    public UserInfoByUserIdBean getIdBean() {
        return idBean;
    }

    public void setIdBean(UserInfoByUserIdBean idBean) {
        this.idBean = idBean;
    }

    /**
     * The user ID is read from shared preferences, so it must have been saved at login. The result
     * arrives asynchronously, so idBean is not filled when this method returns.
     */
    public void getUserInfoByUserId(final Activity activity, FragmentMyBinding mDatebing) {
        LoadDialogUtils.initDialog(activity);
        Http.post(Http.createService(API.class).getUserInfoByUserId(SharedPreferenceUtil.getUserID(activity)), new DefaultResponseObserver<BaseResponse<UserInfoByUserIdBean>>() {
            @Override
            public String onFailure(String code, String message) {
                //执行ProgressDialog的取消操作
                LoadDialogUtils.onAfter();
                // On failure the server message is shown to the user; logout only logs it.
                ToastUtils.showToast(activity, message);
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<UserInfoByUserIdBean> response) {
                super.onSuccess(response);

                // The bean is stored before any view checks, so it is kept even when the binding
                // below is skipped.
                idBean = response.getData();
                //执行ProgressDialog的取消操作
                LoadDialogUtils.onAfter();

                // A null data object skips every view update and preference write below.
                if (idBean != null) {
                    if (idBean.getUser() != null) {
                        // When StringUtils.isNull reports the nickname empty, it is set unchanged.
                        // Otherwise a name longer than 11 characters is cut to its first 9 plus
                        // "...": a 12-character name shows as 9 characters and an ellipsis, while
                        // an 11-character name shows whole.
                        if (StringUtils.isNull(idBean.getUser().getNickname())) {
                            mDatebing.tvNickName.setText((idBean.getUser().getNickname()));
                        } else {
                            if (idBean.getUser().getNickname().length() > 11) {
                                mDatebing.tvNickName.setText((idBean.getUser()
                                        .getNickname()).substring(0, 9) + "...");
                            } else {
                                mDatebing.tvNickName.setText((idBean.getUser()
                                        .getNickname()));
                            }
                        }
                        //邀请码
                        if (!StringUtils.isNull(idBean.getUser()
                                .getInviteCode())) {
                            // When the invite code is empty, the label keeps whatever text it had
                            // before.
                            mDatebing.tvInvitationCode.setText("邀请码：" + idBean.getUser()
                                    .getInviteCode());
                        }

                        if (!StringUtils.isNull(idBean.getUser()
                                .getInviteCode())) {
                            mDatebing.tvInvitationCode.setText("邀请码：" + idBean.getUser()
                                    .getInviteCode());
                        }
                        //头像
                        if (StringUtils.isNull(idBean.getUser().getHeadPhoto())) {
                            // An empty photo path sets the placeholder as the background.
                            // Otherwise Glide loads the path into the same view, with that
                            // placeholder.
                            mDatebing.ivHeadPortrait.setBackgroundResource(R.mipmap.icon_placeholder_figure);
                        } else {
                            GlideUtils.showImage(activity, idBean.getUser().getHeadPhoto(), R.mipmap.icon_placeholder_figure, mDatebing.ivHeadPortrait);
                        }
                    }
                    // The level is checked on its own, so a missing level leaves the VIP label as
                    // it was.
                    if (idBean.getUser() != null && idBean.getUser().getUserLevel() != null) {
                        mDatebing.rlVip.setText(idBean.getUser().getUserLevel().getText());
                    }

                    // The order flag is rewritten from userOrgType only when junStatus is present.
                    // A null junStatus leaves the stored value alone.
                    if (idBean.getJunStatus() != null) {
                        SharedPreferenceUtil.invalidateOrderV1(activity, idBean.getUserOrgType());
                    }
                    // This reads the same data object as idBean. Writing "1" or "0" means every
                    // successful load refreshes the stored authorisation flag.
                    if (response.getData().isIzService()) {
                        SharedPreferenceUtil.setAuthorise(activity, "1");
                    } else {
                        SharedPreferenceUtil.setAuthorise(activity, "0");
                    }
                }
            }
        });
    }

    /**
     * 退出当前账号
     */
    public void logout(final     Activity activity) {
        // Logout sends an empty request object, converted to a body through RequestJsonBody.
        NoRequest httpNoRequest = new NoRequest();
        LoadDialogUtils.initDialog(activity);
        Http.post(Http.createService(API.class).logout(RequestJsonBody.getInstance().getRequest(httpNoRequest)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String message) {
                //执行ProgressDialog的取消操作
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> response) {
                super.onSuccess(response);
                //执行ProgressDialog的取消操作
                LoadDialogUtils.onAfter();
                // Only code "0" counts as success. Any other code leaves the stored session
                // untouched and shows the server message.
                if (response.getCode().equals("0")) {
                    // Clears the cached user, blanks the stored nickname, ID, token and invite
                    // code, and resets the order flag to "0".
                    UserInfo.clearUserBean(activity);
                    SharedPreferenceUtil.saveNickname(activity, "");
                    SharedPreferenceUtil.saveUserID(activity, "");
                    SharedPreferenceUtil.saveToken(activity, "");
                    SharedPreferenceUtil.setInviteCode(activity, "");
                    SharedPreferenceUtil.invalidateOrderV1(activity, "0");
                    // MainActivity is finished by class because the calling activity may be a
                    // different one. Login is then started and the caller finished, which leaves
                    // the login screen in front.
                    ActivityManager.getInstance().finishActivity(MainActivity.class);
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    activity.finish();
                } else {
                    ToastUtil.toast(activity, response.getMessage());
                }
            }
        });
    }

    /**
     * Returns its argument as given, without reading or writing the idBean field.
     */
    public UserInfoByUserIdBean getUserInfoByUserBean(UserInfoByUserIdBean idBean) {
        return idBean;
    }
}
