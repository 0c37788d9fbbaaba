/*
 * Draws a ring chart of DataItem values. setItems stores the list, sums the values into total and
 * asks for a redraw. onDraw calls drawItem, which moves the origin to the view centre and paints
 * one filled wedge per item, their shares adding up to 225 degrees. It then calls drawCenter,
 * which paints a white disc over the middle so only a ring stays visible. The label helpers,
 * starting at drawItemInfo, put a dot per item just outside the ring and draw a bent leader line
 * to an end point near the left or right edge, spacing crowded labels apart.
 */
package com.renrovo.hjsh.android.widget.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.List;
import java.util.Stack;

public class DiscBView extends View {
    private TextPaint mHintPaint;
    private TextPaint mUnitPaint;
    private Paint mBgArcPaint;

    private CharSequence mHint;
    private CharSequence mUnit;

    private int mDefaultSize;
    private int mHintColor;
    private int mUnitColor;
    private float mHintSize;
    private float mHintOffset;
    private int mBgArcColor;
    private float mBgArcWidth;
    private float mUnitSize;
    private float mUnitOffset;
    private boolean antiAlias;

    private int radius;
    private int total;


    private RectF discRect;
    private ValueAnimator mAnimator;

    private Paint mPaint;

    private List<DataItem> items;

    private int centerColor = Color.WHITE;
    private int centerRadius;

    /**
     * Vertical label unit in pixels: crowded end points step by twice this, and a leader's slanted
     * part moves at most this far in x.
     */
    private int itemHeight = 50;
    private int margin = 50;
    private int textSize = 50;
    private Paint textPaint;

    public DiscBView(Context context) {
        this(context, null);
    }

    public DiscBView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscBView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#8f8e8e"));
        textPaint.setTextSize(textSize);
        mAnimator = new ValueAnimator();
    }


    /**
     * set the view measure size
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the spec mode: a 1080x1920 spec measures 940x1110.
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec)/2+400;
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec)/2+150;
        // Fixed radii: the disc is drawn at 140+15 = 155, so the visible ring is 170-155 = 15 px
        // wide.
        radius = 170;
        centerRadius = 140;
        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: drawCenter draws at (0,0) in the space that drawItem translated, covering
        // the wedges' inner part.
        drawItem(canvas);
        drawCenter(canvas);
    }

    /**
     * Needs items set and a nonzero total. Dots with mixed-sign coordinates (x<0,y>0 or x>0,y<0)
     * go on a stack and are drawn in reverse, so their end points chain from the far end of the
     * run.
     */
    private void drawItemInfo(Canvas canvas) {
        float[] itemAngles = new float[items.size()];
        Point[] midPoints = new Point[items.size()];
        Stack<Point> cache = new Stack<>();
        Point lastEndPoint = null;
        for (int i = 0; i < items.size(); i++) {
            // Shares of 270 degrees. For values 1,1,2 the shares are 67.5, 67.5 and 135, and the
            // dots sit at 33.75, 101.25 and 202.5 degrees.
            itemAngles[i] = items.get(i).getValue()*1f/total*270;
            midPoints[i] = getPointByAngle(itemAngles[i]/2 + (i>0?itemAngles[i-1]:0));
            Point endPoint = getEndPoint(midPoints[i], lastEndPoint);
            lastEndPoint = endPoint;
            // Accumulating after the dot is placed keeps itemAngles[i-1] a running sum for the
            // next item.
            if(i>0) itemAngles[i] += itemAngles[i-1];

            if((midPoints[i].x<0&&midPoints[i].y>0) || (midPoints[i].x>0&&midPoints[i].y<0)){
                if(!cache.isEmpty()){
                    if(!isSameQuadrant(cache.peek(), midPoints[i])){
                        reverseDrawItemInfo(cache, i-1, canvas, null);
                        lastEndPoint = midPoints[i-1];
                    }
                }
                cache.push(midPoints[i]);
                // The last stacked run chains from the first dot.
                if(i==items.size()-1){
                    reverseDrawItemInfo(cache, i, canvas, midPoints[0]);
                }
            }else{
                if(!cache.isEmpty()){
                    reverseDrawItemInfo(cache, i-1, canvas, null);
                    lastEndPoint = getEndPoint(midPoints[i], midPoints[i-1]);
                }
                drawDataLine(midPoints[i], lastEndPoint, canvas, items.get(i));
            }
        }
    }

    /**
     * indexOfItems counts down as points pop, so each point stays matched to its own item.
     */
    private void reverseDrawItemInfo(Stack<Point> midPoints, int indexOfItems, Canvas canvas, Point lastEndPoint) {
        while (!midPoints.isEmpty()){
            Point midPoint = midPoints.pop();
            Point endPoint = getEndPoint(midPoint, lastEndPoint);
            lastEndPoint = endPoint;
            drawDataLine(midPoint, endPoint, canvas, items.get(indexOfItems));
            indexOfItems--;
        }
    }

    /**
     * With itemHeight 50, a previous end y of 100 and a dot y of 120 differ by 20, which is under
     * 75, so the new end point moves to y 200.
     */
    private Point getEndPoint(Point midPoint, Point lastEndPoint) {
        if(lastEndPoint==null || midPoint.x*lastEndPoint.x<0) return getEndPoint(midPoint);
        else if(Math.abs(lastEndPoint.y-midPoint.y)<itemHeight*3/2 || (midPoint.y>=0&&lastEndPoint.y>midPoint.y) || (midPoint.y<0&&lastEndPoint.y<midPoint.y)){
            Point endPoint = new Point();
            endPoint.x = midPoint.x>0 ? getWidth()/2-margin : -getWidth()/2 + margin;
            endPoint.y = midPoint.y>=0 ? lastEndPoint.y+itemHeight*2 : lastEndPoint.y-itemHeight*2;
            return endPoint;
        }else return getEndPoint(midPoint);
    }

    private boolean isSameQuadrant(Point p1, Point p2) {
        // A zero product matches, so a point on an axis shares any quadrant.
        return p1.x*p2.x>=0 && p1.y*p2.y>=0;
    }

    private Point getEndPoint(Point midPoint) {
        Point endPoint = new Point();
        endPoint.x = midPoint.x>0 ? getWidth()/2-margin : -getWidth()/2 + margin;
        // The threshold is 141 here, so a dot at y 180 gets its end point at 230.
        if(Math.abs(midPoint.y) > (radius*5/6)){
            endPoint.y = midPoint.y + ((midPoint.y>0)?itemHeight:-itemHeight);
        }else endPoint.y = midPoint.y;
        Log.e("TTT", midPoint + "  " + endPoint);
        return endPoint;
    }

    private Point getPointByAngle(float itemAngle) {
        Point midPoint = new Point();
        // The circle radius is 170*8/7, about 194. Angles run clockwise from +x because y grows
        // downward.
        midPoint.x= (int) (Math.cos(Math.toRadians(itemAngle)) * radius*8d/7d);
        midPoint.y = (int) (Math.sin(Math.toRadians(itemAngle)) * radius*8d/7d);
        return midPoint;
    }

    private void drawCenter(Canvas canvas) {
        mPaint.setColor(centerColor);
        canvas.drawCircle(0,0,centerRadius+15,mPaint);
    }

    private void drawItem(Canvas canvas) {
        canvas.save();
        canvas.translate(getWidth()/2, getHeight()/2);
        // Wedges span 160 to 385 degrees clockwise, leaving a 135-degree gap at the bottom.
        float fromDegree = 160;
        discRect = new RectF(-radius,-radius,radius,radius);
        if(items!=null){
            float sweepAngle = 0;
            for (DataItem item : items) {
                mPaint.setColor(item.getColor());
                fromDegree += sweepAngle;
                // Values 1 and 3 sweep 56.25 and 168.75 degrees.
                sweepAngle = item.getValue()*1f/total*225;
                canvas.drawArc(discRect, fromDegree, sweepAngle, true, mPaint);
            }
        }
    }

    private void drawDataLine(Point midPoint, Point endPoint, Canvas canvas, DataItem item) {
        Log.e("AAA", midPoint + "  " + endPoint);
        // If the dot and the end point share a y, only the horizontal segment is drawn.
        Point turnPoint = midPoint;
        mPaint.setColor(item.getColor());
        Point circle = new Point();
        circle.x = midPoint.x;
        circle.y = midPoint.y;
        canvas.drawCircle(circle.x, circle.y, radius / 20, mPaint);
        if(midPoint.y!=endPoint.y){
            turnPoint = new Point(0, endPoint.y);
            // Dot (100,50) to end (175,150) turns at (150,150).
            int lineLength = Math.abs(midPoint.y - endPoint.y) > itemHeight ? itemHeight : Math.abs(midPoint.y - endPoint.y);
            if (midPoint.x > 0) {
                turnPoint.x = midPoint.x + lineLength;
            } else {
                turnPoint.x = midPoint.x - lineLength;
            }
            canvas.drawLine(midPoint.x, midPoint.y, turnPoint.x, turnPoint.y, mPaint);
        }
        drawText(canvas, endPoint, item);
        canvas.drawLine(turnPoint.x, turnPoint.y, endPoint.x, endPoint.y, mPaint);
    }

    private void drawText(Canvas canvas, Point from, DataItem item) {
    }

    private void drawText(Canvas canvas, Point from, String text, boolean isUp) {
        if(text!=null) {
            float length = 0;
            // Right-side text is shifted left by its width so it ends at the anchor.
            if (from.x > 0) {
                length = -getAlignLength(text);
            }
            if (isUp) {
                canvas.drawText(text, from.x + length, from.y - (itemHeight - textSize) / 2, textPaint);
            } else {
                canvas.drawText(text, from.x + length, from.y + (itemHeight + textSize) / 2, textPaint);
            }
        }
    }

    private float getAlignLength(String text) {
        return textPaint.measureText(text);
    }


    /**
     * items must not be null.
     */
    public void setItems(List<DataItem> items){
        this.items = items;
        total = 0;
        for (DataItem item : items) {
            total += item.getValue();
        }
        invalidate();
    }

}
