/*
 * Fills rows of f_my__home_item for the entries of the "my" page menu, each with a title, an icon
 * and an unread-count badge. onBindItemHolder reads the element as Object and branches on its
 * runtime type. A MyBean is matched by its exact title text to a fixed icon. A JobWantedBean
 * supplies its own icon resource id. The badge can appear only on the "联系客服" entry, and only when
 * a stored service value from SharedPreferenceUtil is present and the unread count is non-zero.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.my.JobWantedBean;
import com.renrovo.hjsh.android.model.bean.my.MyBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

public class MyFramentAdapter extends BaseAdapter<MyBean> {
    public MyFramentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_my__home_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Reading the element as Object lets the instanceof checks below choose between MyBean and
        // JobWantedBean.
        Object obj = mDataList.get(position);

        TextView tvTitle = (TextView) holder.getView(R.id.tv_invite_friends);
        TextView tvKfNum = (TextView) holder.getView(R.id.tv_kfNum);
        ImageView iv = (ImageView) holder.getView(R.id.iv_item_id);

        // An element of neither type leaves the title, icon and badge as the view already had
        // them.
        if (obj instanceof MyBean) {
            MyBean bean = (MyBean) obj;
            tvTitle.setText(bean.getTitle());
            // Titles must match a case label character for character, and the title must not be
            // null, since a switch on a null String throws NullPointerException. A title that
            // matches no case leaves the icon and badge unchanged.
            switch (bean.getTitle()) {
                case "邀请有礼":
                    // Every listed entry except customer service hides the badge, so a reused row
                    // does not keep a count from that entry.
                    tvKfNum.setVisibility(View.GONE);
                    iv.setBackgroundResource(R.mipmap.icon_reward_bg);
                    break;
                case "工作人员":
                    tvKfNum.setVisibility(View.GONE);
                    iv.setBackgroundResource(R.mipmap.icon_my_worker);
                    break;
                case "创业就业":
                    tvKfNum.setVisibility(View.GONE);
                    iv.setBackgroundResource(R.mipmap.icon_job_my);
                    break;
                case "惠军权益":
                    tvKfNum.setVisibility(View.GONE);
                    iv.setBackgroundResource(R.mipmap.icon_huijun_my_3);
                    break;
                case "惠军钱包":
                    tvKfNum.setVisibility(View.GONE);
                    iv.setBackgroundResource(R.mipmap.icon_3_qb);
                    break;
                case "我的红包":
                    tvKfNum.setVisibility(View.GONE);
                    iv.setBackgroundResource(R.mipmap.icon_red_package_logo);
                    break;
                case "我是店铺":
                    tvKfNum.setVisibility(View.GONE);
                    iv.setBackgroundResource(R.mipmap.home_me_icon_dianpu);
                    break;
                case "我是驻店经理":
                    tvKfNum.setVisibility(View.GONE);
                    iv.setBackgroundResource(R.mipmap.home_me_icon_jingli);
                    break;
                case "周账单":
                    tvKfNum.setVisibility(View.GONE);
                    iv.setBackgroundResource(R.mipmap.icon_week_bill);
                    break;
                case "合伙人":
                    tvKfNum.setVisibility(View.GONE);
                    iv.setBackgroundResource(R.mipmap.icon_hwhuo_bg);
                    break;
                case "服务商":
                    tvKfNum.setVisibility(View.GONE);
                    iv.setBackgroundResource(R.mipmap.icon_service_group);
                    break;
                case "优惠券":
                    tvKfNum.setVisibility(View.GONE);
                    iv.setBackgroundResource(R.mipmap.icon_coupon_3_my);
                    break;
                case "心理咨询":
                    tvKfNum.setVisibility(View.GONE);
                    iv.setBackgroundResource(R.mipmap.ic_heart);
                    break;
                case "找回订单":
                    tvKfNum.setVisibility(View.GONE);
                    iv.setBackgroundResource(R.mipmap.icon_zhdd_my);
                    break;
                case "法律援助":
                    tvKfNum.setVisibility(View.GONE);
                    iv.setBackgroundResource(R.mipmap.icon_law_my);
                    break;
                case "联系客服":
                    iv.setBackgroundResource(R.mipmap.icon_kf_bg);
                    // An empty or missing stored service value hides the badge whatever the unread
                    // count is.
                    if (!StringUtils.isNull(SharedPreferenceUtil.getIzService(mContext))) {
                        if (bean.getNoReadNum() == 0) {
                            tvKfNum.setVisibility(View.GONE);
                        } else {
                            // Prefixing "" turns the numeric count into text, so setText shows for
                            // example "3" instead of treating 3 as a string resource id.
                            tvKfNum.setText("" + bean.getNoReadNum());
                            tvKfNum.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvKfNum.setVisibility(View.GONE);
                    }
                    break;
            }
        } else if (obj instanceof JobWantedBean) {
            JobWantedBean bean = (JobWantedBean) obj;
            tvTitle.setText(bean.getTitle());
            // Here the icon comes straight from the bean as a drawable resource id, not from a
            // title lookup.
            iv.setBackgroundResource(bean.getIconResId());
            tvKfNum.setVisibility(View.GONE);
        }

    }
}
