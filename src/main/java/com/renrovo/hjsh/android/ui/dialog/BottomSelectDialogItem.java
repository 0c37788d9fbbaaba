package com.renrovo.hjsh.android.ui.dialog;

/**
 * BottomSelectDialog适配接口
 */
public interface BottomSelectDialogItem {

    /**
     * 选择项显示内容
     * @return 展示内容
     */
    String getItemContent();

}
