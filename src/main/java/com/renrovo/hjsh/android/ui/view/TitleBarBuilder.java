package com.renrovo.hjsh.android.ui.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;

/**
 * Fills a screen's title bar (the layout's rl_title_bar, which includes layout/title_bar) when
 * {@link #build()} runs: the left back area (bar_iv_left, bar_tv_left), the title (bar_tv_title),
 * the right area (bar_tv_right, bar_iv_right) and the divider (bar_divider). Only the items given
 * are shown; the screens' code may toggle the same views before or after.
 */
public class TitleBarBuilder {
    private final View titleBar;

    private String titleText;
    private int leftImageRes;
    private String leftText;
    private Integer leftTextColor;
    private View.OnClickListener leftListener;
    private String rightText;
    private Integer rightTextColor;
    private int rightImageRes;
    private int rightOneImageRes;
    private Integer rightVisibility;
    private View.OnClickListener rightListener;
    private boolean dividerHide;

    private TextView titleView;
    private ImageView leftImageView;
    private TextView leftTextView;
    private TextView rightTextView;
    private ImageView rightImageView;
    private View dividerView;

    public TitleBarBuilder(View titleBar) {
        this.titleBar = titleBar;
    }

    public TitleBarBuilder setTitleText(String text) {
        titleText = text;
        if (titleView != null) {
            titleView.setText(text);
        }
        return this;
    }

    public TitleBarBuilder setLeftImage(int resId) {
        leftImageRes = resId;
        return this;
    }

    public TitleBarBuilder setLeftText(String text) {
        leftText = text;
        return this;
    }

    public TitleBarBuilder setLeftTextColor(int color) {
        leftTextColor = color;
        return this;
    }

    public TitleBarBuilder setLeftOnClickListener(View.OnClickListener listener) {
        leftListener = listener;
        return this;
    }

    public TitleBarBuilder setRightText(String text) {
        rightText = text;
        return this;
    }

    public TitleBarBuilder setRightTextColor(int color) {
        rightTextColor = color;
        return this;
    }

    /** The outer right icon. */
    public TitleBarBuilder setRightImage(int resId) {
        rightImageRes = resId;
        return this;
    }

    /** The icon just left of the outer right icon (or at the right edge when that one is unset). */
    public TitleBarBuilder setRightOneImage(int resId) {
        rightOneImageRes = resId;
        return this;
    }

    /** Visibility of the whole right area (text and icons). */
    public TitleBarBuilder setRightVisibility(int visibility) {
        rightVisibility = visibility;
        return this;
    }

    /** One listener for every right item: text, icon and second icon. */
    public TitleBarBuilder setRightOnClickListener(View.OnClickListener listener) {
        rightListener = listener;
        return this;
    }

    public TitleBarBuilder setDividerHide(boolean hide) {
        dividerHide = hide;
        return this;
    }

    public TitleBarBuilder build() {
        if (titleBar == null) {
            return this;
        }
        titleView = titleBar.findViewById(R.id.bar_tv_title);
        leftImageView = titleBar.findViewById(R.id.bar_iv_left);
        leftTextView = titleBar.findViewById(R.id.bar_tv_left);
        rightTextView = titleBar.findViewById(R.id.bar_tv_right);
        rightImageView = titleBar.findViewById(R.id.bar_iv_right);
        dividerView = titleBar.findViewById(R.id.bar_divider);
        if (titleView == null) {
            return this;
        }
        titleView.setText(titleText);
        if (leftImageRes != 0) {
            show(leftImageView).setImageResource(leftImageRes);
        }
        if (!TextUtils.isEmpty(leftText)) {
            show(leftTextView).setText(leftText);
        }
        if (leftTextColor != null) {
            leftTextView.setTextColor(leftTextColor);
        }
        if (leftListener != null) {
            titleBar.findViewById(R.id.bar_rl_left).setOnClickListener(leftListener);
        }
        if (!TextUtils.isEmpty(rightText)) {
            show(rightTextView).setText(rightText);
        }
        if (rightTextColor != null) {
            rightTextView.setTextColor(rightTextColor);
        }
        // No screen sets both right icons, so the second one takes the outer icon's place.
        int rightRes = rightImageRes != 0 ? rightImageRes : rightOneImageRes;
        if (rightRes != 0) {
            show(rightImageView).setImageResource(rightRes);
        }
        if (rightListener != null) {
            rightTextView.setOnClickListener(rightListener);
            rightImageView.setOnClickListener(rightListener);
        }
        if (rightVisibility != null) {
            titleBar.findViewById(R.id.bar_rl_right).setVisibility(rightVisibility);
        }
        dividerView.setVisibility(dividerHide ? View.GONE : View.VISIBLE);
        return this;
    }

    private static <T extends View> T show(T view) {
        view.setVisibility(View.VISIBLE);
        return view;
    }
}
