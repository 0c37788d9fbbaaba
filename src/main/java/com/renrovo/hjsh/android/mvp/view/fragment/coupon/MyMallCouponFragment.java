package com.renrovo.hjsh.android.mvp.view.fragment.coupon;

import androidx.fragment.app.Fragment;

/**
 * 我的优惠券 - 自营商城 tab of MyAllCouponActivity: the same four status tabs, each a
 * MyOnlineCouponFragment listing the user's mall coupons of that status.
 */
public class MyMallCouponFragment extends MyGoodShopCouponFragment {

    @Override
    protected Fragment newStatusFragment() {
        return new MyOnlineCouponFragment();
    }
}
