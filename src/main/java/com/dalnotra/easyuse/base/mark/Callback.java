/*
 * Has one method, which takes a typed result and an untyped tag.
 */
package com.dalnotra.easyuse.base.mark;

/**
 * 单一结果回调，tag 为调用方附带的标识，可为 null
 */
public interface Callback<T> {
    void onCallback(T data, Object tag);
}
