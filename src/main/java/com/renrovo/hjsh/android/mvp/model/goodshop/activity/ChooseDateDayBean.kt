package com.renrovo.hjsh.android.mvp.model.goodshop.activity

import java.util.Calendar

/**
 * One cell of the hotel calendar; text and calendar stay null for the blank cells before the 1st.
 */
class ChooseDateDayBean {
    var text: String? = null
    var calendar: Calendar? = null
}
