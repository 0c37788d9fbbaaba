/*
 * Shows a full-screen filter popup below a given view, with two checkboxes and a confirm button
 * that toasts the selection. init builds, wires and shows the PopupWindow in one call and keeps it
 * in mPopWindow, so calling init again replaces the reference to the previous popup. The popup
 * takes focus so the back key reaches popView's key listener, which dismisses it.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.my;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.renrovo.hjsh.android.R;

public class RenWuFilterDialog {

    private Context mContext;
    private PopupWindow mPopWindow;

    /**
     * 初始化PopWindow
     */
    public void init(Activity mActivity, final Context context, View rootView) {
        mContext = context;

        //引入窗口配置文件
        View popView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_renwu_filter, null);
        // 创建PopupWindow对象
        mPopWindow = new PopupWindow(popView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Both branches set MATCH_PARENT, so the height is the same on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }else{
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }

        CheckBox tv_finished = popView.findViewById(R.id.cb_finished);
        tv_finished.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        CheckBox tv_unfinished = popView.findViewById(R.id.cb_unfinished);

        Button btn_sure = popView.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Labels are concatenated in order: both checked toasts "选择已完成未完成", and neither
                // checked toasts just "选择".
                String text = "";
                if (tv_finished.isChecked()){
                    text = "已完成";
                }
                if (tv_unfinished.isChecked()){
                    text += "未完成";
                }
                Toast.makeText(mContext,"选择"+text,Toast.LENGTH_SHORT).show();
            }
        });
        // Focus on the window plus focusableInTouchMode on popView lets the back key reach the
        // OnKeyListener below.
        mPopWindow.setFocusable(true);
        // With clipping disabled, the window may extend past the screen edges.
        mPopWindow.setClippingEnabled(false);
        popView.setFocusableInTouchMode(true);
        popView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Log.e("1111","3333333");
                    if (mPopWindow != null) {
                        Log.e("1111","4444444");
                        mPopWindow.dismiss();
                    }
                    // Only the back key is consumed; every other key returns false and is passed
                    // on.
                    return true;
                }
                return false;
            }

        });

        //设置窗口显示
        mPopWindow.showAsDropDown(rootView);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Log.e("1111","222222222222");
                mPopWindow.dismiss();
            }
        });
    }


}
