/*
 * The outer class has no fields of its own; it only nests KmBean, a serializable holder of one
 * name string.
 */
package com.renrovo.hjsh.android.model.bean.latest.home;

import java.io.Serializable;

public class FltrateBean implements Serializable {

    public static class KmBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
