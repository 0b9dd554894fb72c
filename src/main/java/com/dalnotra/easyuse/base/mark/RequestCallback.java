/*
 * Reports a request's outcome as an int code and an untyped ext value, on success and on failure.
 * RequestClient passes the body string, or -1 with the exception.
 */
package com.dalnotra.easyuse.base.mark;

/**
 * 请求结果回调，ext 为返回内容
 */
public interface RequestCallback {
    void onSuccess(int code, Object ext);

    void onFail(int code, Object ext);
}
