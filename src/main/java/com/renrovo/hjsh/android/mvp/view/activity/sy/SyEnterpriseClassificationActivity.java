/*
 * Fetches the entrance list for the enterprise-category screen and hands it to
 * SoldierHomeActivityRecycler.initMerListItem. That helper renders the list into this activity,
 * using this activity and its context. No loading dialog is shown while the request runs.
 */
package com.renrovo.hjsh.android.mvp.view.activity.sy;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.home.ServicesBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.fragment.home.SoldierHomeActivityRecycler;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;

import java.util.List;

public class SyEnterpriseClassificationActivity extends BaseActivity {

    private LRecyclerView lr_bj;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_sy_ep_cf;
    }

    @Override
    protected void init() {
        TitleUtils.initTitle(this, "拥军企业分类");
        homebj();
    }

    @Override
    protected void setListener() {

    }


    public void homebj() {
        Http.post(Http.createService(HomeAPi.class).allEntrance(), new DefaultResponseObserver<BaseResponse<List<ServicesBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ServicesBean>> baseResponse) {
                super.onSuccess(baseResponse);
                // A new helper is made on each success. It is passed null first and 5 last, and it
                // does all the rendering; this class keeps no reference to it.
                SoldierHomeActivityRecycler soldierHomeActivityRecycler = new SoldierHomeActivityRecycler();
                List<ServicesBean> content = baseResponse.getData();
                soldierHomeActivityRecycler.initMerListItem(null, content, SyEnterpriseClassificationActivity.this, mContext, 5);

            }

            @Override
            public String onFailure(String code, String msg) {
                // Failure only defers to the base observer; the screen keeps its title with no
                // content.
                ClickUtils.isFastClick();
                return super.onFailure(code, msg);
            }
        });
    }
}
