/*
 * Turns a vertical RecyclerView into a picker wheel whose height is fixed at five rows. Top and
 * bottom padding of two rows each let the first and last rows reach the middle band, and a
 * LinearSnapHelper brings a row to rest in the centre. When scrolling goes idle, the scroll offset
 * is turned into a row index and select() updates the selected index, recolours the rows through
 * the adapter and tells the listener. setData and scrollToPosition change the selection directly,
 * and setData resets it to row 0 without telling the listener.
 */
package com.renrovo.hjsh.android.widget.citypicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of text rows: {@value #VISIBLE_ROWS} rows are visible and the middle one, between two
 * lines, is the selected one. Scrolling stops with a row in the middle; the new selection is then
 * reported to the {@link OnSelectListener}. {@link #scrollToPosition(int)} selects a row directly.
 */
public class WheelRecyclerView extends RecyclerView {
    private static final int VISIBLE_ROWS = 5;

    /**
     * Height of one row, 40dp rounded to pixels; the measuring, the padding, the offsets and the
     * middle lines all use it.
     */
    private final int itemHeight;
    private final Paint linePaint = new Paint();
    /**
     * The wheel's own copy of the rows; the adapter reads from it.
     */
    private final List<String> data = new ArrayList<>();
    private final WheelAdapter adapter = new WheelAdapter();
    private final LinearLayoutManager layoutManager;
    private OnSelectListener onSelectListener;
    private int selected;

    public WheelRecyclerView(Context context) {
        this(context, null);
    }

    public WheelRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        itemHeight = (int) (40 * context.getResources().getDisplayMetrics().density + 0.5f);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
        layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
        // VISIBLE_ROWS / 2 is 2, so two rows of padding above and below put row 0 in the middle
        // band while unscrolled.
        setPadding(0, itemHeight * (VISIBLE_ROWS / 2), 0, itemHeight * (VISIBLE_ROWS / 2));
        // Lets rows draw inside the padding, so the rows above and below the middle stay visible.
        setClipToPadding(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        new LinearSnapHelper().attachToRecyclerView(this);
    }

    /** Shows these rows, the first one selected. */
    public void setData(List<String> rows) {
        data.clear();
        if (rows != null) {
            data.addAll(rows);
        }
        // Set directly rather than through select(), so the listener is not called; callers that
        // keep linked wheels must refill them themselves.
        selected = 0;
        adapter.notifyDataSetChanged();
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    /** The index of the selected row (0 when there are none). */
    public int getSelected() {
        return selected;
    }

    /** Brings this row to the middle and selects it. */
    @Override
    public void scrollToPosition(int position) {
        // Out-of-range positions, and every position on an empty list, are ignored.
        if (position < 0 || position >= data.size()) {
            return;
        }
        // Offset 0 puts the row at the top edge of the content area, and the padding places that
        // edge at the middle band.
        layoutManager.scrollToPositionWithOffset(position, 0);
        select(position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && !data.isEmpty()) {
            int offset = computeVerticalScrollOffset();
            // Rows share one height, so the offset divided by itemHeight counts the rows scrolled:
            // with 80 px rows an offset of 245 gives 3.06, rounded to row 3, then clamped to the
            // list.
            int position = Math.round(offset / (float) itemHeight);
            select(Math.max(0, Math.min(data.size() - 1, position)));
        }
    }

    private void select(int position) {
        // Settling on the current row again does not call the listener again.
        if (position == selected) {
            return;
        }
        selected = position;
        // Rebinds all rows so that both the old and the new selected row change colour.
        adapter.notifyDataSetChanged();
        if (onSelectListener != null) {
            onSelectListener.onSelect(position, data.get(position));
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The height is always five rows, whatever the parent asks; the width is left to the spec.
        int height = itemHeight * VISIBLE_ROWS;
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        // Lines at two and at three row heights bound the middle row.
        float top = itemHeight * (VISIBLE_ROWS / 2);
        c.drawLine(0, top, getWidth(), top, linePaint);
        c.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }

    /** Told of the new selected row after the wheel stops. */
    public interface OnSelectListener {
        void onSelect(int position, String string);
    }

    private class WheelAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            return new ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TextView tv = (TextView) holder.itemView;
            tv.setText(data.get(position));
            // Dark text marks the selected row, grey the rest.
            tv.setTextColor(position == selected ? 0xFF333333 : 0xFF999999);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
