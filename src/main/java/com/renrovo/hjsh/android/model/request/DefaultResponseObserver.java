package com.renrovo.hjsh.android.model.request;

import com.renrovo.hjsh.baselibrary.network.response.BaseResponseObserver;

/**
 * 默认的网络响应 Observer：成功时默认什么也不做，失败沿用 BaseResponseObserver 的处理。
 * 页面按需覆写 onSuccess / onFailure（覆写时一般先调用 super）。
 *
 * @param <T> 响应类型（BaseResponse&lt;X&gt;）
 */
public class DefaultResponseObserver<T> extends BaseResponseObserver<T> {

    @Override
    public void onSuccess(T response) {

    }

    @Override
    public String onFailure(String code, String msg) {
        return super.onFailure(code, msg);
    }
}
