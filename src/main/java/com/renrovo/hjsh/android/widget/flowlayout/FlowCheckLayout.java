package com.renrovo.hjsh.android.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A {@link FlowLayout} whose tags come from a {@link TagAdapter}; a tap on a tag checks it or
 * unchecks it (the tag view is set selected, and checked when it is {@link Checkable}).
 */
public class FlowCheckLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private final Set<Integer> selected = new LinkedHashSet<>();

    public FlowCheckLayout(Context context) {
        this(context, null);
    }

    public FlowCheckLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowCheckLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Replaces the tags with the adapter's, none checked. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        selected.clear();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            if (tag.getParent() instanceof ViewGroup) {
                ((ViewGroup) tag.getParent()).removeView(tag);
            }
            final int position = i;
            tag.setClickable(true);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position, v);
                }
            });
            addView(tag);
        }
    }

    private void toggle(int position, View tag) {
        boolean check = !selected.contains(position);
        if (check) {
            selected.add(position);
        } else {
            selected.remove(position);
        }
        tag.setSelected(check);
        if (tag instanceof Checkable) {
            ((Checkable) tag).setChecked(check);
        }
        onSelectionChanged(Collections.unmodifiableSet(new LinkedHashSet<>(selected)));
    }

    /** Called after each tap with the positions now checked. */
    protected void onSelectionChanged(Set<Integer> selectedPositions) {
    }
}
