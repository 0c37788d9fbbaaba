/*
 * Drives the resend-code countdown on a TextView. A CountDownTimer ticking once per second
 * disables the view and shows the seconds left in grey. When it finishes, the timer re-enables the
 * view with the green background and the retry text. The static timer field holds the latest timer
 * and is cleared when that timer finishes or its view leaves the window. An attach-state listener
 * cancels the timer once the view detaches.
 */
package com.renrovo.hjsh.android.ui.util;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.utils.UIUtils;

/**
 * @desc 获取验证码倒计时
 */

public class Countdown {


    /**
     * Latest timer started by getCountdown. Finish and detach clear it only while it still points
     * at their own timer, so an older timer never clears a newer one.
     */
    static CountDownTimer timer;

    public static void getCountdown(int countdown, TextView tv_get_sms) {
        // countdown is in seconds. For example, 60 gives a 60000 ms timer with 1000 ms ticks, and
        // integer division shows 60, 59 and so on down to 1.
        final CountDownTimer current = new CountDownTimer(countdown * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A tick under one second can arrive just before onFinish. Showing the retry text
                // here avoids displaying 0 seconds.
                if (millisUntilFinished < 1000) {
                    tv_get_sms.setText("重新获取");
                } else {
                    tv_get_sms.setEnabled(false);
                    tv_get_sms.setText("倒计时" + millisUntilFinished / 1000 + "秒");
                    tv_get_sms.setBackground(UIUtils.getDrawable(R.drawable.ll_8c8c8c));
                    tv_get_sms.setTextColor(UIUtils.getColor(R.color.color_ff8c8c8c));
                }
            }

            @Override
            public void onFinish() {
                tv_get_sms.setEnabled(true);
                tv_get_sms.setText("重新获取");
                tv_get_sms.setBackground(UIUtils.getDrawable(R.drawable.ll_ff17bd9c));
                tv_get_sms.setTextColor(UIUtils.getColor(R.color.color_ff17bd9c));
                if (timer == this) {
                    timer = null;
                }
            }
        };
        timer = current;
        tv_get_sms.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The listener removes itself, so it acts at most once for this countdown.
                v.removeOnAttachStateChangeListener(this);
                // cancel() stops further ticks and onFinish does not run, so the view is left in
                // its disabled grey style.
                current.cancel();
                if (timer == current) {
                    timer = null;
                }
            }
        });
        timer.start();
    }
}
