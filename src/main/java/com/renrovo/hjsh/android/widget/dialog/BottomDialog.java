/*
 * A Dialog subclass, using the bottom-dialog theme, whose content and window size are set by one
 * of the initView methods before show(). Two of them stretch the window to the screen width at two
 * thirds of the screen height; initViewAutoHeight instead uses content height anchored to the
 * bottom. Every initView also enables cancel on outside touch and keeps the keyboard hidden at
 * open while letting the window resize for it. dismiss() hides the soft keyboard before closing.
 * Static helpers read whether the device shows an on-screen navigation bar and how tall it is,
 * from framework resources and a system property.
 */
package com.renrovo.hjsh.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.renrovo.hjsh.android.R;

import java.lang.reflect.Method;

/**
 * 底部弹出的dialog
 */
public class BottomDialog extends Dialog {
    private Context context;
    private View content;
    private OnConfirmListener listener;

    /**
     * Applies the R.style.BootomBaseDialog theme through the private constructor.
     */
    public BottomDialog(Context context) {

        this(context, R.style.BootomBaseDialog);

    }

    private BottomDialog(Context context, int theme) {
        super(context, theme);
        // Kept for screen-size lookups and inflation in the initView methods.
        this.context = context;
    }

    /**
     * 检查设备是否存在虚拟按键栏
     */
    private static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // getIdentifier returns 0 when the framework has no such resource, leaving the result
        // false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        //判断是否有虚拟键高度
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        // 系统属性 qemu.hw.mainkeys 可覆盖上面的配置
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection; any
            // failure is swallowed and the resource-derived value stands.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            // "1" means hardware keys, so no bar; "0" forces a bar; any other value or null keeps
            // the earlier result.
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;

    }

    /**
     * 获取虚拟按键栏高度
     */
    private static int getNavigationBarHeight(Context context) {
        // Stays 0 when there is no bar or the dimension resource is missing.
        int result = 0;
        if (checkDeviceHasNavigationBar(context)) {
            Resources rs = context.getResources();
            int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0) {
                result = rs.getDimensionPixelSize(id);
            }
        }
        return result;
    }


    /**
     * Stores the view for getContentView() and sizes the window from the raw display size.
     */
    public void initView(View content) {
        this.content = content;

        setContentView(content);
        int w = getWinWidth(context);
        int h = getWinHeight(context);

        WindowManager.LayoutParams params = getWindow().getAttributes();//获取对话框当前的参数值
        params.width = w;
        // Integer math truncates, e.g. a 1920 px high screen gives 1280, and 1000 gives 666.
        params.height = h * 2 / 3;
        params.y = h;
        getWindow().setAttributes(params);

        this.setCanceledOnTouchOutside(true);

        // Keyboard starts hidden; ADJUST_RESIZE shrinks the window when it appears so input fields
        // stay visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }


    public void initView(int layout) {
        // Inflated with a null parent, so layout_* attributes on the XML root are not applied;
        // sizing comes from the params below.
        content = LayoutInflater.from(context).inflate(layout, null);

        setContentView(content);
        int w = getWinWidth(context);
        int h = getWinHeight(context);

        WindowManager.LayoutParams params = getWindow().getAttributes();//获取对话框当前的参数值
        params.width = w;

        params.height = h * 2 / 3;
        params.y = h;
        getWindow().setAttributes(params);

        this.setCanceledOnTouchOutside(true);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    /**
     * 高度 自适应
     *
     * @param content
     */
    public void initViewAutoHeight(View content) {
        this.content = content;

        setContentView(content);
        int w = getWinWidth(context);

        WindowManager.LayoutParams params = getWindow().getAttributes();//获取对话框当前的参数值
        params.width = w;
        // Height follows the content, and BOTTOM gravity keeps the window on the lower edge.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        this.setCanceledOnTouchOutside(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }


    /**
     * Returns null until one of the initView methods has run.
     */
    public View getContentView() {
        return content;
    }

    /**
     * Width in pixels of the default display, read on each call.
     */
    public int getWinWidth(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    public int getWinHeight(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }


    @Override
    public void show() {
        super.show();
    }


    @Override
    public void dismiss() {
        // Runs before super.dismiss() while the focused view still has a window token.
        hideKeyboard();
        super.dismiss();
    }

    private void hideKeyboard() {
        // Only when some view in the dialog has focus; its window token is what the input method
        // manager needs.
        if (getWindow().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public interface OnConfirmListener {
        void onConfirm(int selectedIndex);
    }

}
