/*
 * Binds each message of a question-and-answer thread into one row of the reply layout. The row is
 * either a user block or a lawyer block, chosen by the message's sender field. The item comes from
 * the base adapter's mDataList at the given position, and its views are looked up from the
 * SuperViewHolder on every bind. Recycled rows can arrive in the other state, so each branch sets
 * the visibility of both blocks and both dividers. The first user message gets a highlighted
 * header with its time, and later ones become follow-up headers.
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
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class LawGoodReplyAdapter extends BaseAdapter<BizGuideDetailBean.MsgListBean> {
    public LawGoodReplyAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        BizGuideDetailBean.MsgListBean bean = mDataList.get(position);
        ImageView circleView = holder.getView(R.id.iv_cirlce);
        TextView tv_reply_trime = holder.getView(R.id.tv_reply_trime);

        TextView tv_user_content = holder.getView(R.id.tv_user_content);
        TextView tv_teacher = holder.getView(R.id.tv_teacher);
        TextView tv_username = holder.getView(R.id.tv_username);
        TextView tv_user_time = holder.getView(R.id.tv_user_time);
        View iv_line = holder.getView(R.id.iv_line);
        View iv_line_1 = holder.getView(R.id.iv_line_1);
        LinearLayout ll_user = holder.getView(R.id.ll_user);
        RelativeLayout rl_ds = holder.getView(R.id.rl_ds);

        tv_user_content.setText(bean.getContent());
        // Only the exact value "user" selects the user block; every other sender value is drawn as
        // a lawyer reply.
        if (bean.getSendBy().equals("user")) {
            ll_user.setVisibility(View.VISIBLE);
            rl_ds.setVisibility(View.GONE);
            tv_user_content.setBackgroundResource(R.drawable.ll_fff_4);
            // A user message past row 0 is treated as a follow-up question: white header, divider
            // shown, time hidden.
            if (position > 0) {
                iv_line.setVisibility(View.VISIBLE);
                ll_user.setBackgroundResource(R.color.white);
                iv_line.setVisibility(View.VISIBLE);
                tv_user_time.setVisibility(View.GONE);
                // The header reads "追加提问" (follow-up question) followed by the message content.
                tv_username.setText("追加提问" + bean.getContent());
                tv_username.setTextColor(UIUtils.getColor(R.color.color_ff666666));
            } else {
                iv_line.setVisibility(View.GONE);
                ll_user.setBackgroundResource(R.drawable.ll_ff3ca674_4_bg);
                iv_line.setVisibility(View.GONE);
                tv_user_time.setVisibility(View.VISIBLE);
                tv_username.setText(bean.getContent());
                tv_username.setTextColor(UIUtils.getColor(R.color.white));
                tv_user_time.setTextColor(UIUtils.getColor(R.color.white));
                tv_user_time.setText(StringUtils.formatUnixTime(bean.getReplyTime()));
            }
        } else {
            ll_user.setVisibility(View.GONE);
            rl_ds.setVisibility(View.VISIBLE);
            // The lawyer's username is suffixed with "律师" (lawyer).
            tv_teacher.setText(bean.getUsername() + "律师");
            tv_user_content.setText(bean.getContent());
            // Hides the divider only under the final row; with 3 items, position 2 gives 2 + 1 ==
            // 3, so it is hidden, while positions 0 and 1 show it.
            if ((position + 1) == mDataList.size()) {
                iv_line_1.setVisibility(View.GONE);
            } else {
                iv_line_1.setVisibility(View.VISIBLE);
            }
            GlideUtils.showImage(mContext, bean.getAvatar(), circleView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_bus_good_reply_item;
    }
}
