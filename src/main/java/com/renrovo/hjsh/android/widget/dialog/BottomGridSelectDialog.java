/*
 * Presents a list of icon-and-text items in a grid inside a bottom dialog with a title and a
 * cancel button, and reports the tapped item to a listener. The BottomDialog and its views are
 * built lazily on the first show(), and only when a non-empty list has been set. setTitle and
 * setDataList touch views only after that point; before it, setTitle is ignored and setDataList
 * only stores the list. GridAdapter reads mItemList directly, so the grid always reflects the
 * latest list once refreshed.
 */
package com.renrovo.hjsh.android.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;

import java.util.List;

public class BottomGridSelectDialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Context mContext;
    private OnItemSelectListener mOnItemSelectListener;
    private BottomDialog mDialog;
    private GridView mGridView;
    private GridAdapter mGridAdapter;
    private List<BottomGridSelectDialogItem> mItemList;
    private TextView mTitleView;
    /**
     * Height of one grid row in dp, converted to pixels in initDialog.
     */
    private static final int ITEM_HEIGHT_DP = 50;
    /**
     * Row height in pixels; stays 0 until the dialog is first built.
     */
    private int itemHeight;
    private int itemTextColor;

    public BottomGridSelectDialog(Context context) {
        mContext = context;
        // Resolved once from a color resource into a color value.
        itemTextColor = context.getResources().getColor(R.color.color4a4a4a);
    }

    /**
     * Takes a color resource id, not a color value, and resolves it here.
     */
    public BottomGridSelectDialog(Context context, int itemTextColor) {
        mContext = context;
        this.itemTextColor = context.getResources().getColor(itemTextColor);
    }

    private void initDialog() {
        // Truncating cast, e.g. density 3.0 gives 150 px and density 2.75 gives 137.
        itemHeight = (int) (mContext.getResources().getDisplayMetrics().density * ITEM_HEIGHT_DP);
        mDialog = new BottomDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_grid_select_dialog, null, false);
        mGridView = (GridView) view.findViewById(R.id.bottom_dialog_select_dialog_list);
        mTitleView = (TextView) view.findViewById(R.id.bottom_dialog_select_dialog_title);
        view.findViewById(R.id.bottom_dialog_select_dialog_cancel).setOnClickListener(this);
        // Width matches the screen and height follows content, anchored to the bottom.
        mDialog.initViewAutoHeight(view);
        mGridAdapter = new GridAdapter();
        mGridView.setAdapter(mGridAdapter);
        mGridView.setOnItemClickListener(this);
    }


    public void show() {
        // Nothing is shown, and no dialog is created, for a null or empty list.
        if (mItemList != null && !mItemList.isEmpty()) {
            if (mDialog == null) {
                initDialog();
            }
            if (mDialog != null) {
                mDialog.show();
            }
        }
    }

    public void setTitle(String title) {
        if (mTitleView == null) {
            return;
        }
        // Null or empty text hides the title view instead of showing a blank line.
        if (TextUtils.isEmpty(title)) {
            mTitleView.setVisibility(View.GONE);
        } else {
            mTitleView.setVisibility(View.VISIBLE);
            mTitleView.setText(title);
        }
    }

    public void setDataList(List<BottomGridSelectDialogItem> list) {
        // The list is held by reference and read by the adapter on each refresh.
        mItemList = list;
        if (mGridAdapter != null && mGridView != null && mItemList != null) {
            mGridAdapter.notifyDataSetChanged();
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) mGridView.getLayoutParams();
            // Each row adds itemHeight plus 1 px, e.g. 4 items at 150 px give 604; the cast
            // requires the grid's parent in the layout to be a LinearLayout.
            linearLayoutParams.height = mItemList.size() * itemHeight + mItemList.size();
        }

    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mOnItemSelectListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a listener a tap does nothing and the dialog stays open.
        if (mOnItemSelectListener != null) {
            // Dismisses first so the listener may open other UI without this dialog on top.
            dismiss();
            mOnItemSelectListener.onItemSelected(position, mItemList.get(position));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bottom_dialog_select_dialog_cancel) {
            dismiss();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position, BottomGridSelectDialogItem item);
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reports 0 rows when no list is set, so the grid can be attached before data arrives.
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
            // 初始化显示的view
            ViewHolder holder;
            // Inflates and caches child views only for new cells; recycled cells reuse the holder
            // stored in the tag.
            if(convertView==null){
                // 加载layout
                convertView = LayoutInflater.from(mContext).inflate(R.layout.bottom_grid_item_select_dialog, null);
                holder=new ViewHolder();
                holder.icon=(ImageView) convertView.findViewById(R.id.iv_grid_icon);
                holder.textView=(TextView) convertView.findViewById(R.id.tv_grid_text);
                convertView.setTag(holder);//设置tag
            }else {
                holder=(ViewHolder) convertView.getTag();//获取tag
            }
            // 获得对应位置的数据
            // 分别设置布局内对应控件的数据
            holder.icon.setImageResource(mItemList.get(position).getIcon());
            // Text is set on every bind because recycled cells still hold the previous item's
            // content.
            holder.textView.setText(mItemList.get(position).getText());
            return convertView;

        }


        class ViewHolder {
            ImageView icon;//显示图片的控件
            TextView textView;//显示名字的控件

        }
    }

}
