/*
 * Builds the whole sheet in code in onCreate, so the constructor only stores its inputs and the
 * views exist once the dialog is first shown. Rows come straight from names through an
 * ArrayAdapter. A tapped row goes to onItemClick, which closes the dialog and then passes the tap
 * on. The cancel row and touches outside close it without any callback.
 */
package com.renrovo.hjsh.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet of choices ("拍照", "从相册选择", ...) with a "取消" row under them. A tap on a choice
 * closes the sheet and reports the choice's position to the {@link SelectDialogListener}.
 */
public class SelectDialog extends Dialog implements AdapterView.OnItemClickListener {
    private final Activity activity;
    private final SelectDialogListener listener;
    private final List<String> names;

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        this.activity = activity;
        this.listener = listener;
        // A null list becomes an empty one so the adapter always has a list; a non-null list is
        // kept as given, not copied.
        this.names = names != null ? names : new ArrayList<String>();
        // A touch outside dismisses the sheet without calling the listener.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = activity.getResources().getDisplayMetrics().density;
        // 50dp rounded to whole pixels: density 1.5 gives 75.5, cast down to 75, and density 2
        // gives 100. It is the choice rows' minimum height and the cancel row's fixed height.
        int rowHeight = (int) (50 * density + 0.5f);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // This grey shows only in the gap above the cancel row, since the list and the cancel row
        // paint white.
        root.setBackgroundColor(0xFFF2F2F2);

        ListView list = new ListView(activity);
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // simple_list_item_1 has a TextView as its root, so the cast holds; styling on
                // every call also restyles recycled rows.
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(0xFF333333);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv.setMinHeight(rowHeight);
                return tv;
            }
        });
        list.setOnItemClickListener(this);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextColor(0xFF333333);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setBackgroundColor(Color.WHITE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams clp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
        // Truncated rather than rounded: density 1.5 gives 12px.
        clp.topMargin = (int) (8 * density);
        root.addView(cancel, clp);

        setContentView(root);
        // Set after setContentView: bottom gravity and full width make the dialog sit along the
        // bottom edge, with its height following the content.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener runs with the sheet already dismissing; position is the index into names.
        dismiss();
        if (listener != null) {
            listener.onItemClick(parent, view, position, id);
        }
    }

    /** Told of the chosen row. */
    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
