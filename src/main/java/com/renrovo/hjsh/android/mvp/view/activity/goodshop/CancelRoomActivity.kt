/*
 * Lets the user cancel a room order. On start it fetches the cancel type for the intent's order
 * number, and the returned code decides whether the departure-date row is shown. The date picker
 * is limited to the check-in and check-out dates from the intent and writes its choice into the
 * date text as yyyy-MM-dd. Submit checks the reason, and the date only while its row is visible,
 * then posts the order number, the encoded reason, the stored cancel-type code and the optional
 * checkout date. afterSaleType links the fetch to submit, so a submit before the fetch succeeds
 * sends an empty type.
 */
package com.renrovo.hjsh.android.mvp.view.activity.goodshop

import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.KeyboardUtils
import com.renrovo.hjsh.android.R
import com.renrovo.hjsh.android.model.api.API
import com.renrovo.hjsh.android.model.bean.NoResponsBean
import com.renrovo.hjsh.android.model.bean.latest.my.order.CancelTypeBean
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder
import com.renrovo.hjsh.android.utils.ToastUtils
import com.renrovo.hjsh.baselibrary.base.BaseActivity
import com.renrovo.hjsh.baselibrary.network.Http
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * 取消订单
 */
class CancelRoomActivity : BaseActivity() {

    /**
     * Used by chooseDate both to parse the intent dates and to format the picked date, so the
     * submitted checkoutDate follows the same pattern as the intent extras.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
    }

    /**
     * Missing extras become empty strings instead of null, and chooseDate parses these values.
     */
    private val checkinDate by lazy { intent.getStringExtra("checkinDate") ?: "" }
    private val checkoutDate by lazy { intent.getStringExtra("checkoutDate") ?: "" }
    /**
     * Set from the cancel-type response code and null until that call succeeds; submit then sends
     * it as an empty string.
     */
    private var afterSaleType: String? = null
    private val tvDate by lazy { findViewById<TextView>(R.id.tv_date) }
    private val etReason by lazy { findViewById<EditText>(R.id.et_reason) }
    private val tvSubmit by lazy { findViewById<TextView>(R.id.tv_submit) }
    private val tvType by lazy { findViewById<TextView>(R.id.tv_type) }
    private val llDate by lazy { findViewById<LinearLayout>(R.id.ll_date) }
    private var calendar: Calendar? = null

    override fun getLayoutId() = R.layout.activity_cancel_room
    override fun init() {
        val rlTitleBar = findViewById<View>(R.id.rl_title_bar)
        TitleBarBuilder(rlTitleBar).setTitleText("取消订单").setLeftImage(R.mipmap.icon_left_close).setLeftOnClickListener {
                finish()
            }.build()
        // The date row's visibility reflects the server's answer only once this request returns.
        getCancelType()
    }

    private fun getCancelType(){
        // The loading dialog is closed in both onSuccess and onFailure, so each new result path
        // must also call LoadDialogUtils.onAfter.
        LoadDialogUtils.initDialog(this)
        Http.get(Http.createService(API::class.java)
            .getCancelType(intent.getStringExtra("orderNo")), object : DefaultResponseObserver<BaseResponse<CancelTypeBean>>() {
                override fun onSuccess(data: BaseResponse<CancelTypeBean>?) {
                    super.onSuccess(data)
                    LoadDialogUtils.onAfter()
                    // With a null body or null data, the dialog closes but afterSaleType and the
                    // views stay as they were.
                    if (data != null && data.data != null){
                        data.data!!.apply {
                            afterSaleType = code
                            // Codes 0 and 1 hide the date row, so submit neither requires nor
                            // sends a checkoutDate. Any other code, null included, shows the row.
                            if (code == "0" || code == "1"){
                                llDate.visibility = View.GONE
                                tvType.text = name ?: ""
                            }else{
                                tvType.text = name ?: ""
                                llDate.visibility = View.VISIBLE
                            }

                        }

                    }
                }

                override fun onFailure(code: String, msg: String): String {
                    LoadDialogUtils.onAfter()
                    ToastUtils.showToast(thisActivity(),msg)
                    return super.onFailure(code, msg)
                }
            })
    }

    override fun setListener() {
        tvDate.setOnClickListener{
            chooseDate()
        }
        tvSubmit.setOnClickListener {
            submit()
        }
    }

    private fun submit(){
        // The reason is checked first, so a missing reason is reported even when the date is also
        // missing.
        if (etReason.text.isBlank()){
            ToastUtils.showToast(thisActivity(),"请填写取消原因")
            return
        }
        // The date is required only while its row is visible, so a hidden row with an empty date
        // passes.
        if (tvDate.text.isBlank() && llDate.visibility == View.VISIBLE){
            ToastUtils.showToast(thisActivity(),"请选择离店日期")
            return
        }
        LoadDialogUtils.initDialog(this)
        val map: HashMap<String,String> = HashMap()
        map["orderNo"] = intent.getStringExtra("orderNo") ?: ""
        // The reason is percent-encoded before it goes into the JSON body, so non-ASCII text is
        // sent in encoded form.
        map["refundReason"] = Uri.encode(etReason.text.toString())
        map["afterSaleType"] = afterSaleType ?: ""
        // The key is added under the same visibility condition as the date check above.
        if (llDate.visibility == View.VISIBLE){
            map["checkoutDate"] = tvDate.text.toString()
        }
        Http.post(Http.createService(API::class.java)
                .roomCancel(RequestJsonBody.getInstance().getRequestForJson(map)),
                object : DefaultResponseObserver<BaseResponse<NoResponsBean>>() {

                    override fun onFailure(code: String, msg: String): String {
                        LoadDialogUtils.onAfter()
                        ToastUtils.showToast(thisActivity(), msg)
                        return super.onFailure(code, msg)
                    }

                    override fun onSuccess(data: BaseResponse<NoResponsBean>?) {
                        super.onSuccess(data)
                        LoadDialogUtils.onAfter()
                        ToastUtils.showToast(thisActivity(), "提交成功")
                        // 延迟一秒后关闭页面
                        tvSubmit.postDelayed({
                           finish()
                        }, 1000L)
                    }
                })
    }
    private fun chooseDate(){
        // Closes the soft keyboard that the reason field may have opened before the picker dialog
        // appears.
        KeyboardUtils.hideSoftInput(thisActivity())
        val startDate = Calendar.getInstance()
        startDate.time = sdf.parse(checkinDate)
        val endDate = Calendar.getInstance()
        endDate.time =  sdf.parse(checkoutDate)

        // The picker offers only the days from check-in to check-out and opens on check-in. The
        // chosen day is formatted into tvDate, which submit sends as checkoutDate.
        TimePickerBuilder(thisActivity()) { date, _ ->
            val cal = Calendar.getInstance()
            cal.time = date
            calendar = cal
            tvDate.text = sdf.format(date)
        }
            .setRangDate(startDate, endDate)
            .setDate(startDate)
            .isDialog(true)
            .build().show()
    }
}
