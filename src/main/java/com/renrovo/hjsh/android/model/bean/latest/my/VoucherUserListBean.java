/*
 * Holds one page of CouponListBean entries together with a flag telling whether another page
 * follows; it has only plain accessors and no logic.
 */
package com.renrovo.hjsh.android.model.bean.latest.my;

import com.renrovo.hjsh.android.model.bean.CouponListBean;
import java.io.Serializable;
import java.util.List;

public class VoucherUserListBean implements Serializable {
    /**
     * Primitive, so it reads false until set; a flag never filled in looks the same as an explicit
     * last page.
     */
    private boolean hasNextPage;
    private List<CouponListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<CouponListBean> getList() {
        return list;
    }

    public void setList(List<CouponListBean> list) {
        this.list = list;
    }
}
