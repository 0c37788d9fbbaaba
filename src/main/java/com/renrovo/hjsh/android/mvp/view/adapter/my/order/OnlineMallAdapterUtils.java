/*
 * Builds clickable text tags inside a FlowLayout from a list of strings, one TextView per entry,
 * appended after any views the layout already holds. getInstance returns one shared instance and
 * records the activity it is given. setFlowLayout later uses that activity as the context for each
 * tag. It falls back to the layout's own context when no activity was recorded or the recorded one
 * has been garbage collected.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.my.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.widget.flowlayout.FlowLayout;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * @换取线上商品
 */
public class OnlineMallAdapterUtils {

    public static OnlineMallAdapterUtils instance;

    public static Activity mActivity;

    /**
     * Held weakly so this static field does not keep a finished activity from being collected; it
     * is read again for every tag built.
     */
    private static WeakReference<Activity> sActivityRef;

    /**
     * Every call replaces the weakly held activity, so tags built later use the activity passed most
     * recently. The instance is created once and shared.
     */
    public static OnlineMallAdapterUtils getInstance(Activity activity) {
        sActivityRef = new WeakReference<>(activity);
        if (instance == null) {
            instance = new OnlineMallAdapterUtils();
        }
        return instance;
    }


    public void setChannel(String dataX){
        switch (dataX){
            case "proprietary"://自营
                break;
            case "hfcz"://话费充值
                break;
            case "juhuasuan"://聚划算
                break;
            case "pinduoduo"://拼多多
                break;
            case "taobao"://淘宝
                break;
            case "tmall"://天猫
                break;
            case "offline"://线下
                break;
            case "jingdong"://京东
                break;
        }
    }

    /**
     * Adds tags in list order; an empty list adds nothing and a null list throws. Every tag shares
     * the single LayoutParams built here, with margins in pixels: 10 on the left, top and right,
     * and 5 at the bottom.
     */
    public void setFlowLayout(List<String> mTagListBeans, FlowLayout layout) {

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 10, 10, 5);


        for (int i = 0; i < mTagListBeans.size(); i++) {
            // Resolved per tag, so an activity collected partway through the loop switches the
            // remaining tags to the layout's context.
            Activity activity = sActivityRef != null ? sActivityRef.get() : null;
            TextView textView = new TextView(activity != null ? activity : layout.getContext());
            // Padding is in pixels: 48 left and right, 40 top and bottom.
            textView.setPadding(48, 40, 48, 40);
            textView.setText(mTagListBeans.get(i).toString());
            // Limits the width to ten ems and keeps the text on one line, so longer tag text does
            // not wrap.
            textView.setMaxEms(10);
            textView.setSingleLine();
            textView.setBackgroundResource(R.drawable.ll_f5_4);
            textView.setLayoutParams(layoutParams);
            layout.addView(textView, layoutParams);
            //点击事件
            String tagText = textView.getText().toString();
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (tagText) {

                    }
                }
            });
        }
    }



}
