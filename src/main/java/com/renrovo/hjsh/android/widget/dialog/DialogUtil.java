/*
 * Static helpers that build prompts, most of them shown in one call. The first three use the
 * platform AlertDialog.Builder directly. Most of the rest configure a WnDialog.Builder with a
 * message or content view, a title or setTitleGone, and button labels and listeners, then build
 * and show the dialog. The image and privacy helpers follow the same steps with WnImageDialog and
 * WnPrivacyDialog builders. createTwoButtonDialog and showCustomShowDialog return a dialog that
 * the caller must show; every other helper shows its dialog before returning, and only some also
 * return it.
 */
package com.renrovo.hjsh.android.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.renrovo.hjsh.android.R;

/**
 * Dialog Util
 *
 */
public class DialogUtil {
    /**
     * 显示消息对话框
     *
     * @param context  {@link Context}
     * @param title    标题
     * @param message  内容
     */
    public static AlertDialog showMsgDialog(Context context, String title,
                                            String message) {
        // AlertDialog.Builder.show creates, shows and returns the dialog. A null button listener
        // is allowed, and the platform dialog still closes when the button is tapped.
        // setCancelable(false) means neither the back key nor an outside touch cancels it.
        return new AlertDialog.Builder(context).setTitle(title)
                .setMessage(message).setPositiveButton("确定", null)
                .setCancelable(false).show();
    }


    /**
     * 显示关闭提示对话框
     *
     * @param context  {@link Context}
     * @param title    标题
     * @param message  内容
     * @param listener 单击确定按钮事件
     */
    public static AlertDialog ShowClosePrompt(Context context, String title,
                                              String message,
                                              DialogInterface.OnClickListener listener) {
        // The button label comes from a string resource. The listener runs on a tap, after which
        // the platform dialog closes.
        return new AlertDialog.Builder(context).setTitle(title)
                .setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.text_dialog_tip_close, listener)
                .show();
    }

    /**
     * 显示确定提示对话框
     *
     * @param context           {@link Context}
     * @param title             标题
     * @param message           内容
     * @param clickYesListener  单击确定按钮事件
     * @param clickNoListener   单击取消按钮事件
     */
    public static AlertDialog showYesNoPrompt(Context context, String title,
                                              String message,
                                              DialogInterface.OnClickListener clickYesListener,
                                              DialogInterface.OnClickListener clickNoListener) {
        // Positive is the yes button and negative the no button. Either listener may be null, and
        // each tap closes the dialog after its listener runs.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("是", clickYesListener)
                .setNegativeButton("否", clickNoListener).show();
    }

    /**
     * 显示只有一个按钮的对话框
     *
     * @param context
     * @param title
     * @param message
     * @param mNegativeButtonLabel
     */
    public static void showOneButtonDialog(Context context, String title,
                                           String message,
                                           String mNegativeButtonLabel) {
        // setPositiveButtonGone is called and only the negative button gets a label. Its listener
        // here only dismisses the dialog, so the caller gets no callback.
        WnDialog.Builder builder = new WnDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButtonGone();
        builder.setNegativeButton(mNegativeButtonLabel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        WnDialog wnDialog = builder.build();
        wnDialog.show();
    }

    /**
     * 显示只有一个按钮的对话框
     *
     * @param context
     * @param title
     * @param message
     * @param mNegativeButtonLabel
     * @param onNegativeClickListener
     */
    public static void showOneButtonDialog(Context context, String title,
                                           String message,
                                           String mNegativeButtonLabel,
                                           DialogInterface.OnClickListener onNegativeClickListener) {
        // The set-up matches the overload above, with the caller's negative-button listener in
        // place of the one that only dismisses.
        WnDialog.Builder builder = new WnDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButtonGone();
        builder.setNegativeButton(mNegativeButtonLabel, onNegativeClickListener);
        WnDialog wnDialog = builder.build();
        wnDialog.show();
    }

    /**
     * This builds exactly like the second showOneButtonDialog but returns the shown WnDialog, so
     * the caller keeps a handle it can dismiss later.
     */
    public static WnDialog showQuiteDialog(Context context, String title,
                                           String message,
                                           String mNegativeButtonLabel,
                                           DialogInterface.OnClickListener onNegativeClickListener) {
        WnDialog.Builder builder = new WnDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButtonGone();
        builder.setNegativeButton(mNegativeButtonLabel, onNegativeClickListener);
        WnDialog wnDialog = builder.build();
        wnDialog.show();
        return wnDialog;
    }

    /**
     * 显示只有两个个按钮的对话框
     *
     * @param context
     * @param title
     * @param message
     * @param mNegativeButtonLabel
     * @param mPositiveButtonLabel
     * @param onNegativeClickListener
     * @param onPositiveClickListener
     */
    public static void showTwoButtonDialog(Context context, String title,
                                           String message,
                                           String mNegativeButtonLabel, String mPositiveButtonLabel,
                                           DialogInterface.OnClickListener onNegativeClickListener,
                                           DialogInterface.OnClickListener onPositiveClickListener) {
        // Unlike the one-button helpers, this does not call setPositiveButtonGone, so both buttons
        // are given labels and listeners. The dialog is shown but not returned.
        WnDialog.Builder builder = new WnDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setNegativeButton(mNegativeButtonLabel, onNegativeClickListener);
        builder.setPositiveButton(mPositiveButtonLabel, onPositiveClickListener);
        WnDialog wnDialog = builder.build();
        wnDialog.show();
    }


    /**
     * 自定义提示对话框
     *
     * @param context
     * @param title                   标题
     * @param messsge                 内容
     * @param name1                   按钮文本
     * @param name2
     * @param onNegativeClickListener 点击事件1
     * @param onPositiveClickListener 点击事件2
     */
    public static CustomShowDialog showCustomShowDialog(Context context, String title,
                                                        String messsge,
                                                        String name1, String name2,
                                                        CustomShowDialog.onNoOnclickListener onNegativeClickListener,
                                                        CustomShowDialog.onYesOnclickListener onPositiveClickListener) {
        // The dialog is only configured, not shown. The caller must call show, which also starts
        // its five-second countdown before the buttons appear. name1 labels the left (no) button
        // and name2 the right (yes) button, each paired with the listener passed beside it.
        CustomShowDialog customShowDialog =
                new CustomShowDialog(context);
        customShowDialog.setTitle(title);
        customShowDialog.setMessage(messsge);
        customShowDialog.setLeftButton(name1);
        customShowDialog.setNoOnclickListener(onNegativeClickListener);
        customShowDialog.setRightButton(name2);
        customShowDialog.setYesOnclickListener(onPositiveClickListener);
        return customShowDialog;
    }
    /**
     * 显示只有两个个按钮的对话框
     *
     * @param context
     * @param title
     * @param message
     * @param mNegativeButtonLabel
     * @param mPositiveButtonLabel
     * @param onNegativeClickListener
     * @param onPositiveClickListener
     */
    public static WnDialog createTwoButtonDialog(Context context, String title,
                                           String message,
                                           String mNegativeButtonLabel, String mPositiveButtonLabel,
                                           DialogInterface.OnClickListener onNegativeClickListener,
                                           DialogInterface.OnClickListener onPositiveClickListener) {
        // The set-up matches showTwoButtonDialog, but the built dialog is returned unshown so the
        // caller chooses when to show it.
        WnDialog.Builder builder = new WnDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setNegativeButton(mNegativeButtonLabel, onNegativeClickListener);
        builder.setPositiveButton(mPositiveButtonLabel, onPositiveClickListener);
        return builder.build();
    }

    /**
     * 显示只有一个按钮的对话框没有标题
     *
     * @param context
     * @param message
     * @param mNegativeButtonLabel
     */
    public static void showOneButtonDialogNoTitle(Context context, String message,
                                                  String mNegativeButtonLabel) {
        // This mirrors the first showOneButtonDialog but calls setTitleGone instead of setTitle;
        // the single button again only dismisses.
        WnDialog.Builder builder = new WnDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButtonGone();
        builder.setNegativeButton(mNegativeButtonLabel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.setTitleGone();
        WnDialog wnDialog = builder.build();
        wnDialog.show();
    }

    /**
     * 显示只有一个按钮的对话框 没有标题
     *
     * @param context
     * @param message
     * @param mNegativeButtonLabel
     * @param onNegativeClickListener
     */
    public static void showOneButtonDialogNoTitle(Context context, String message,
                                                  String mNegativeButtonLabel,
                                                  DialogInterface.OnClickListener onNegativeClickListener) {
        // The caller's listener replaces the dismiss-only one; no title is set and setTitleGone is
        // called.
        WnDialog.Builder builder = new WnDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButtonGone();
        builder.setNegativeButton(mNegativeButtonLabel, onNegativeClickListener);
        builder.setTitleGone();
        WnDialog wnDialog = builder.build();
        wnDialog.show();
    }

    /**
     * 显示带两个按钮的对话框没有标题
     *
     * @param context
     * @param message
     * @param mNegativeButtonLabel
     * @param mPositiveButtonLabel
     * @param onNegativeClickListener
     * @param onPositiveClickListener
     */
    public static void showTwoButtonDialogNoTitle(Context context,
                                                  String message, String mNegativeButtonLabel,
                                                  String mPositiveButtonLabel,
                                                  DialogInterface.OnClickListener onNegativeClickListener,
                                                  DialogInterface.OnClickListener onPositiveClickListener) {
        // A two-button variant that calls setTitleGone instead of setting a title.
        WnDialog.Builder builder = new WnDialog.Builder(context);
        builder.setMessage(message);
        builder.setNegativeButton(mNegativeButtonLabel, onNegativeClickListener);
        builder.setPositiveButton(mPositiveButtonLabel, onPositiveClickListener);
        builder.setTitleGone();
        WnDialog wnDialog = builder.build();
        wnDialog.show();
    }

    /**
     * 显示带两个按钮的自定义contentView对话框
     *
     * @param context
     * @param contentView             内容布局
     * @param title                   标题
     * @param mNegativeButtonLabel    取消按钮文字
     * @param mPositiveButtonLabel    确认按钮文字
     * @param onNegativeClickListener 取消按钮点击事件
     * @param onPositiveClickListener 确认按钮点击事件
     */
    public static void showTwoButtonCustomContentViewDialog(Context context,
                                                            View contentView, String title, String mNegativeButtonLabel,
                                                            String mPositiveButtonLabel,
                                                            DialogInterface.OnClickListener onNegativeClickListener,
                                                            DialogInterface.OnClickListener onPositiveClickListener) {
        // The caller's view goes to setContentView and no message is set; a title and both buttons
        // are configured.
        WnDialog.Builder builder = new WnDialog.Builder(context);
        builder.setTitle(title);
        builder.setContentView(contentView);
        builder.setNegativeButton(mNegativeButtonLabel, onNegativeClickListener);
        builder.setPositiveButton(mPositiveButtonLabel, onPositiveClickListener);
        WnDialog wnDialog = builder.build();
        wnDialog.show();
    }

    /**
     * 显示带两个按钮的自定义contentView对话框无标题布局
     *
     * @param context
     * @param contentView             内容布局
     * @param mNegativeButtonLabel    取消按钮文字
     * @param mPositiveButtonLabel    确认按钮文字
     * @param onNegativeClickListener 取消按钮点击事件
     * @param onPositiveClickListener 确认按钮点击事件
     */
    public static void showCustomContentViewDialogNoTitle(Context context,
                                                          View contentView, String mNegativeButtonLabel,
                                                          String mPositiveButtonLabel,
                                                          DialogInterface.OnClickListener onNegativeClickListener,
                                                          DialogInterface.OnClickListener onPositiveClickListener) {
        // As above, but setTitleGone is called instead of setting a title.
        WnDialog.Builder builder = new WnDialog.Builder(context);
        builder.setTitleGone();
        builder.setContentView(contentView);
        builder.setNegativeButton(mNegativeButtonLabel, onNegativeClickListener);
        builder.setPositiveButton(mPositiveButtonLabel, onPositiveClickListener);
        WnDialog wnDialog = builder.build();
        wnDialog.show();
    }

    /**
     * 显示带一个按钮的自定义contentView对话框无标题布局
     *
     * @param context
     * @param contentView             内容布局
     * @param canceledOnTouchOutside  是否可以点击空白位置取消对话框
     * @param mPositiveButtonLabel    确认按钮文字
     * @param onPositiveClickListener 确认按钮点击事件
     */
    public static void showCustomContentViewDialogNoTitle(Context context,
                                                          View contentView, Boolean canceledOnTouchOutside,
                                                          String mPositiveButtonLabel,
                                                          DialogInterface.OnClickListener onPositiveClickListener) {
        // Only the positive button is labelled here; setNegativeButtonGone is called, and the
        // outside-touch setting comes from the caller.
        WnDialog.Builder builder = new WnDialog.Builder(context);
        builder.setTitleGone();
        builder.setContentView(contentView);
        builder.setNegativeButtonGone();
        builder.setCanceledOnTouchOutside(canceledOnTouchOutside);
        builder.setPositiveButton(mPositiveButtonLabel, onPositiveClickListener);
        WnDialog wnDialog = builder.build();
        wnDialog.show();
    }

    /**
     * 显示自定义View
     *
     * @param context     {@link Context}
     * @param customView 自定义View
     */
    public static void showCustomViewDialog(Context context,
                                            View customView) {
        // customView goes to the two-argument Builder constructor, and no title, message or
        // buttons are set, so any controls must live in that view. Outside-touch cancelling is set
        // to false.
        WnDialog.Builder builder = new WnDialog.Builder(context, customView);
        builder.setCanceledOnTouchOutside(false);
        WnDialog wnDialog = builder.build();
        wnDialog.show();
    }


    public static void showImageiewDialog(Context context, String imgUrl, String mPositiveButtonLabel,
                                          DialogInterface.OnClickListener onPositiveClickListener) {
        // The image address is passed unchanged to setUrl, with a single positive button and
        // outside-touch cancelling set to false.
        WnImageDialog.Builder builder = new WnImageDialog.Builder(context);
        builder.setCanceledOnTouchOutside(false);
        builder.setPositiveButton(mPositiveButtonLabel, onPositiveClickListener);
        builder.setUrl(imgUrl);
        WnImageDialog wnDialog = builder.build();
        wnDialog.show();
    }

    public static void showPrivacyDialog(Context context,
                                         final DialogInterface.OnClickListener onPositiveClickListener) {
        // setPositiveButton is called with the listener alone and no label, and outside-touch
        // cancelling is set to false.
        WnPrivacyDialog.Builder builder = new WnPrivacyDialog.Builder(context);
        builder.setCanceledOnTouchOutside(false);
        builder.setPositiveButton(onPositiveClickListener);
        WnPrivacyDialog wnPrivacyDialog = builder.build();
        wnPrivacyDialog.show();
    }

    public static WnDialog getCustomViewDialog(Context context,
                                            View customView) {
        // Despite its name this shows the dialog, like showCustomViewDialog, and then returns it
        // so the caller can dismiss it later.
        WnDialog.Builder builder = new WnDialog.Builder(context, customView);
        builder.setCanceledOnTouchOutside(false);
        WnDialog wnDialog = builder.build();
        wnDialog.show();
        return wnDialog;
    }
}
