/*
 * Maps a Throwable from a request into an ApiException whose code groups it as a parse, network or
 * unknown failure, keeping the original exception's message.
 */
package com.dalnotra.easyuse.network.error;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class ErrorHandler {

    /**
     * Unknown error
     */
    public static final int UNKNOWN_ERROR = 1000;
    /**
     * Parse error
     */
    public static final int PARSE_ERROR = 1001;
    /**
     * Network error
     */
    public static final int NETWORK_ERROR = 1002;
    /**
     * HTTP error
     */
    public static final int HTTP_ERROR = 1003;

    /**
     * Checks run in order. For example, a SocketTimeoutException gives code 1002 with its own
     * message, an IllegalStateException gives 1000, and null gives 1000 with an empty message. The
     * message is null when the source exception had none.
     */
    public static ApiException handleException(Throwable e) {
        if (e == null) {
            return new ApiException(UNKNOWN_ERROR, "");
        }

        if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {// 解析错误

            return new ApiException(PARSE_ERROR, e.getMessage());
        } else if (e instanceof ConnectException) {// 网络错误

            return new ApiException(NETWORK_ERROR, e.getMessage());

        } else if (e instanceof UnknownHostException
                || e instanceof SocketTimeoutException) {
            // 连接断开，无法连接到服务器等
            return new ApiException(NETWORK_ERROR, e.getMessage());

        } else {// 未知错误

            return new ApiException(UNKNOWN_ERROR, e.getMessage());
        }
    }
}
