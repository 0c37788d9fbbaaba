/*
 * Shows a remaining time as separate digit TextViews and counts it down once a second. setTime or
 * addTime splits a value into tens and units digits and writes them to the views. start launches a
 * Timer whose thread posts to a Handler, and the Handler calls countDown on its own thread, so the
 * digits are changed there. countDown treats the displayed text itself as the state: it decrements
 * the seconds units digit and borrows upward digit by digit. When every digit borrows, it fires
 * the stop callback, writes zeros and cancels the timer.
 */
package com.renrovo.hjsh.android.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;

import java.util.Timer;
import java.util.TimerTask;

public class RushBuyXsCountDownTimerView extends LinearLayout {
    private TextView tv_hour_decade;
    private TextView tv_day_unit;
    private TextView tv_day_decade;
    private TextView tv_hour_unit;
    private TextView tv_min_decade;
    private TextView tv_min_unit;
    private TextView tv_sec_decade;
    private TextView tv_sec_unit;
    /**
     * Digit values last written by setTime; countDown reads and writes the TextView text instead,
     * so these are not updated once counting starts.
     */
    private int day_decade;
    private int day_unit;
    private int hour_decade;
    private int hour_unit;
    private int min_decade;
    private int min_unit;
    private int sec_decade;
    private int sec_unit;
    private Timer timer;

    private int day = 0;
    private int hour = 0;
    private int min = 0;
    private int sec = 0;

    private LinearLayout ll_downtimer;

    /**
     * Notified when the countdown passes zero; countDown calls it without a null check, so it must
     * be set through setStioTimeCallback before the display reaches all zeros.
     */
    StopTimeCallback stopTimeCallback;
    /**
     * Created with no Looper argument, so it binds to the thread that constructs the view;
     * messages sent from the Timer thread are therefore handled on that thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            countDown();
        }

        ;
    };

    public void setStioTimeCallback(StopTimeCallback stopTimeCallback) {
        this.stopTimeCallback = stopTimeCallback;
    }

    private Context context;

    public RushBuyXsCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with this as the root attaches the layout's children to this view, and each
        // lookup below needs that layout to contain the matching id.
        View inflate = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.view_home_countdowntimer, this);

        tv_hour_decade = (TextView) inflate.findViewById(R.id.tv_hour_decade);
        ll_downtimer = (LinearLayout) inflate.findViewById(R.id.ll_downtimer);
        tv_hour_unit = (TextView) inflate.findViewById(R.id.tv_hour_unit);
        tv_day_decade = (TextView) inflate.findViewById(R.id.tv_day_decade);
        tv_day_unit = (TextView) inflate.findViewById(R.id.tv_day_unit);
        tv_min_decade = (TextView) inflate.findViewById(R.id.tv_min_decade);
        tv_min_unit = (TextView) inflate.findViewById(R.id.tv_min_unit);
        tv_sec_decade = (TextView) inflate.findViewById(R.id.tv_sec_decade);
        tv_sec_unit = (TextView) inflate.findViewById(R.id.tv_sec_unit);

    }

    public void start() {
        // The null check keeps a second call from starting a second Timer, which would decrement
        // twice per second.
        if (timer == null) {
            timer = new Timer();
            // There is no initial delay, so the first decrement happens as soon as the timer
            // thread runs, then every 1000 ms.
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            }, 0, 1000);

        }


    }

    public void stop() {
        // A cancelled Timer cannot be scheduled again, so it is dropped here and start builds a
        // new one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }



    public void addTime(int dueSecond) {
        int temp = dueSecond ;
        int hour = temp / 3600 / 24;
        Log.e("小时",hour+"");
        Log.e("小时",dueSecond % 24+"");
        // Example: 3725 s gives 3725/60%60 = 2 min, 3725%60 = 5 s and 3725/3600 = 1 h, so
        // setTime(0, 1, 2, 5) shows 01:02:05.
        int sec = temp % 60;
        int min = temp / 60 % 60;
        int hour2 = temp / 3600%24;
        // Days are not shown, so the total number of hours is passed on
        setTime(0, temp / 3600, min, sec);
    }

    public void setTime(int day, int hour, int min, int sec) {
        // Out-of-range input only forces day to 0, and hour, min and sec are zeroed only when one
        // of them is negative. Hours of 24 or more pass through unchanged, so a total of 25 hours
        // still shows as 2 and 5.
        if (day >= 365 || hour >= 24 || min >= 60 || sec >= 60 || day < 0 || hour < 0 || min < 0 || sec < 0) {
            day = 0;
            if (hour < 0 || min < 0 || sec < 0) {
                hour = 0;
                min = 0;
                sec = 0;
            }
        }

        {
            // Each value is split by integer division: 17 gives a decade of 1 and a unit of 7.
            day_decade = day / 10;
            day_unit = day - day_decade * 10;
            hour_decade = hour / 10;
            hour_unit = hour - hour_decade * 10;
            min_decade = min / 10;
            min_unit = min - min_decade * 10;
            sec_decade = sec / 10;
            sec_unit = sec - sec_decade * 10;

            timeClean();
        }
    }

    private void timeClean() {

        tv_day_decade.setText(day_decade + "");
        tv_day_unit.setText(day_unit + "");
        // A zero day hides both day digits and the ll_downtimer container; nothing in this class
        // makes them visible again.
        if (day_decade == 0 && day_unit == 0) {
            tv_day_decade.setVisibility(GONE);
            tv_day_unit.setVisibility(GONE);
            ll_downtimer.setVisibility(GONE);
        }
        tv_hour_decade.setText(hour_decade + "");
        tv_hour_unit.setText(hour_unit + "");
        tv_min_decade.setText(min_decade + "");
        tv_min_unit.setText(min_unit + "");
        tv_sec_decade.setText(sec_decade + "");
        tv_sec_unit.setText(sec_unit + "");

    }

    public Boolean countDown() {


        // Each step decrements one digit and moves to the next higher digit only on a borrow, so
        // the first digit that does not wrap ends the tick. Example: 01:00 takes the seconds unit
        // from 0 to 9, the seconds decade from 0 to 5, and the minute unit from 1 to 0 with no
        // borrow, giving 00:59.
        boolean b = isCarry4Unit(tv_sec_unit);
        if (!b) return false;
        if (isCarry4Decade(tv_sec_decade)) {
            b = isCarry4Unit(tv_min_unit);
        } else {
            return false;
        }
        if (!b) return false;
        if (isCarry4Decade(tv_min_decade)) {
            // The hour unit wraps to 9 while the hour decade is nonzero; otherwise hour and day
            // digits wrap to 3 and then 2 on a borrow, so a borrow past 00 reads 23 rather than 59.
            b = Integer.valueOf(tv_hour_decade.getText().toString()) == 0
                    ? isDay4Unit(tv_hour_unit) : isCarry4Unit(tv_hour_unit);
        } else {
            return false;
        }
        if (!b) return false;
        // The hour decade and both day digits use the wraps to 2 and 3.
        if (isDay4Decade(tv_hour_decade)) {
            b = isDay4Unit(tv_day_unit);
        } else {
            return false;
        }
        if (!b) return false;
        if (isDay4Decade(tv_day_decade)) {
            b = true;
        } else {
            return false;
        }
        if (!b) return false;
        // Reaching this point means every digit was 0 and borrowed. The wrapped values, such as
        // 23:59:59, are overwritten with zeros after the callback, and the timer is cancelled.
        // Every path returns false.
        stopTimeCallback.stop();
        tv_day_decade.setText("0");
        tv_day_unit.setText("0");
        tv_hour_decade.setText("0");
        tv_hour_unit.setText("0");
        tv_min_decade.setText("0");
        tv_min_unit.setText("0");
        tv_sec_decade.setText("0");
        tv_sec_unit.setText("0");
        stop();
        return false;
    }

    /**
     * 当个位为0时，显示9
     */
    private boolean isCarry4Unit(TextView tv) {
        // The text on screen is the only counter, so it must parse as an integer or valueOf
        // throws. Returning true signals a borrow, telling countDown to decrement the next higher
        // digit.
        int view_value = Integer.valueOf(tv.getText().toString()) - 1;
        if (view_value < 0) {
            tv.setText(9 + "");
            return true;
        } else {
            tv.setText(view_value + "");
            return false;
        }
    }

    /**
     * 当十位位为0时，显示5
     */

    private boolean isCarry4Decade(TextView tv) {
        // Same borrow contract as isCarry4Unit; used for the seconds and minutes tens.
        int view_value = Integer.valueOf(tv.getText().toString()) - 1;
        if (view_value < 0) {
            tv.setText(5 + "");
            return true;
        } else {
            tv.setText(view_value + "");
            return false;
        }

    }

    /**
     * 当个位为0时，显示3
     */
    private boolean isDay4Unit(TextView tv) {

        // Same borrow contract; used for the hour and day units, so a borrow past 00 continues
        // from 3.
        int view_value = Integer.valueOf(tv.getText().toString()) - 1;
        if (view_value < 0) {
            tv.setText(3 + "");
            return true;
        } else {
            tv.setText(view_value + "");
            return false;
        }
    }

    /**
     * 当十位为0时，显示2
     */
    private boolean isDay4Decade(TextView tv) {
        // Same borrow contract; wraps the hour and day tens to 2, which pairs with isDay4Unit to
        // give 23.
        int view_value = Integer.valueOf(tv.getText().toString()) - 1;
        if (view_value < 0) {
            tv.setText(2 + "");
            return true;
        } else {
            tv.setText(view_value + "");
            return false;
        }

    }
}
