package com.renrovo.hjsh.android.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line ticker of the search box: while scrolling it shows the strings of its list one after
 * the other, every three seconds, each coming up from below. A tap reports the index of the
 * string shown to the {@link ClickLisener}.
 */
public class AutoScrollTextView extends AppCompatTextView {
    private static final long INTERVAL = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> list = new ArrayList<>();
    private int index;
    private boolean scrolling;
    private ClickLisener clickLisener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!scrolling || list.size() <= 1) {
                return;
            }
            index = (index + 1) % list.size();
            setText(list.get(index));
            startAnimation(enterAnimation());
            handler.postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollTextView(Context context) {
        this(context, null);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLisener != null) {
                    clickLisener.onClick(index);
                }
            }
        });
    }

    /** The strings to show; starts again from the first. */
    public void setList(List<String> strings) {
        list.clear();
        if (strings != null) {
            list.addAll(strings);
        }
        index = 0;
        setText(list.isEmpty() ? "" : list.get(0));
    }

    /** The strings shown (never null). */
    public List<String> getList() {
        return list;
    }

    public void startScroll() {
        scrolling = true;
        handler.removeCallbacks(next);
        handler.postDelayed(next, INTERVAL);
    }

    public void stopScroll() {
        scrolling = false;
        handler.removeCallbacks(next);
    }

    public void setClickLisener(ClickLisener listener) {
        clickLisener = listener;
    }

    private Animation enterAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(300);
        return set;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    /** Told of a tap, with the index in the list of the string shown. */
    public interface ClickLisener {
        void onClick(int position);
    }
}
