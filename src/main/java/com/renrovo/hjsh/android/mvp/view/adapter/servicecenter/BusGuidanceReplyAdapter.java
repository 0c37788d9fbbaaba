/*
 * Renders a question-and-reply thread for one guidance item, one message per row. Each message's
 * sendBy decides the look: "user" rows show the asker's block with dark text on a light
 * background, and any other value shows the replier's block with avatar, name and white text on a
 * coloured background. The category line is taken from the static LawReplyActivity.typeText, so
 * that activity's state controls the header shown above the first message.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.servicecenter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.servicetent.BizGuideDetailBean;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law.LawReplyActivity;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class BusGuidanceReplyAdapter extends BaseAdapter<BizGuideDetailBean.MsgListBean> {


    public BusGuidanceReplyAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        BizGuideDetailBean.MsgListBean bean=mDataList.get(position);

        ImageView iv_cirlce=(ImageView)holder.getView(R.id.iv_cirlce);
        TextView tvReplyTrime=(TextView)holder.getView(R.id.tv_reply_trime);
        TextView tv_type_text=(TextView)holder.getView(R.id.tv_type_text);
        // The category header appears only on row 0 and only when typeText is non-empty. Every
        // other case sets it GONE, so a recycled holder never keeps a header from an earlier bind.
        if(!StringUtils.isNull(LawReplyActivity.typeText)){
            if(position==0){
                tv_type_text.setVisibility(View.VISIBLE);
                tv_type_text.setText("问题分类："+ LawReplyActivity.typeText);
            }else{
                tv_type_text.setVisibility(View.GONE);
            }
        }else{
            tv_type_text.setVisibility(View.GONE);
        }

        TextView tv_user_content=(TextView)holder.getView(R.id.tv_user_content);
        TextView tv_teacher=(TextView)holder.getView(R.id.tv_teacher);
        TextView tv_username=(TextView)holder.getView(R.id.tv_username);
        TextView tv_user_time=(TextView)holder.getView(R.id.tv_user_time);
        LinearLayout ll_user=(LinearLayout)holder.getView(R.id.ll_user);
        RelativeLayout rl_ds=(RelativeLayout)holder.getView(R.id.rl_ds);
        tv_user_content.setText(bean.getContent());
        // getSendBy() must not be null, because equals is called on it directly. Any value other
        // than "user", including other letter cases, falls into the replier branch.
        if(bean.getSendBy().equals("user")){//自己
            ll_user.setVisibility(View.VISIBLE);
            tv_user_content.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            rl_ds.setVisibility(View.GONE);
            tv_user_content.setBackgroundResource(R.drawable.ll_fff_4);
            // The first row reads "<name>提出的问题" (raised the question) and later user rows read
            // "<name>追加的问题" (added a question). For example, a user message at position 2 is
            // labelled as a follow-up.
            if(position>0){
                tv_username.setText(bean.getUsername()+"追加的问题");
            }else{
                tv_username.setText(bean.getUsername()+"提出的问题");
            }

            tv_user_time.setText(StringUtils.formatUnixTime(bean.getReplyTime()));

        }else{
            ll_user.setVisibility(View.GONE);
            rl_ds.setVisibility(View.VISIBLE);
            tv_teacher.setText(bean.getUsername());
            tv_user_content.setTextColor(UIUtils.getColor(R.color.white));
            tv_user_content.setBackgroundResource(R.drawable.ll_ff3ca674_5);
            GlideUtils.showImage(mContext,bean.getAvatar(),iv_cirlce);
            tvReplyTrime.setText(StringUtils.formatUnixTime(bean.getReplyTime()));
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.a_3_bus_guidance_reply_item;
    }


}
