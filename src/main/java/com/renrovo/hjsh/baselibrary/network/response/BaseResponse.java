package com.renrovo.hjsh.baselibrary.network.response;

import java.io.Serializable;

/**
 * 服务端统一返回的数据外壳：code、message、data。
 * code 为 {@link com.renrovo.hjsh.baselibrary.network.HttpCode#SUCCESS_CODE}（"0"）时表示成功，
 * 此时 BaseResponseObserver 调用 onSuccess，其余的 code 交给 onFailure。
 *
 * @param <T> data 的类型
 */
public class BaseResponse<T> implements Serializable {

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * True when code equals the success code "0".
     */
    public boolean isSuccess() {
        return "0".equals(code);
    }

    @Override
    public String toString() {
        return "BaseResponse{code='" + code + "', message='" + message + "', data=" + data + '}';
    }
}
