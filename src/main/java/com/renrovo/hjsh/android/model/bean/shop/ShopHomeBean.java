/*
 * Declares no fields of its own and serves only as the holder of TabBean, an icon and name pair of
 * text values that is Serializable on its own.
 */
package com.renrovo.hjsh.android.model.bean.shop;

import java.io.Serializable;

public class ShopHomeBean implements Serializable {

    public static class TabBean implements Serializable {
        private String icon;
        private String name;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
