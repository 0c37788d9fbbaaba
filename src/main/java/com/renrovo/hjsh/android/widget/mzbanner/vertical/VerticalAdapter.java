package com.renrovo.hjsh.android.widget.mzbanner.vertical;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the vertical ticker {@link VerticalScrollView2}: one single-line text per item. The text
 * is the item's title (its getTitle, getName, getContent or getText getter, the first that gives
 * a non-empty value), or the item itself when it is a String.
 */
public class VerticalAdapter extends BaseAdapter {
    private static final String[] TEXT_GETTERS = {"getTitle", "getName", "getContent", "getText"};

    private final Context context;
    private final List<?> items;

    public VerticalAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items != null ? items : new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(0xFF333333);
        tv.setText(textOf(items.get(position)));
        return tv;
    }

    static String textOf(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof CharSequence) {
            return item.toString();
        }
        for (String name : TEXT_GETTERS) {
            try {
                Method m = item.getClass().getMethod(name);
                Object value = m.invoke(item);
                if (value != null && value.toString().length() > 0) {
                    return value.toString();
                }
            } catch (Exception ignored) {
                // No such getter on this item: try the next name.
            }
        }
        return "";
    }
}
