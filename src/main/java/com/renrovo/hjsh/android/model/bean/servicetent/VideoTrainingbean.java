/*
 * Holds a list of training videos. Each row has id, name, cover, file, creator and time strings,
 * three doubles for length, played time and progress, and an int count of finished plays.
 */
package com.renrovo.hjsh.android.model.bean.servicetent;

import java.io.Serializable;
import java.util.List;

/**
 * 视频培训列表（HomeAPi.videoList，分页）。duration 与 playDuration 单位为秒，progress 为 0..1 的学习进度。
 */
public class VideoTrainingbean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String id;
        private String name;
        private String cover;
        /**
         * file is a plain string, and nothing here checks that it can be reached.
         */
        private String file;
        private String createBy;
        private String createTime;
        /**
         * Nothing here ties the three doubles together; progress is not computed as playDuration /
         * duration. If a caller divides, a duration of 0.0 gives NaN or Infinity rather than an
         * exception.
         */
        private double duration;
        private double playDuration;
        /**
         * To show a percent, multiply by 100 and round, so 0.333 becomes 33. No clamping is done,
         * so a value above 1 stays above 1.
         */
        private double progress;
        /**
         * This defaults to 0 when never set.
         */
        private int playOverNum;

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

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public double getDuration() {
            return duration;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }

        public double getPlayDuration() {
            return playDuration;
        }

        public void setPlayDuration(double playDuration) {
            this.playDuration = playDuration;
        }

        public double getProgress() {
            return progress;
        }

        public void setProgress(double progress) {
            this.progress = progress;
        }

        public int getPlayOverNum() {
            return playOverNum;
        }

        public void setPlayOverNum(int playOverNum) {
            this.playOverNum = playOverNum;
        }
    }
}
