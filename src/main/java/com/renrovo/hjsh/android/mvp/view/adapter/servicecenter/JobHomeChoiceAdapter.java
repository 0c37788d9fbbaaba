/*
 * Binds job postings to rows showing title, city, pay, employer, a source line and up to four tag
 * chips built at bind time. The source line comes from comparing getCrawltarget() with three fixed
 * codes, with the department name or a default label used otherwise. Tag chips are generated from
 * the comma-separated job type string into a FlowLayout, which is cleared first on every bind. The
 * hj_joblable text and the apply button are always hidden.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.servicecenter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.ServiceCenterHomeDataBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.flowlayout.FlowLayout;

import java.util.Arrays;
import java.util.List;

public class JobHomeChoiceAdapter extends BaseAdapter<ServiceCenterHomeDataBean.JobListBean> {


    public JobHomeChoiceAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ServiceCenterHomeDataBean.JobListBean jobChoniceBean=mDataList.get(position);
        TextView tv_job_title=(TextView)holder.getView(R.id.tv_job_title);
        TextView tv_city_name=(TextView)holder.getView(R.id.tv_city_name);
        TextView tvJobpay=(TextView)holder.getView(R.id.tv_jobpay);
        TextView hj_joblable=(TextView)holder.getView(R.id.hj_joblable);
        tv_job_title.setText(jobChoniceBean.getJobtitle());

        tv_city_name.setText(jobChoniceBean.getCrawlcityname());
        tvJobpay.setText(jobChoniceBean.getJobpay());
        ((TextView) holder.getView(R.id.tv_jobemployer)).setText(jobChoniceBean.getJobemployer());
        TextView tv_crawltarget=(TextView)holder.getView(R.id.tv_crawltarget);
        // getCrawltarget() must not be null, since equals is called on it. The codes "51", "58"
        // and "zl" each map to a fixed external source label, and any other value counts as posted
        // on the platform itself.
        if(jobChoniceBean.getCrawltarget().equals("51")){//前程无忧
            tv_crawltarget.setText("来源: 前程无忧");
        }else if(jobChoniceBean.getCrawltarget().equals("58")){//58同城
            tv_crawltarget.setText("来源: 58同城");
        }else if(jobChoniceBean.getCrawltarget().equals("zl")){//智联招聘
            tv_crawltarget.setText("来源: 智联招聘");
        }else{//平台发布
            // A platform posting with an empty department name gets a fixed default source label.
            // Otherwise "来源:" (source:) is followed by the department name.
            if(StringUtils.isNull(jobChoniceBean.getDepartName())){
                tv_crawltarget.setText("来源: 惠军生活");
            }else{
                tv_crawltarget.setText("来源:"+jobChoniceBean.getDepartName());
            }

        }

        FlowLayout fl_joblable =(FlowLayout)holder.getView(R.id.fl_joblable);
        // Chips are added to the FlowLayout during binding, so clearing it first stops a recycled
        // holder from piling the previous job's tags onto this one's.
        if(fl_joblable!=null){
            fl_joblable.removeAllViews();
        }
        fl_joblable.setVisibility(View.VISIBLE);
        hj_joblable.setVisibility(View.GONE);

        if(StringUtils.isNull(jobChoniceBean.getJobtype())){
            fl_joblable.setVisibility(View.GONE);
        }else{
            // split drops trailing empty strings. "a,b,c,d,e" gives 5 entries, of which only a to
            // d are shown, while "a,,b" gives 3 entries with an empty middle one.
            List array = Arrays.asList(jobChoniceBean.getJobtype().split(","));
            // This can be false even for a non-empty string. For example, "," splits to an empty
            // array, and the chip area is then hidden.
            if(array.size()>0){
                fl_joblable.setVisibility(View.VISIBLE);
                // One LayoutParams object with margins 5,3,5,3 is shared by every chip added in
                // this bind.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(5, 3, 5, 3);
                // show at most 4 labels
                int s=0;
                if(array.size()>4){
                    s=4;
                }else{
                    s=array.size();
                }

                for( int i=0;i<s;i++)
                {
                    // An empty entry still adds a chip with no text and no padding, so its slot
                    // counts toward the limit of four. With "a,,b,c,d", only a, the blank, b and c
                    // are shown.
                    if(!StringUtils.isNull(array.get(i).toString())){
                        TextView textView = new TextView(mContext);
                        textView.setPadding(10,5,10,5);
                        textView.setText(array.get(i).toString());
                        textView.setSingleLine();
                        textView.setTextSize(11);
                        textView.setTextColor(UIUtils.getColor(R.color.color_ff313543));
                        textView.setBackgroundResource(R.drawable.ll_f5f5_1);
                        textView.setLayoutParams(params);
                        fl_joblable.addView(textView,params);
                    }else{
                        TextView textView = new TextView(mContext);
                        textView.setPadding(0,0,0,0);
                        textView.setText("");
                        textView.setSingleLine();
                        textView.setTextSize(11);
                        textView.setTextColor(UIUtils.getColor(R.color.color_ff313543));
                        textView.setBackgroundResource(R.drawable.ll_f5f5_1);
                        textView.setLayoutParams(params);
                        fl_joblable.addView(textView,params);
                    }

                }
            }else{
                fl_joblable.setVisibility(View.GONE);
            }

        }
        // The apply button is hidden for every row in this list.
        TextView tv_apply_for=(TextView)holder.getView(R.id.tv_apply_for);
        tv_apply_for.setVisibility(View.GONE);
    }



    @Override
    public int getLayoutId() {
        return R.layout.a_3_job_search_item;
    }


}
