package com.renrovo.hjsh.android.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Fills a screen's title bar (the layout's rl_title_bar) with a left back area (icon and/or text),
 * a centred title, a right area (text, image, second image) and a bottom divider. The children are
 * built in code inside the given bar when {@link #build()} runs; building again on the same bar
 * replaces the previous content.
 */
public class TitleBarBuilder {
    private static final String CONTENT_TAG = "TitleBarBuilder.content";
    private static final int DEFAULT_TEXT_COLOR = 0xFF333333;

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
    private ImageView rightOneImageView;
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
        if (!(titleBar instanceof ViewGroup)) {
            return this;
        }
        ViewGroup bar = (ViewGroup) titleBar;
        Context context = bar.getContext();
        View old = bar.findViewWithTag(CONTENT_TAG);
        if (old != null && old.getParent() instanceof ViewGroup) {
            ((ViewGroup) old.getParent()).removeView(old);
        }

        RelativeLayout content = new RelativeLayout(context);
        content.setTag(CONTENT_TAG);
        content.setMinimumHeight(dp(context, 48));

        // Left: back icon and text.
        LinearLayout left = new LinearLayout(context);
        left.setOrientation(LinearLayout.HORIZONTAL);
        left.setGravity(Gravity.CENTER_VERTICAL);
        left.setPadding(dp(context, 12), 0, dp(context, 12), 0);
        leftImageView = new ImageView(context);
        if (leftImageRes != 0) {
            leftImageView.setImageResource(leftImageRes);
        } else {
            leftImageView.setVisibility(View.GONE);
        }
        left.addView(leftImageView, new LinearLayout.LayoutParams(dp(context, 24), dp(context, 24)));
        leftTextView = new TextView(context);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftTextView.setTextColor(leftTextColor != null ? leftTextColor : DEFAULT_TEXT_COLOR);
        if (!TextUtils.isEmpty(leftText)) {
            leftTextView.setText(leftText);
        } else {
            leftTextView.setVisibility(View.GONE);
        }
        left.addView(leftTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (leftListener != null) {
            left.setOnClickListener(leftListener);
        }
        left.setVisibility(leftImageRes == 0 && TextUtils.isEmpty(leftText) ? View.INVISIBLE : View.VISIBLE);
        RelativeLayout.LayoutParams leftLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        leftLp.addRule(RelativeLayout.CENTER_VERTICAL);
        content.addView(left, leftLp);

        // Right: text, second icon, icon.
        LinearLayout right = new LinearLayout(context);
        right.setOrientation(LinearLayout.HORIZONTAL);
        right.setGravity(Gravity.CENTER_VERTICAL);
        right.setPadding(dp(context, 8), 0, dp(context, 12), 0);
        rightTextView = new TextView(context);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightTextView.setTextColor(rightTextColor != null ? rightTextColor : DEFAULT_TEXT_COLOR);
        rightTextView.setPadding(dp(context, 4), 0, dp(context, 4), 0);
        if (!TextUtils.isEmpty(rightText)) {
            rightTextView.setText(rightText);
        } else {
            rightTextView.setVisibility(View.GONE);
        }
        right.addView(rightTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        rightOneImageView = new ImageView(context);
        if (rightOneImageRes != 0) {
            rightOneImageView.setImageResource(rightOneImageRes);
        } else {
            rightOneImageView.setVisibility(View.GONE);
        }
        LinearLayout.LayoutParams oneLp = new LinearLayout.LayoutParams(dp(context, 24), dp(context, 24));
        oneLp.leftMargin = dp(context, 8);
        right.addView(rightOneImageView, oneLp);
        rightImageView = new ImageView(context);
        if (rightImageRes != 0) {
            rightImageView.setImageResource(rightImageRes);
        } else {
            rightImageView.setVisibility(View.GONE);
        }
        LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(dp(context, 24), dp(context, 24));
        imgLp.leftMargin = dp(context, 8);
        right.addView(rightImageView, imgLp);
        if (rightListener != null) {
            rightTextView.setOnClickListener(rightListener);
            rightOneImageView.setOnClickListener(rightListener);
            rightImageView.setOnClickListener(rightListener);
        }
        if (rightVisibility != null) {
            right.setVisibility(rightVisibility);
        }
        RelativeLayout.LayoutParams rightLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightLp.addRule(RelativeLayout.CENTER_VERTICAL);
        content.addView(right, rightLp);

        // Centre: the title.
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(DEFAULT_TEXT_COLOR);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        titleView.setMaxWidth(dp(context, 220));
        titleView.setText(titleText);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        content.addView(titleView, titleLp);

        // Bottom divider.
        dividerView = new View(context);
        dividerView.setBackgroundColor(Color.parseColor("#EEEEEE"));
        dividerView.setVisibility(dividerHide ? View.GONE : View.VISIBLE);
        RelativeLayout.LayoutParams dividerLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(context, 0.5f)));
        dividerLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        content.addView(dividerView, dividerLp);

        ViewGroup.LayoutParams contentLp;
        if (bar instanceof RelativeLayout) {
            contentLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48));
        } else {
            contentLp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48));
        }
        bar.addView(content, contentLp);
        return this;
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
