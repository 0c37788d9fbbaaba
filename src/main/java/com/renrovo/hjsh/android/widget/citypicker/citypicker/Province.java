/*
 * Serializable three-level region tree: a Province holds Cities, a City holds Areas, and each node
 * has a name and a code. The setters store whatever they are given, including null. Because every
 * level implements Serializable, a whole Province serializes together with its cities and areas.
 */
package com.renrovo.hjsh.android.widget.citypicker.citypicker;

import java.io.Serializable;
import java.util.List;

/**
 * One province of the region tree (merchant/getLevelAllCity), with its cities and their counties:
 * {"name":"广东省","code":"440000","children":[{"name":"广州市","code":"440100",
 * "children":[{"name":"天河区","code":"440106"}]}]}.
 */
public class Province implements Serializable {
    private String name;
    private String code;
    /**
     * Null until setChildren is called; MsCityPicker.toProvinces always sets a non-null list.
     */
    private List<City> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<City> getChildren() {
        return children;
    }

    public void setChildren(List<City> children) {
        this.children = children;
    }

    /**
     * Middle level of the tree; its children are the Areas under this city.
     */
    public static class City implements Serializable {
        private String name;
        private String code;
        /**
         * Follows the same null rule as Province.children.
         */
        private List<Area> children;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public List<Area> getChildren() {
            return children;
        }

        public void setChildren(List<Area> children) {
            this.children = children;
        }
    }

    /**
     * Leaf level, with no children. It must stay Serializable, or serializing a Province that
     * holds Areas would fail.
     */
    public static class Area implements Serializable {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
