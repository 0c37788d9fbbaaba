/*
 * Holds one page of a paged result: the items, whether another page follows, and a total. The
 * primitive fields read false and 0 when never set, while list stays null, so a caller must tell
 * an unset list from an empty one.
 */
package com.renrovo.hjsh.android.model.bean.latest.goodshop;

import java.io.Serializable;
import java.util.List;

/**
 * One page of vouchers.
 */
public class VoucherList implements Serializable {
    private boolean hasNextPage;
    private int total;
    private List<VoucherRecommendBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<VoucherRecommendBean> getList() {
        return list;
    }

    public void setList(List<VoucherRecommendBean> list) {
        this.list = list;
    }
}
