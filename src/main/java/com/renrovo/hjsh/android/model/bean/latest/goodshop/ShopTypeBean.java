/*
 * Holds two lists side by side, one of entries with code, name and icon and one of entries with
 * code and icon, each typed by a nested class below. Getters return the stored list itself and
 * setters replace it, so edits to a returned list change this bean; both lists are null until set.
 */
package com.renrovo.hjsh.android.model.bean.latest.goodshop;

import java.io.Serializable;
import java.util.List;

/**
 * Merchant categories and recommended vouchers.
 */
public class ShopTypeBean implements Serializable {
    /**
     * TypeListBean here resolves to the nested class, which shadows the same-named top-level class
     * of this package.
     */
    private List<TypeListBean> typeList;
    private List<VoucherListBean> voucherList;

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<TypeListBean> typeList) {
        this.typeList = typeList;
    }

    public List<VoucherListBean> getVoucherList() {
        return voucherList;
    }

    public void setVoucherList(List<VoucherListBean> voucherList) {
        this.voucherList = voucherList;
    }

    /**
     * Kept Serializable because serializing a ShopTypeBean also writes each list element.
     */
    public static class TypeListBean implements Serializable {
        private String code;
        private String name;
        private String icon;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * Holds a code and an icon but no name.
     */
    public static class VoucherListBean implements Serializable {
        private String code;
        private String icon;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
