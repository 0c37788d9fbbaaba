/*
 * Shows a full-screen dialog that lists the given strings, one row each, in a RecyclerView. The
 * constructor only stores the strings. The view is built in onCreate, which runs when the dialog
 * is first created or shown, so the strings must be final by then. initView inflates the layout,
 * sizes the window to the display's width and height, lets an outside touch cancel, sets the
 * soft-input mode and attaches an adapter that writes each string into an item's text view.
 */
package com.renrovo.hjsh.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrovo.hjsh.android.R;

import java.util.Arrays;

public class PermissionInfoDialog extends Dialog {


    private String[] list;

    /**
     * Varargs: called with no strings, it gets an empty array, which becomes an empty list.
     */
    public PermissionInfoDialog(Context context,  String... list) {
        super(context, R.style.BootomBaseDialog);
        this.list = list;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.dialog_permission_info);
    }


    public void initView(int layoutId) {
        setContentView(LayoutInflater.from(getContext()).inflate(layoutId, null));
        //设置宽高为屏幕宽高
        final Window window = getWindow();
        // These are the full display size in pixels, so setting them on lp makes the dialog cover
        // the screen.
        int windowW = getWinWidth(getContext());
        int windowH = getWinHeight(getContext());
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = windowW;               //宽度铺满全屏
        lp.height = windowH;             //高度铺满全屏
        window.setAttributes(lp);
        //点击外部取消
        setCanceledOnTouchOutside(true);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE          //软键盘弹出时调整界面大小，初始隐藏软键盘
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ((RecyclerView) findViewById(R.id.rv_list)).setAdapter(new BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_permission_info,Arrays.asList(list)){

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_content,item);
            }
        });
    }

    /**
     * 屏幕宽度
     */
    public int getWinWidth(Context context) {
        // Reads the default display through the window service, not through the dialog's own
        // window.
        int width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        return width;
    }


    /**
     * 屏幕高度
     */
    public int getWinHeight(Context context) {
        int height = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        return height;

    }
}
