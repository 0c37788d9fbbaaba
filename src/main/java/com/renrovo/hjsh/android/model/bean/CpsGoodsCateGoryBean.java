package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * One goods category of the coupon (CPS) goods pages.
 */
public class CpsGoodsCateGoryBean implements Serializable {
    private String categoryId;
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
