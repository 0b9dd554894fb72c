/*
 * Works like a request callback, except that success carries a typed value while failure keeps an
 * untyped ext.
 */
package com.dalnotra.easyuse.base.mark;

/**
 * 带类型的成功/失败回调
 */
public interface ResultCallback<T> {
    void onSuccess(int code, T data);

    void onFail(int code, Object ext);
}
