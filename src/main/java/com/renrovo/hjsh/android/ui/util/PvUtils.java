/*
 * Reports a page-view point to the server through the API pagePVPoint call. Each overload fills a
 * PagePVPointRequest and URL-encodes its text fields as UTF-8. It then serializes the request with
 * RequestJsonBody and posts it through Http with an observer that only reacts to failure. Calls
 * are fire-and-forget: nothing is returned to the caller and the response body is not read.
 */
package com.renrovo.hjsh.android.ui.util;

import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.PagePVPointRequest;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PvUtils {
    /**
     * pageAddress is URL-encoded before it is set, so a value such as "/a b" is sent as "%2Fa+b".
     * additional and pointType go through unchanged.
     */
    public static void pagePVPoint(String additional,String pointType,String pageAddress){
        PagePVPointRequest request = new PagePVPointRequest();
        request.setAdditional(additional);
        request.setPointType(pointType);
        try {
            request.setPageAddress(URLEncoder.encode(pageAddress, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            request.setPageAddress(pageAddress);
        }
        Http.post(Http.createService(API.class).pagePVPoint(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String status, String message) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork","版本号："+message);
                return super.onFailure(status, message);
            }
            @Override
            public void onSuccess(BaseResponse<NoResponsBean> response) {
                super.onSuccess(response);
            }
        });


    }

    public static void pagePVPoint(String additional,String pointType,String pageAddress,String remark){
        PagePVPointRequest request = new PagePVPointRequest();
        request.setAdditional(additional);
        request.setPointType(pointType);
        try {
            request.setPageAddress(URLEncoder.encode(pageAddress, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            request.setPageAddress(pageAddress);
        }
        try {
            // The null check keeps a missing remark as null, since URLEncoder.encode cannot take a
            // null string. A present remark is encoded the same way as pageAddress.
            request.setRemark(remark == null ? null : URLEncoder.encode(remark, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            request.setRemark(remark);
        }
        Http.post(Http.createService(API.class).pagePVPoint(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String status, String message) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork","版本号："+message);
                return super.onFailure(status, message);
            }
            @Override
            public void onSuccess(BaseResponse<NoResponsBean> response) {
                super.onSuccess(response);
            }
        });
    }
}
