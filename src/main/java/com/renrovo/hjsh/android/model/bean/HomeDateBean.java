package com.renrovo.hjsh.android.model.bean;

import com.renrovo.hjsh.android.model.bean.latest.home.HomeDataBean;
import java.io.Serializable;

public class HomeDateBean implements Serializable {
    private HomeDataBean data;

    public HomeDataBean getData() {
        return data;
    }

    public void setData(HomeDataBean data) {
        this.data = data;
    }
}
