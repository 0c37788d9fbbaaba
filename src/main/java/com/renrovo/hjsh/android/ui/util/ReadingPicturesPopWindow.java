/*
 * Shows an image from a URL in a full-screen popup anchored under a given view, and lets the user
 * close it by tapping. Each show call inflates a new layout, loads the image into
 * iv_invite_friends through GlideUtils and replaces mPopWindow. Because of that, isShow and
 * isDismiss always act on the window from the most recent call. The class-level onClick does
 * nothing; closing is handled by listeners set inside the show methods.
 */
package com.renrovo.hjsh.android.ui.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class ReadingPicturesPopWindow implements
        OnClickListener {

    public ImageView iv_invite_friends;
    public LinearLayout ll_layout;
    private PopupWindow mPopWindow;
    private Context mContext;
    private Activity activity;
    private String url;

    /**
     * Uses the a_reading_pictures1 layout and GlideUtils.showImage. Tapping either the image or
     * the surrounding ll_layout dismisses the popup.
     */
    public void showSharePopupWindow(final Activity mContext, View view, final String url) {
        this.mContext = mContext;
        this.activity=mContext;
        this.url = url;
        //设置contentView
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.a_reading_pictures1, null);
        iv_invite_friends = (ImageView) contentView.findViewById(R.id.iv_read);
        ll_layout = (LinearLayout) contentView.findViewById(R.id.ll_layout);
        GlideUtils.showImage(mContext, url, iv_invite_friends);
        mPopWindow = new PopupWindow(contentView);


        //各所关闭按钮的点击事件
        iv_invite_friends.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        ll_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });


        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //兼容7.0
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }else {
            mPopWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        }
        mPopWindow.showAsDropDown(view);

    }

    /**
     * Uses the a_reading_pictures layout and scales the image to measuredWidth through
     * GlideUtils.loadPicsFitWidth. Only a tap on the image dismisses this variant, since no
     * listener is set on ll_layout.
     */
    public void showSharePopupWindow(final Activity mContext, View view, final String url, double measuredWidth) {
        this.mContext = mContext;
        this.activity=mContext;
        this.url = url;
        //设置contentView
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.a_reading_pictures, null);
        iv_invite_friends = (ImageView) contentView.findViewById(R.id.iv_read);
        ll_layout = (LinearLayout) contentView.findViewById(R.id.ll_layout);
        GlideUtils.loadPicsFitWidth(mContext, url, iv_invite_friends,measuredWidth);
        mPopWindow = new PopupWindow(contentView);


        //各所关闭按钮的点击事件
        iv_invite_friends.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });


        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //兼容7.0
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }else {
            mPopWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        }
        mPopWindow.showAsDropDown(view);

    }


    @Override
    public void onClick(View v) {
    }
    /**
     * Reads the state of the window created by the last show call. mPopWindow is assigned only in
     * the show methods, so one of them must run first.
     */
    public boolean isShow(){
       if (mPopWindow.isShowing()){
           return true;
       }
       return false;
    }
    /**
     * Dismisses the most recently shown popup; the same ordering rule as isShow applies.
     */
    public void isDismiss(){
        mPopWindow.dismiss();
    }

}
