/*
 * Paging plus a wallet type, all as strings with no defaults. The class does not restrict
 * walletType to any set of values, so whatever text is set goes out unchanged.
 */
package com.renrovo.hjsh.android.model.request.my;

import java.io.Serializable;

public class WalletBaseRequest implements Serializable {
    private String page;
    private String pageSize;
    private String walletType;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getWalletType() {
        return walletType;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }
}
