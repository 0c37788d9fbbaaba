package com.renrovo.hjsh.android.mvp.view.fragment.home;

import java.io.Serializable;
import java.util.List;

/**
 * Wonderful videos of the recommend page.
 */
public class VideoHome implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int total;
        private List<VideoItem> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<VideoItem> getList() {
            return list;
        }

        public void setList(List<VideoItem> list) {
            this.list = list;
        }
    }

    public static class VideoItem implements Serializable {
        private String id;
        private String name;
        private String cover;
        private String file;
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
