/*
 * Keeps the logged-in user's details from a LoginBean in SharedPreferenceUtil and blanks them
 * again on logout. SaveUserBean always writes the token, user id, nickname and username. It writes
 * each pid only when that pid is present, while invite code, phone number and head photo fall back
 * to an empty string. clearUserBean resets the same keys, but only while a user id is stored.
 */
package com.renrovo.hjsh.android.ui.util;

import android.content.Context;
import android.util.Log;

import com.renrovo.hjsh.android.model.bean.latest.login.LoginBean;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

/**
 * 用户信息封装
 */
public class UserInfo {

    /**
     * 保存User信息
     */
    public static void SaveUserBean(Context mContext, LoginBean bean) {
        Log.d("UserInfo", "Saving LoginBean");
        // The token, user id, nickname and username are read straight from the bean with no
        // presence check, so they replace whatever was stored before.
        SharedPreferenceUtil.saveToken(mContext, bean.getToken());
        SharedPreferenceUtil.saveUserID(mContext, bean.getUser().getUserId());
        SharedPreferenceUtil.saveNickname(mContext, bean.getUser().getNickname());
        SharedPreferenceUtil.saveUsername(mContext, bean.getUser().getUsername());

        // A missing pid leaves the previously stored value for that key untouched rather than
        // clearing it, so pids from an earlier login can survive a new SaveUserBean call.
        if (bean.getPids()!=null && bean.getPids().getCpsXiechengPid()!=null)
            SharedPreferenceUtil.saveCpsXiechengPid(mContext, bean.getPids().getCpsXiechengPid());

        if (bean.getPids()!=null && bean.getPids().getCpsHigoPid()!=null)
            SharedPreferenceUtil.cpsHigoPid(mContext, bean.getPids().getCpsHigoPid());

        if (bean.getPids()!=null && bean.getPids().getCpsVipPid()!=null)
            SharedPreferenceUtil.setCpsVipPid(mContext, bean.getPids().getCpsVipPid());

        // These three profile fields are converted with "" + value and otherwise set to an empty
        // string, so their keys are overwritten on every save.
        if (bean.getUser() != null && bean.getUser().getInviteCode() != null)
            SharedPreferenceUtil.setInviteCode(mContext, "" + bean.getUser().getInviteCode());
        else
            SharedPreferenceUtil.setInviteCode(mContext, "");

        if (bean.getUser() != null && bean.getUser().getPhoneNo() != null)
            SharedPreferenceUtil.setUserPhoneNo(mContext, "" + bean.getUser().getPhoneNo());
        else
            SharedPreferenceUtil.setUserPhoneNo(mContext, "");

        if (bean.getUser() != null && bean.getUser().getHeadPhoto() != null)
            SharedPreferenceUtil.setHeadPhoto(mContext, "" + bean.getUser().getHeadPhoto());
        else
            SharedPreferenceUtil.setHeadPhoto(mContext, "");

        // The org type is stored only when StringUtils.isNull reports it non-empty; otherwise the
        // earlier value stays.
        if(!StringUtils.isNull(bean.getUserOrgType())) {
            SharedPreferenceUtil.invalidateOrderV1(mContext, bean.getUserOrgType());
        }
    }

    /**
     * 清空用户信息
     */
    public static void clearUserBean(Context context) {
        // Clearing is skipped when no user id is stored, so calling this before login or twice in
        // a row does nothing.
        if (!StringUtils.isNull(SharedPreferenceUtil.getUserID(context))) {
            SharedPreferenceUtil.saveNickname(context,"");
            SharedPreferenceUtil.saveUserID(context, "");
            SharedPreferenceUtil.saveToken(context, "");
            SharedPreferenceUtil.saveUsername(context, "");
            SharedPreferenceUtil.cpsHigoPid(context, "");
            SharedPreferenceUtil.saveCpsXiechengPid(context, "");
            SharedPreferenceUtil.setCpsVipPid(context, "");
            SharedPreferenceUtil.setInviteCode(context, "");
            SharedPreferenceUtil.setUserPhoneNo(context,"");
            SharedPreferenceUtil.setHeadPhoto(context,"");
            // Unlike the other keys, the org type is reset to "0" rather than to an empty string.
            SharedPreferenceUtil.invalidateOrderV1(context, "0");
        }
    }
}
