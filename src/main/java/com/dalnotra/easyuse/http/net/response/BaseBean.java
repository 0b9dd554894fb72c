/*
 * Generic response envelope holding request ids, a numeric status code (0 means success to
 * ResponseTransformer), a message, a typed payload and extra JSON.
 */
package com.dalnotra.easyuse.http.net.response;

import androidx.annotation.Keep;

import com.google.gson.JsonObject;

import java.io.Serializable;

@Keep
public class BaseBean<T> implements Serializable {
    public String requestId;
    public String subRequestId;
    public int code;
    public String msg;
    public T data;

    public JsonObject ext;
}
