/*
 * Fetches the photos of the merchant whose id arrives in the intent under "merchantId" and shows
 * them through a ShopPictureAdapter. init sets up the title bar and the adapter, then loadData
 * shows a loading dialog and asks RequestService for the photos. On success the JSON is parsed
 * into a ListStringBean, and when its code is "0" each URL is wrapped in an ImgsBean before being
 * handed to the adapter.
 */
package com.renrovo.hjsh.android.mvp.view.activity.goodshop

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.renrovo.hjsh.android.R
import com.renrovo.hjsh.android.model.bean.latest.goodshop.MerchantDetailBean
import com.renrovo.hjsh.android.model.bean.shop.ListStringBean
import com.renrovo.hjsh.android.mvp.view.adapter.ShopPictureAdapter
import com.renrovo.hjsh.android.ok.RequestService
import com.renrovo.hjsh.android.ok.ResultCallback
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder
import com.renrovo.hjsh.baselibrary.base.BaseActivity
import com.renrovo.hjsh.baselibrary.network.GsonUtils
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils

import okhttp3.Call

class ImageListActivity : BaseActivity() {

    private val rvList by lazy { findViewById<RecyclerView>(R.id.rv_list)!! }
    /**
     * Read lazily on its first use in loadData; it is null if the caller left it out.
     */
    private val merchantId by lazy {
        intent.getStringExtra("merchantId")
    }

    private val adapter by lazy {
        ShopPictureAdapter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_image_list
    }

    override fun init() {
        val titleBar = findViewById<View>(R.id.rl_title_bar)
        TitleBarBuilder(titleBar)
            .setTitleText("更多图片")
            .setLeftImage(R.mipmap.icon_left_close)
            .setLeftOnClickListener(View.OnClickListener { finish() })
            .build()
        rvList.adapter = adapter
        loadData()
    }

    override fun setListener() {

    }

    private fun loadData() {
        LoadDialogUtils.initDialog(this)
        RequestService(this)
            .getHotelPhoto(merchantId, object :
                ResultCallback<Any>() {
                // Both callbacks dismiss the loading dialog first; any parse or binding exception
                // is printed and the list stays as it was.
                override fun requestSuccess(call: Call, response: String) {
                    try {
                        LoadDialogUtils.onAfter()
                        val listStringBean = GsonUtils.json2bean(
                            response,
                            ListStringBean::class.java
                        )
                        if ("0" == listStringBean.code) {
                            // A null or empty data list, like any code other than "0", leaves the
                            // adapter untouched.
                            if (!listStringBean.data.isNullOrEmpty()) {
                                val bs = mutableListOf<MerchantDetailBean.ImgsBean>()
                                // Wraps each URL string in the image bean type that the picture
                                // adapter takes.
                                for (i in listStringBean.data) {
                                    val imgsBean = MerchantDetailBean.ImgsBean()
                                    imgsBean.imgUrl = i
                                    bs.add(imgsBean)
                                }
                                adapter.setDataList(bs)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Failure only dismisses the dialog; nothing is shown to the user.
                override fun requestFailure(call: Call, response: String) {
                    LoadDialogUtils.onAfter()
                }
            })
    }


}
