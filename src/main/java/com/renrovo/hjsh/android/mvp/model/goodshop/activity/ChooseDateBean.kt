/*
 * Holds a titled, nullable list of day entries; both fields start null.
 */
package com.renrovo.hjsh.android.mvp.model.goodshop.activity

class ChooseDateBean {
    var title: String? = null
    var dayList: MutableList<ChooseDateDayBean>? = null
}
