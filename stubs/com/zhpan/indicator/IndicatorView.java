// Stand-in for zhpan ViewPagerIndicator's IndicatorView (com.zhpan.indicator, not served here),
// written from this project's calls: one slider per page, drawn centred; the checked page's slider
// uses the checked width and colour, the others the normal ones (style 4 = rounded rectangles, other
// styles = circles). setupWithViewPager makes it follow the pager's selected page.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class IndicatorView extends View {

    private static final int STYLE_ROUND_RECT = 4;

    private int mIndicatorStyle;
    private int mSlideMode;
    private int mPageSize;
    private int mCurrentPosition;
    private float mNormalSliderWidth;
    private float mCheckedSliderWidth;
    private float mSliderHeight;
    private float mIndicatorGap;
    private int mNormalColor = 0x80ffffff;
    private int mCheckedColor = 0xffffffff;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mNormalSliderWidth = 8 * density;
        mCheckedSliderWidth = 8 * density;
        mSliderHeight = 8 * density;
        mIndicatorGap = 8 * density;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        mIndicatorStyle = indicatorStyle;
        invalidate();
    }

    /** How the checked slider moves between pages; this stand-in always jumps to the page. */
    public void setSlideMode(int slideMode) {
        mSlideMode = slideMode;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;
        invalidate();
    }

    public void setSliderWidth(float normalSliderWidth, float checkedSliderWidth) {
        mNormalSliderWidth = normalSliderWidth;
        mCheckedSliderWidth = checkedSliderWidth;
        requestLayout();
        invalidate();
    }

    public void setSliderHeight(float sliderHeight) {
        mSliderHeight = sliderHeight;
        requestLayout();
        invalidate();
    }

    public void setIndicatorGap(float indicatorGap) {
        mIndicatorGap = indicatorGap;
        requestLayout();
        invalidate();
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        mNormalColor = normalColor;
        mCheckedColor = checkedColor;
        invalidate();
    }

    public void setupWithViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentPosition(mPageSize > 0 ? position % mPageSize : position);
            }
        });
        int current = viewPager.getCurrentItem();
        setCurrentPosition(mPageSize > 0 ? current % mPageSize : current);
    }

    private float contentWidth() {
        if (mPageSize <= 0) {
            return 0;
        }
        return (mPageSize - 1) * (mNormalSliderWidth + mIndicatorGap) + mCheckedSliderWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(mSliderHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPageSize <= 1) {
            return;
        }
        float x = (getWidth() - contentWidth()) / 2f;
        float top = (getHeight() - mSliderHeight) / 2f;
        for (int i = 0; i < mPageSize; i++) {
            boolean checked = i == mCurrentPosition;
            float w = checked ? mCheckedSliderWidth : mNormalSliderWidth;
            mPaint.setColor(checked ? mCheckedColor : mNormalColor);
            mRect.set(x, top, x + w, top + mSliderHeight);
            // Any style other than 4 is drawn as circles in this stub, so the library's dash style
            // (2), which it draws as bars, also comes out as circles here.
            if (mIndicatorStyle == STYLE_ROUND_RECT) {
                float r = mSliderHeight / 2f;
                canvas.drawRoundRect(mRect, r, r, mPaint);
            } else {
                canvas.drawCircle(mRect.centerX(), mRect.centerY(), Math.min(w, mSliderHeight) / 2f, mPaint);
            }
            x += w + mIndicatorGap;
        }
    }
}
