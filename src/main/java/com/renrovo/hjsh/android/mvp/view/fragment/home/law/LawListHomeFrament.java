/*
 * Shows the latest law question and its last reply, which arrive as a
 * ServiceCenterHomeDataBean.LatestLawBean under the "code" argument. Tapping the row, the question
 * or the answer opens LawReplyListActivity with that entry's bizId.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home.law;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.ServiceCenterHomeDataBean;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law.LawReplyListActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.baselibrary.base.BaseFragment;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;

/**
 * 法律列表首页
 */
public class LawListHomeFrament extends BaseFragment {

    private ServiceCenterHomeDataBean.LatestLawBean latestLawBean;
    private TextView tv_title;
    private LinearLayout ll_list;
    private TextView tv_lastReply;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_law_list_home_1;
    }

    @Override
    protected void init(View inflate) {
        tv_title = inflate.findViewById(R.id.tv_title);
        tv_lastReply = inflate.findViewById(R.id.tv_lastReply);
        ll_list = inflate.findViewById(R.id.ll_list);
        // The bean is read as a Serializable under the "code" key. When it is absent, the two
        // texts keep whatever the layout gives them.
        latestLawBean = (ServiceCenterHomeDataBean.LatestLawBean) getArguments().getSerializable("code");
        if (latestLawBean != null) {

            tv_title.setText("问：" + latestLawBean.getTypeText());
            tv_lastReply.setText("答：" + latestLawBean.getLastReply());
        }


        // All three listeners make the same jump, each gated by ClickUtils.isFastClick(). A tap on
        // the row, the question or the answer therefore opens the reply list for latestLawBean's
        // bizId.
        ll_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    ActivityJumpUtils.jumpToActivity(mContext, LawReplyListActivity.class, latestLawBean.getBizId());

                }
            }
        });

        tv_lastReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    ActivityJumpUtils.jumpToActivity(mContext, LawReplyListActivity.class, latestLawBean.getBizId());

                }
            }
        });


        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    ActivityJumpUtils.jumpToActivity(mContext, LawReplyListActivity.class, latestLawBean.getBizId());

                }
            }
        });
    }

    @Override
    protected void setListener() {

    }


}
