package com.renrovo.hjsh.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Letter index down the side of the city list: the letters of {@link #characters}, one above the
 * other. Touching or sliding over a letter reports it to the {@link OnTouchLetterChangedListener}
 * and shows it in the dialog text view (if one was given) until the finger is lifted.
 */
public class QuickLocationBar extends View {
    /** The letters shown (shared by all bars); the screen replaces them with its groups. */
    public static String[] characters = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private OnTouchLetterChangedListener listener;
    private TextView textDialog;
    private int choose = -1;

    public QuickLocationBar(Context context) {
        this(context, null);
    }

    public QuickLocationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickLocationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchLitterChangedListener(OnTouchLetterChangedListener listener) {
        this.listener = listener;
    }

    /** The view that shows the touched letter large; hidden when not touching. */
    public void setTextDialog(TextView dialog) {
        textDialog = dialog;
        if (dialog != null) {
            dialog.setVisibility(INVISIBLE);
        }
    }

    /** Setting the tag (the screen does after changing {@link #characters}) redraws the letters. */
    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (24 * density) + getPaddingLeft() + getPaddingRight();
        int h = (int) (characters.length * 18 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = characters.length;
        if (n == 0) {
            return;
        }
        float top = getPaddingTop();
        float cellHeight = (getHeight() - top - getPaddingBottom()) / (float) n;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < n; i++) {
            paint.setColor(i == choose ? 0xFF17BD9C : 0xFF666666);
            paint.setFakeBoldText(i == choose);
            float y = top + cellHeight * i + cellHeight / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(characters[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = characters.length;
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int index = (n == 0 || contentHeight <= 0) ? -1
                : (int) ((event.getY() - getPaddingTop()) / contentHeight * n);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index >= 0 && index < n && index != choose) {
                    choose = index;
                    String letter = characters[index];
                    if (listener != null) {
                        listener.touchLetterChanged(letter);
                    }
                    if (textDialog != null) {
                        textDialog.setText(letter);
                        textDialog.setVisibility(VISIBLE);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (textDialog != null) {
                    textDialog.setVisibility(INVISIBLE);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Told of each letter the finger reaches. */
    public interface OnTouchLetterChangedListener {
        void touchLetterChanged(String s);
    }
}
