/*
 * Binds question-and-answer items from QAlistBean into rows of the a_3_answer layout. The title,
 * content and a date formatted by StringUtils.formatDate1 are always set, and the read count is
 * filled but then hidden. The right-hand image appears only when the item has an image URL.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.home.QAlistBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

/**
 *3 首页问答列表适配器
 */
public class QuestionsListAdapter extends BaseAdapter<QAlistBean.ListBean> {
    public QuestionsListAdapter(Context mContext) {
        super(mContext);
    }
    @Override
    public void onBindItemHolder(SuperViewHolder helper, int position) {
        QAlistBean.ListBean listBean = mDataList.get(position);
        TextView tv_name=(TextView)helper.getView(R.id.tv_name);
        TextView tv_account=(TextView)helper.getView(R.id.tv_account);
        TextView tv_time=(TextView)helper.getView(R.id.tv_time);
        TextView tv_dy=(TextView)helper.getView(R.id.tv_dy);
        tv_name.setText(listBean.getTitle());
        tv_account.setText(listBean.getContent());
        // recordTime is passed through formatDate1 before display, so the shown format is decided
        // there and not by this adapter.
        tv_time.setText(StringUtils.formatDate1(listBean.getRecordTime()));
        tv_dy.setText(listBean.getReadNum()+"阅读");
        tv_dy.setVisibility(View.GONE);
        ImageView iv_right=(ImageView) helper.getView(R.id.iv_right);
        // Both branches set visibility, so a row that earlier showed an image is hidden again when
        // the new item has none.
        if (StringUtils.isNull(listBean.getImg())){
            iv_right.setVisibility(View.GONE);
        }else{
            iv_right.setVisibility(View.VISIBLE);
            GlideUtils.showImage(mContext,listBean.getImg(),iv_right);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.a_3_answer;
    }

}
