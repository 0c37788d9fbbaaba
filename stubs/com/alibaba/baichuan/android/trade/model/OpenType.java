// Stand-in for the Alibaba Baichuan trade SDK (not served here): how a Taobao page is to be opened.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto,
    Native,
    H5
}
