/*
 * Binds each message of a user's consultation thread into the guidance reply layout, choosing a
 * user block or a lawyer block by the sender field. The question category comes from the static
 * field LawReplyUserActivity.typeText, which is read on every bind. It appears only above row 0,
 * and only when StringUtils.isNull reports it as non-empty. User and lawyer blocks get opposite
 * text colours and backgrounds, and each branch sets both so recycled rows do not keep the
 * previous style.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.law;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.servicetent.BizGuideDetailBean;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law.LawReplyUserActivity;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class lawReplyUserAdapter extends BaseAdapter<BizGuideDetailBean.MsgListBean> {
    public lawReplyUserAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        BizGuideDetailBean.MsgListBean bean = mDataList.get(position);
        ImageView circleView = holder.getView(R.id.iv_cirlce);
        // The avatar view is hidden at the start of every bind. The lawyer branch below loads an
        // image into it but leaves its visibility unchanged.
        circleView.setVisibility(View.GONE);
        TextView tv_reply_trime = holder.getView(R.id.tv_reply_trime);
        TextView tv_type_text = holder.getView(R.id.tv_type_text);
        // Because typeText is static, changing it affects the next bind of row 0 only; rows
        // already on screen keep their label until rebound.
        if (!StringUtils.isNull(LawReplyUserActivity.typeText)) {
            if (position == 0) {
                tv_type_text.setVisibility(View.VISIBLE);
                tv_type_text.setText("问题分类：" + LawReplyUserActivity.typeText);
            } else {
                tv_type_text.setVisibility(View.GONE);
            }
        } else {
            tv_type_text.setVisibility(View.GONE);
        }

        TextView tv_user_content = holder.getView(R.id.tv_user_content);
        TextView tv_teacher = holder.getView(R.id.tv_teacher);
        TextView tv_username = holder.getView(R.id.tv_username);
        TextView tv_user_time = holder.getView(R.id.tv_user_time);
        LinearLayout ll_user = holder.getView(R.id.ll_user);
        RelativeLayout rl_ds = holder.getView(R.id.rl_ds);
        tv_user_content.setText(bean.getContent());
        // Only the exact value "user" selects the user block, with dark text on a white background
        // plus the username and reply time.
        if (bean.getSendBy().equals("user")) {
            ll_user.setVisibility(View.VISIBLE);
            tv_user_content.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            rl_ds.setVisibility(View.GONE);
            tv_user_content.setBackgroundResource(R.drawable.ll_fff_4);

            tv_username.setText(bean.getUsername());
            tv_user_time.setText(StringUtils.formatUnixTime(bean.getReplyTime()));
        } else {
            // Every non-"user" sender gets the lawyer block, with white text on a green background
            // and the reply time beside the lawyer name.
            ll_user.setVisibility(View.GONE);
            rl_ds.setVisibility(View.VISIBLE);
            tv_teacher.setText(bean.getUsername());
            tv_user_content.setTextColor(UIUtils.getColor(R.color.white));
            tv_user_content.setBackgroundResource(R.drawable.ll_ff3ca674_5);

            GlideUtils.showImage(mContext, bean.getAvatar(), circleView);
            tv_reply_trime.setText(StringUtils.formatUnixTime(bean.getReplyTime()));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_bus_guidance_reply_item;
    }
}
