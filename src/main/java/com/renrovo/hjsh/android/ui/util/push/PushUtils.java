/*
 * Reports how a push message was handled back to the server. It fills a PushBackRequest with the
 * message id, feedback code and text, wraps it with RequestJsonBody and posts it through Http to
 * PushApi.feedback. Nothing is returned to the caller, and a failure only hides the shared loading
 * dialog and logs the message before the default observer handling runs.
 */
package com.renrovo.hjsh.android.ui.util.push;

import com.renrovo.hjsh.android.model.api.PushApi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.push.PushBackRequest;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

public class PushUtils {

    /**
     * 推送反馈
     */
    public static void feedback(String msgId, String feedbackCode, String feedbackMsg) {
        PushBackRequest pushBackRequest = new PushBackRequest();
        pushBackRequest.setMsgId(msgId);
        pushBackRequest.setFeedbackCode(feedbackCode);
        pushBackRequest.setFeedbackMsg(feedbackMsg);

        PushApi pushServiceInterface = Http.createService(PushApi.class);
        Http.post(pushServiceInterface.feedback(RequestJsonBody.getInstance().getRequest(pushBackRequest)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String message) {
                // Hides the shared loading dialog and logs the server message, then leaves the
                // rest to DefaultResponseObserver.
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> response) {
                // Success needs no local handling, so it goes straight to the default observer.
                super.onSuccess(response);
            }
        });
    }
}
