/*
 * Shows a styled prompt with a title, a message and two buttons, where the buttons stay hidden
 * behind a five-second countdown each time the dialog starts. The setters only store text and
 * listeners. onCreate runs on the first show, finds the views and copies that text into them, so
 * text must be set before showing. onStart starts a one-second RxJava interval that updates the
 * countdown on the main thread, and dismiss disposes it whether the dialog is closed by a button
 * or by the caller.
 */
package com.renrovo.hjsh.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 自定义提示Dialog
 */
public class CustomShowDialog extends Dialog {
    /**
     * 标题
     */
    private TextView titleTv;
    /**
     * 实际内容展示
     */
    private TextView messageTv;
    /**
     * 倒计时内容
     */
    private TextView timeTv;
    /**
     * 确定控件
     */
    private Button yes;
    /**
     * 取消控件
     */
    private Button no;
    /**
     * 定时器
     */
    private Disposable disposable;

    private LinearLayout timeLayout;
    private LinearLayout btnLayout;
    private String titleStr;
    private String messageStr;
    private String yesStr, noStr;
    /**
     * Either listener may stay null; a click then only closes the dialog.
     */
    public onNoOnclickListener noOnclickListener;
    public onYesOnclickListener yesOnclickListener;


    public CustomShowDialog(Context context) {
        super(context, R.style.custom_alert_dialog);
    }

    public void setNoOnclickListener(onNoOnclickListener onNoOnclickListener) {
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener onYesOnclickListener) {
        this.yesOnclickListener = onYesOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, which writes into the views it looks up, and before
        // initEvent, which attaches click handlers to the buttons.
        setContentView(R.layout.dialog_free_exercise_sure_layout);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new timer starts on every show because onStart runs each time. Ticks are delivered on
        // the main thread so the views can be changed, and the subscription is kept so dismiss can
        // stop it.
        disposable = Observable
                .interval(1, TimeUnit.SECONDS)
                //初始化延续5s
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long time) throws Exception {
                        // interval emits 0, 1, 2, … with the first value one second after
                        // subscribe. The label therefore reads (5s) at 1 s and counts down to (1s)
                        // at 5 s, and the buttons replace the countdown at 6 s. Until the first
                        // tick, both layouts keep the visibility from the layout file or the last show.
                        int value = 5 - time.intValue();
                        if (value == 0) {
                            // This reads the field assigned when subscribe returned; the first
                            // tick arrives a second later, so the field is set by then. Disposing
                            // here stops further ticks once the buttons are shown.
                            disposable.dispose();
                            timeLayout.setVisibility(View.GONE);
                            btnLayout.setVisibility(View.VISIBLE);
                        } else {
                            timeLayout.setVisibility(View.VISIBLE);
                            btnLayout.setVisibility(View.GONE);
                            timeTv.setText("(" + value + "s)");
                        }
                    }
                });
    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing first also disposes the timer before the optional callback runs.
                dismiss();
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    /**
     * 初始化显示文本
     */
    private void initData() {
        // A null field leaves the text that the layout file gives the view.
        if (titleStr != null) {
            titleTv.setText(titleStr);
        }
        if (messageStr != null) {
            messageTv.setText(messageStr);
        }
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
    }

    private void initView() {
        yes = (Button) findViewById(R.id.btn_confirm);
        no = (Button) findViewById(R.id.btn_cancel);
        titleTv = (TextView) findViewById(R.id.title_text_view);
        messageTv = (TextView) findViewById(R.id.content_text_view);
        timeTv = (TextView) findViewById(R.id.content_text_time);
        timeLayout = (LinearLayout) findViewById(R.id.btn_parent_time_layout);
        btnLayout = (LinearLayout) findViewById(R.id.btn_parent_layout);
    }

    /**
     * 显示的标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // This overloads, rather than overrides, Dialog's setTitle(CharSequence) and only stores
        // the text for initData, so a call after the first show changes nothing on screen.
        titleStr = title;
    }

    /**
     * 消息内容
     *
     * @param message
     */
    public void setMessage(String message) {
        messageStr = message;
    }

    /**
     * 左边控件的文本内容
     *
     * @param text
     */
    public void setLeftButton(String text) {
        // The left button is the cancel control tied to noOnclickListener; the right one, set by
        // setRightButton, goes with yesOnclickListener.
        noStr = text;
    }

    /**
     * 右边控件文本内容
     *
     * @param text
     */
    public void setRightButton(String text) {
        yesStr = text;
    }

    /**
     * 回调：取消
     */
    public interface onNoOnclickListener {
        public void onNoClick();
    }

    /**
     * 回调：确定
     */
    public interface onYesOnclickListener {
        public void onYesClick();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // disposable is still null if the dialog is dismissed before it ever started.
        if (disposable!=null){
            disposable.dispose();
        }
    }
}
