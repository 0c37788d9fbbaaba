/*
 * FlowCheckLayout that passes each change in the checked tags to one optional listener; setting a
 * new listener replaces the old one.
 */
package com.renrovo.hjsh.android.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Set;

/**
 * Tag list whose checked tags are reported to an {@link OnSelectListener} after every change.
 */
public class TagFlowLayout extends FlowCheckLayout {
    /**
     * While null, selection changes are not reported.
     */
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    @Override
    protected void onSelectionChanged(Set<Integer> selectedPositions) {
        // selectedPositions is FlowCheckLayout's unmodifiable snapshot, so the listener may keep
        // it, but cannot change it.
        if (onSelectListener != null) {
            onSelectListener.onSelected(selectedPositions);
        }
    }

    /**
     * Called once per tap, after the tapped tag has been checked or unchecked.
     */
    public interface OnSelectListener {
        /** The positions of all checked tags. */
        void onSelected(Set<Integer> selectPosSet);
    }
}
