/*
 * Shows a centered loading dialog whose content view, size and theme are collected by the nested
 * Builder. build() passes the theme to the Dialog constructor only when style() was called.
 * onCreate sizes the window, plays an animated loading GIF through Glide and looks up the
 * start_date text view exposed by getScheduleTV(). view(int) must be called before
 * addViewOnclick() and before the dialog is shown, since both use the inflated view.
 */
package com.renrovo.hjsh.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.utils.DensityUtil;

public class ProgressDialog extends Dialog {
    private Context mContext;
    private int height, width;
    private boolean cancelTouchout;
    private View view;
    TextView scheduleTV;

    private ProgressDialog(Builder builder) {
        super(builder.context);
        mContext = builder.context;
        height = builder.height;
        width = builder.width;
        cancelTouchout = builder.cancelTouchout;
        view = builder.view;
    }

    private ProgressDialog(Builder builder, int resStyle) {
        super(builder.context, resStyle);
        mContext = builder.context;
        height = builder.height;
        width = builder.width;
        cancelTouchout = builder.cancelTouchout;
        view = builder.view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden while the dialog is up.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(view);
        setCanceledOnTouchOutside(false);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // A size of 0 means unset, so both defaults come from screen width: on a 1080px-wide
        // screen the width is 810 and the height is (int) 615.6 = 615.
        lp.width = width == 0 ? (int) (DensityUtil.getScreenWidth(mContext) * 0.75) : width;
        lp.height = height == 0 ? (int) (DensityUtil.getScreenWidth(mContext) * 0.57) : height;
        window.setAttributes(lp);
        ImageView loadingView = view.findViewById(R.id.loadingView_heart);
        RequestOptions requestOptions = new RequestOptions();
        // 不缓存到SD卡
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestOptions.centerCrop();
        // With disk caching off as well, the GIF is decoded again each time the dialog is created.
        requestOptions.skipMemoryCache(true);
        Glide.with(mContext).asGif().load(R.drawable.icon_loading_bg).apply(requestOptions).into(loadingView);
        // Set only here, so getScheduleTV() returns null until the dialog has been shown once.
        scheduleTV = view.findViewById(R.id.start_date);


    }


    public TextView getScheduleTV() {
        return scheduleTV;
    }

    public void setScheduleTV(TextView scheduleTV) {
        this.scheduleTV = scheduleTV;
    }

    public static final class Builder {
        private Context context;
        /**
         * -1 marks no theme chosen, which makes build() use the constructor without a style.
         */
        private int height, width, resStyle = -1;
        private boolean cancelTouchout;
        private View view;



        public Builder(Context context) {
            this.context = context;

        }

        /**
         * Xml view layout
         */
        public Builder view(int layoutRes) {
            view = LayoutInflater.from(context).inflate(layoutRes, null);
            return this;
        }

        /**
         * 设置Dialog的高度 px为单位
         */
        public Builder heightpx(int val) {
            height = val;
            return this;
        }

        /**
         * 设置Dialog的宽度 px为单位
         */
        public Builder widthpx(int val) {
            width = val;
            return this;
        }

        /**
         * 设置Dialog的高度 dp为单位
         */
        public Builder heightdp(int dp) {
            // Converts dp to pixels through DensityUtil and replaces any earlier height setting,
            // since the last setter called wins.
            height = DensityUtil.dip2px(context, dp);
            return this;
        }

        /**
         * 设置Dialog的宽度 dp为单位
         */
        public Builder widthdp(int dp) {
            width = DensityUtil.dip2px(context, dp);
            return this;
        }

        /**
         * 设置dimen资源中的高度
         */
        public Builder heightDimenRes(int dimenRes) {
            // Reads the dimension in pixels, truncated to an int offset.
            height = context.getResources().getDimensionPixelOffset(dimenRes);
            return this;
        }

        /**
         * 设置dimen资源中的宽度
         */
        public Builder widthDimenRes(int dimenRes) {
            width = context.getResources().getDimensionPixelOffset(dimenRes);
            return this;
        }

        /**
         * 设置Dialog的主题样式
         */
        public Builder style(int res) {
            resStyle = res;
            return this;
        }

        /**
         * 设置cancelTouchout标记
         */
        public Builder cancelTouchout(boolean cancel) {
            cancelTouchout = cancel;
            return this;
        }

        /**
         * 设置内容展示View中View点击事件
         */
        public Builder addViewOnclick(int viewRes, View.OnClickListener listener) {
            // view is null until view(int) has been called, and the id must exist in that inflated
            // layout.
            view.findViewById(viewRes).setOnClickListener(listener);
            return this;
        }

        public ProgressDialog build() {
            if (resStyle != -1) {
                return new ProgressDialog(this, resStyle);
            } else {
                return new ProgressDialog(this);
            }
        }
    }
}
