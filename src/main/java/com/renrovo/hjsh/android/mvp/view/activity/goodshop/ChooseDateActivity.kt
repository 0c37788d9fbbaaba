/*
 * Shows a calendar of upcoming months from which the user picks a check-in day and a check-out
 * day, then returns both. init builds one ChooseDateBean per month, each holding day cells with
 * leading blank cells so that the first day falls under its weekday column, until 90 days from
 * today are listed. The outer adapter binds each month to a seven-column grid whose cells read and
 * write the shared calendarStart and calendarEnd fields and refresh the whole list on every
 * change. Once both are set, they go to the caller's ResultReceiver and the screen closes.
 */
package com.renrovo.hjsh.android.mvp.view.activity.goodshop

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrovo.hjsh.android.R
import com.renrovo.hjsh.android.mvp.model.goodshop.activity.ChooseDateBean
import com.renrovo.hjsh.android.mvp.model.goodshop.activity.ChooseDateDayBean
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder
import com.renrovo.hjsh.android.utils.DensityUtil
import com.renrovo.hjsh.android.utils.ToastUtils
import com.renrovo.hjsh.baselibrary.base.BaseActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ChooseDateActivity : BaseActivity() {
    private val TAG = "ChooseDateActivity"
    private val rvList by lazy { findViewById<RecyclerView>(R.id.rv_list)!! }

    private val list: MutableList<ChooseDateBean> = mutableListOf()
    private val timeZone = TimeZone.getDefault()
    private val sdf = SimpleDateFormat("yyyy年M月", Locale.getDefault()).apply {
        timeZone = timeZone
    }

    private val sdf2 = SimpleDateFormat("yyyy年M月d", Locale.getDefault()).apply {
        timeZone = timeZone
    }
    /**
     * Receiver passed by the caller under the "receiver" key; if it is absent, the picked dates
     * are sent nowhere but the screen still closes.
     */
    private val resultReceiver by lazy { intent.getParcelableExtra<ResultReceiver>("receiver") }

    /**
     * Midnight of the current day; cells earlier than this are greyed out and not clickable, and
     * only cells on or after it count toward the 90-day range.
     */
    internal val calendarToday: Calendar = Calendar.getInstance(timeZone).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * The selected check-in and check-out days hold the very Calendar objects of the clicked
     * cells, which is what lets the binding code match cells with ==; calendarEnd is only ever set
     * while calendarStart is already set.
     */
    internal var calendarStart: Calendar? = null
    internal var calendarEnd: Calendar? = null
    /**
     * Fixed 50dp cell height, converted to pixels once on first bind.
     */
    private val itemHeight by lazy { DensityUtil.dip2px(this, 50f) }

    private val adapter =
        object : BaseQuickAdapter<ChooseDateBean, BaseViewHolder>(R.layout.item_choose_date, list) {
            // Binds one month: its title plus a nested seven-column grid of its day cells, with a
            // new grid adapter created on each bind.
            override fun convert(holder: BaseViewHolder, item: ChooseDateBean) {
                holder.setText(R.id.tv_title, item.title)
                val rvDayList = holder.getView<RecyclerView>(R.id.rv_day_list)
                rvDayList.layoutManager = GridLayoutManager(this@ChooseDateActivity, 7)
                rvDayList.adapter =
                    object :
                        BaseQuickAdapter<ChooseDateDayBean, BaseViewHolder>(
                            R.layout.item_choose_date_day, item.dayList
                        ) {
                        override fun convert(holder: BaseViewHolder, item: ChooseDateDayBean) {
                            val tvDay = holder.getView<TextView>(R.id.tv_day)
                            val tvStatus = holder.getView<TextView>(R.id.tv_status)
                            tvDay.text = item.text
                            // Cells fill their grid column and get a fixed height so that all rows
                            // line up.
                            val layoutParams = tvDay.layoutParams
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            layoutParams.height = itemHeight
                            tvDay.layoutParams = layoutParams
                            val calendar = item.calendar
                            // Only cells with a calendar on or after today are selectable;
                            // placeholders (no calendar) and past days fall to the grey branch
                            // below.
                            if (calendar != null && calendar >= calendarToday) {
                                // The chosen start and end get the green highlight and a label,
                                // check-in for the start and check-out for the end.
                                if (calendar == calendarStart || calendar == calendarEnd) {
                                    tvDay.setBackgroundColor(Color.parseColor("#3CA674"))
                                    tvDay.setTextColor(Color.WHITE)
                                    tvStatus.visibility = View.VISIBLE
                                    if (calendar == calendarStart) {
                                        tvStatus.text = "入住"
                                    } else {
                                        tvStatus.text = "离店"
                                    }
                                } else if (calendarStart != null && calendarEnd != null && calendarStart!! < calendar && calendarEnd!! > calendar) {
                                    tvDay.setBackgroundColor(Color.parseColor("#DDF8EB"))
                                    tvDay.setTextColor(Color.parseColor("#333333"))
                                    tvStatus.visibility = View.GONE
                                } else {
                                    tvDay.setBackgroundColor(Color.TRANSPARENT)
                                    tvDay.setTextColor(Color.parseColor("#333333"))
                                    tvStatus.visibility = View.GONE
                                }

                                // With a start chosen, no end yet and a later day clicked, that
                                // day becomes the end if it is at most 30 days after the start;
                                // any other click starts a new selection at this day. Example:
                                // with the start on the 1st of a 31-day month, clicking the 31st
                                // (30 days on) is accepted, while clicking the 1st of the next
                                // month shows the toast.
                                tvDay.setOnClickListener {
                                    if (calendarStart != null && calendarEnd == null && calendarStart!! < calendar) {
                                        val compareCalendar = Calendar.getInstance()
                                        compareCalendar.timeInMillis = calendarStart!!.timeInMillis
                                        compareCalendar.add(Calendar.DAY_OF_MONTH, 30)
                                        if (calendar > compareCalendar) {
                                            ToastUtils.showToast(
                                                thisActivity(),
                                                "最多可选择30天"
                                            )
                                        } else {
                                            calendarEnd = calendar
                                            // Rebind every month so that the highlight follows the
                                            // new range.
                                            rvList.adapter?.notifyDataSetChanged()
                                        }
                                    } else {
                                        // Reached when there is no start yet, when the clicked day
                                        // is the start itself or earlier, or when a full range
                                        // already exists.
                                        calendarStart = calendar
                                        calendarEnd = null
                                        rvList.adapter?.notifyDataSetChanged()
                                    }
                                    // A complete range sends start and end as serializable
                                    // Calendars under "start" and "end" with RESULT_OK, then
                                    // closes the screen.
                                    if (calendarStart != null && calendarEnd != null) {
                                        resultReceiver?.let {
                                            val bundle = Bundle()
                                            bundle.putSerializable("start", calendarStart)
                                            bundle.putSerializable("end", calendarEnd)
                                            it.send(Activity.RESULT_OK, bundle)
                                        }
                                        finish()
                                    }
                                }
                            } else {
                                // Recycled holders may still carry colours and a listener from a
                                // selectable day, so both are reset here.
                                tvDay.setBackgroundColor(Color.TRANSPARENT)
                                tvDay.setTextColor(Color.parseColor("#999999"))
                                tvStatus.visibility = View.GONE
                                tvDay.setOnClickListener(null)
                            }
                        }
                    }
            }
        }

    override fun getLayoutId(): Int = R.layout.activity_choose_date

    /**
     * Sets up the title, the list and its footer, then fills list with months until 90 days from
     * today are covered.
     */
    override fun init() {
        initTitle()
        rvList.layoutManager = LinearLayoutManager(this)
        list.clear()
        rvList.adapter = adapter
        val footer = layoutInflater.inflate(R.layout.item_footer_choose_date, rvList, false)
        adapter.addFooterView(footer)
        val calendar = Calendar.getInstance(timeZone)
        // Start from the first day of the current month.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 1)
        // i counts listed days on or after today; earlier days of the current month are still
        // listed, but greyed out and not counted.
        var i = 0
        while (i < 90) {
            //1~7 (Calendar.SUNDAY :1   Calendar.MONDAY :2 ...)
            val weekIndex = calendar.get(Calendar.DAY_OF_WEEK)
            val chooseDateBean = ChooseDateBean()
            //标题 通过日期格式化器的format(Date date)方法，
            // 按照指定的格式，把一个Date对象格式化为日期/时间字符串
            chooseDateBean.title = sdf.format(calendar.time)
            val dayList = mutableListOf<ChooseDateDayBean>()
            // 月初第一天之前的空白占位
            for (j in 1..weekIndex - 1) {
                dayList.add(ChooseDateDayBean())
            }
            val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            for (day in 1..maxDay) {
                val chooseDateDayBean = ChooseDateDayBean()
                chooseDateDayBean.text = day.toString()
                val calendarDay = Calendar.getInstance(timeZone)
                //文本转Date，调用parse(dateText)方法来解析文本转为Date
                calendarDay.time = sdf2.parse(chooseDateBean.title + chooseDateDayBean.text)
                // Each day's Calendar comes from parsing the month title plus the day number with
                // sdf2, then is cut to midnight so that it lines up with calendarToday in
                // comparisons.
                calendarDay.set(Calendar.HOUR_OF_DAY, 0)
                calendarDay.set(Calendar.MINUTE, 0)
                calendarDay.set(Calendar.SECOND, 0)
                calendarDay.set(Calendar.MILLISECOND, 0)
                chooseDateDayBean.calendar = calendarDay
                // Example: if today is the 20th of a 30-day month, 11 days are counted here,
                // leaving 79 for later months.
                if (chooseDateDayBean.calendar!! >= calendarToday) {
                    i++
                }
                dayList.add(chooseDateDayBean)
                // The break leaves only the day loop; the partial month is still added, and the
                // while condition then stops.
                if (i >= 90) {
                    break
                }
            }
            chooseDateBean.dayList = dayList
            list.add(chooseDateBean)
            //给月份+1
            calendar.add(Calendar.MONTH, 1)
        }
    }

    override fun setListener() {

    }

    /**
     * The close icon finishes the screen without sending anything to the receiver.
     */
    fun initTitle() {
        val titleBar = findViewById<View>(R.id.rl_title_bar)
        TitleBarBuilder(titleBar)
            .setTitleText("请选择入住离店日期")
            .setLeftImage(R.mipmap.icon_left_close)
            .setLeftOnClickListener(View.OnClickListener { finish() })
            .build()
    }

}
