/*
 * Wraps a list of course rows typed as CourseListbean from the sy package, instead of declaring
 * its own row class.
 */
package com.renrovo.hjsh.android.model.bean.servicetent;

import com.renrovo.hjsh.android.model.bean.sy.CourseListbean;
import java.io.Serializable;
import java.util.List;

/**
 * 技能培训课程（selectSkillTrainList，分页）。
 */
public class SelectSkillTrainListBean implements Serializable {

    private List<CourseListbean> list;

    public List<CourseListbean> getList() {
        return list;
    }

    public void setList(List<CourseListbean> list) {
        this.list = list;
    }
}
