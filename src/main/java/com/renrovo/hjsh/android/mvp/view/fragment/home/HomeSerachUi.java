/*
 * Sends a request to delete search history of the given type and, on success, empties the given
 * FlowLayout of its record views.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.content.Context;

import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.latest.home.RecordDelRequest;
import com.renrovo.hjsh.android.widget.flowlayout.FlowLayout;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * @description 首页Ui
 */

public class HomeSerachUi {



    /***
     * 删除搜索记录
     * @param string
     * @param searchFlowLike
     */
    public void deleteList(Context mContext, String string, FlowLayout searchFlowLike){
        RecordDelRequest recordDelRequest=new RecordDelRequest();
        // The type string passed by the caller selects which records the server deletes.
        recordDelRequest.setType(string);
        HomeAPi homeAPi = Http.createService(HomeAPi.class);

        DefaultResponseObserver<BaseResponse<NoResponsBean>> defaultResponseObserver = new DefaultResponseObserver<BaseResponse<NoResponsBean>>(){

            @Override
            public String onFailure(String resultCode, String msg) {
                // On failure, the server's message is toasted only when ClickUtils.isFastClick
                // passes. The result of the parent's onFailure is still returned.
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, msg);
                }
                return super.onFailure(resultCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> sendMessageBeanHttpResponse) {
                super.onSuccess(sendMessageBeanHttpResponse);

                // The chips are removed only after the server confirms, so a failed delete leaves
                // the displayed history unchanged.
                searchFlowLike.removeAllViews();

            }
        };
        // The request object is serialized into a JSON body and posted with this observer handling
        // the reply.
        Http.post(homeAPi.recordDel(RequestJsonBody.getInstance().getRequest(recordDelRequest)), defaultResponseObserver);
    }




}
