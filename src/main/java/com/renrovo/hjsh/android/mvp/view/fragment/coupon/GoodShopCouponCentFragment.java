package com.renrovo.hjsh.android.mvp.view.fragment.coupon;

import com.renrovo.hjsh.android.mvp.view.fragment.goodshop.MerCouponCenterFragment;

/**
 * 领券中心 - 惠军店 tab of CouponCentActivity: the merchant coupon-centre list (claim, pay for paid
 * coupons) of MerCouponCenterFragment, unchanged.
 */
public class GoodShopCouponCentFragment extends MerCouponCenterFragment {
}
