/*
 * Shows the room details layout only; init and setListener are empty, so no data or listeners are
 * bound.
 */
package com.renrovo.hjsh.android.mvp.view.activity.goodshop

import com.renrovo.hjsh.android.R
import com.renrovo.hjsh.baselibrary.base.BaseActivity

class RoomDetailsActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_room_details
    }

    override fun init() {

    }

    override fun setListener() {

    }

}
