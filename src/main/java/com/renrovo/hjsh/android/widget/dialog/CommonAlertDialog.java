/*
 * Wraps an AlertDialog whose window holds a caller-supplied layout. The window is sized to 85% of
 * the default display's width, with content height, and offset by x and y. Each constructor builds
 * and shows the dialog at once through initDialog, then installs the content view. After that,
 * show and dismiss only toggle that same dialog, discarding any exception and skipping the call
 * when the dialog is already in the requested state.
 */
package com.renrovo.hjsh.android.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

/**
 * Dialog常用消息框的工具
 *
 */
public class CommonAlertDialog {
	protected AlertDialog alertDialog;
	protected Window window;
	protected int x;
	protected int y;
	/**
	 * x and y are stored before initDialog because it copies them into the window attributes; the
	 * two-argument constructors leave both at 0.
	 */
	public CommonAlertDialog(Context context,int contentView,int x,int y) {
		this.x = x;
		this.y = y;
		initDialog(context);
		this.window.setContentView(contentView);
	}
	public CommonAlertDialog(Context context, View contentView,int x,int y) {
		this.x = x;
		this.y = y;
		initDialog(context);
		this.window.setContentView(contentView);
	}
	
	public CommonAlertDialog(Context context,int contentView) {
		initDialog(context);
		this.window.setContentView(contentView);
	}
	
	public CommonAlertDialog(Context context, View contentView) {
		initDialog(context);
		this.window.setContentView(contentView);
	}
	
	public Window getWindow() {
		return window;
	}
	
	/**
	 * 销毁Dialog
	 */
	public void dismiss(){
		try {
			if(alertDialog!=null&&alertDialog.isShowing()){
				alertDialog.dismiss();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 显示Dialog
	 */
	public void show(){
		try {
			if(alertDialog!=null&&!alertDialog.isShowing()){
				alertDialog.show();
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * 初始化Dialog
	 */
	public void initDialog(Context context) {
		// The dialog is shown before the layout and content are set because AlertDialog installs
		// its own content when it is first created during show, which would replace a view set
		// earlier.
		alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setCanceledOnTouchOutside(false);
		window = alertDialog.getWindow();	
		alertDialog.show();
		
		LayoutParams lp = window.getAttributes();
		lp.x = this.x;
		lp.y = this.y;
		window.setAttributes(lp);
		// 计算屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager m = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display d = m.getDefaultDisplay();
		d.getMetrics(dm);
		// 定义对话框的大小 宽度为屏幕宽度*0.85,高度为自适应
		int alertDialogWeight = (int) (dm.widthPixels * 0.85);
		window.setLayout(alertDialogWeight,LayoutParams.WRAP_CONTENT);
	}
	
	public void setCanceledOnTouchOutside(boolean b) {
		alertDialog.setCanceledOnTouchOutside(b);
	}
	public void setCancelable(boolean b) {
		alertDialog.setCancelable(b);
	}
}
