/*
 * Shows a bottom-anchored list of caller-supplied items, each rendered as a centered TextView from
 * getItemContent(). Tapping a row dismisses the dialog and then reports the position and item to
 * the listener, while the cancel button only dismisses it. The dialog and its views are built
 * lazily on the first show(), so setTitle() does nothing before that and setDataList() only stores
 * the list. The inner adapter reads the shared mItemList directly, so a replaced list is picked up
 * on the next redraw.
 */
package com.renrovo.hjsh.android.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.widget.dialog.BottomDialog;

import java.util.List;

public class BottomSelectDialog implements AdapterView.OnItemClickListener, View.OnClickListener {

    private static final int ITEM_HEIGHT_DP = 50;

    private Context mContext;
    private BottomDialog mDialog;
    private ListView mListView;
    private TextView mTitleView;
    private List<BottomSelectDialogItem> mItemList;
    private OnItemSelectListener mOnItemSelectListener;
    private ListAdapter mAdapter;
    /**
     * Row height in pixels, computed in initDialog() and used both for each row and for the list
     * height.
     */
    private int itemHeight;
    private int itemTextColor;


    public BottomSelectDialog(Context context) {
        mContext = context;
        itemTextColor = context.getResources().getColor(R.color.c4a4a4a);
    }

    public BottomSelectDialog(Context context, int itemTextColor) {
        mContext = context;
        // The argument is a color resource id, resolved to a color value here.
        this.itemTextColor = context.getResources().getColor(itemTextColor);
    }

    private void initDialog() {
        float scale = mContext.getResources().getDisplayMetrics().density;
        // Converts 50dp to pixels and truncates, e.g. density 1.5 gives 75 and density 3 gives
        // 150.
        itemHeight = (int) (ITEM_HEIGHT_DP * scale);

        mDialog = new BottomDialog(mContext);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.bottom_select_dialog, null, false);
        mListView = ((ListView) contentView.findViewById(R.id.bottom_dialog_select_dialog_list));
        mTitleView = ((TextView) contentView.findViewById(R.id.bottom_dialog_select_dialog_title));
        contentView.findViewById(R.id.bottom_dialog_select_dialog_cancel).setOnClickListener(this);
        mDialog.initViewAutoHeight(contentView);
        mAdapter = new ListAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    public void show() {
        // A null or empty list makes show() a no-op, so the dialog is never built without data.
        if (mItemList == null || mItemList.isEmpty()) {
            return;
        }
        if (mDialog == null) {
            initDialog();
        }
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void setTitle(String title) {
        if (mTitleView == null) {
            return;
        }

        if (TextUtils.isEmpty(title)) {
            mTitleView.setVisibility(View.GONE);
        } else {
            mTitleView.setVisibility(View.VISIBLE);
            mTitleView.setText(title);
        }
    }

    public void setDataList(List<BottomSelectDialogItem> list) {
        mItemList = list;
        // Before the first show() the adapter and list are still null, so only the list is stored
        // and the list keeps its layout height.
        if (mAdapter == null || mListView == null || mItemList == null) {
            return;
        }

        mAdapter.notifyDataSetChanged();
        // Sums the row heights plus one extra pixel per item, e.g. 3 items at 100px each gives 300
        // + 3 = 303.
        int height = mItemList.size() * itemHeight + mItemList.size();

        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mListView.getLayoutParams();
        layoutParams.height = height;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mOnItemSelectListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a listener, row taps neither dismiss the dialog nor do anything else; with one,
        // the dialog closes before the callback runs.
        if (mOnItemSelectListener != null) {
            dismiss();
            mOnItemSelectListener.onItemSelected(position, mItemList.get(position));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bottom_dialog_select_dialog_cancel) {
            dismiss();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reports zero rows while no list has been set.
            return mItemList == null ? 0 : mItemList.size();
        }

        @Override
        public Object getItem(int position) {
            return mItemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep the size, gravity, color and size settings from creation, so only
            // the text is set on every call.
            if (convertView == null) {
                convertView = new TextView(mContext);

                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                        itemHeight);
                convertView.setLayoutParams(layoutParams);
                ((TextView) convertView).setGravity(Gravity.CENTER);
                ((TextView) convertView).setTextColor(itemTextColor);
                ((TextView) convertView).setTextSize(16);
            }

            ((TextView) convertView).setText(mItemList.get(position).getItemContent());

            return convertView;
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(int index, BottomSelectDialogItem item);
    }

}
