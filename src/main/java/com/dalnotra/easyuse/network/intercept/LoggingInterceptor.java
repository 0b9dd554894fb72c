/*
 * Interceptor that records each request and its response, both to LogUtils and to AppRestarter,
 * under an id derived from the URL. It reads the request body into a separate buffer and passes
 * the request on. It then buffers the response body and reads a clone, so the response handed back
 * still carries its full body.
 */
package com.dalnotra.easyuse.network.intercept;

import androidx.annotation.NonNull;

import com.dalnotra.easyuse.network.monitor.AppRestarter;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.Md5Utils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public class LoggingInterceptor implements Interceptor {

    private static final String TAG = "DisplayerIntercept";

    private final Charset UTF8 = Charset.forName("UTF-8");

    private SimpleDateFormat dateFormat;

    public LoggingInterceptor() {
        this.dateFormat = new SimpleDateFormat("HH:mm:ss");
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {

        // Request部分信息在此处获取
        Request request = chain.request();

        RequestBody requestBody = request.body();
        String requestContent = null;
        if (requestBody != null) {
            Buffer requestBuffer = new Buffer();
            requestBody.writeTo(requestBuffer);

            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                // With no content type the body is read as UTF-8, and a declared type without a
                // charset also yields UTF-8.
                charset = contentType.charset(UTF8);
            }
            requestContent = requestBuffer.readString(charset);
        }

        // request ---------------------------------------------------
        String logId = Md5Utils.md5(request.url().url().toString());
        logRequest(logId, request, requestContent);

        LogUtils.log(TAG, String.format("发送请求\nmethod：%s\nurl：%s\nheaders: %sbody：%s",
                request.method(),
                request.url(),
                request.headers(), requestContent));

        // Timing covers only chain.proceed, not the body reads before and after it.
        long startTime = System.nanoTime();
        // 执行到此处才发送请求
        Response response = chain.proceed(request);
        long tookInMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime);

        // Response部分信息在此处获取

        // response ---------------------------------------------------
        ResponseBody responseBody = response.body();
        String responseBodyContent = null;

        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            // Pulls the whole body into the source's own buffer; reading a clone below leaves that
            // buffer unread, so the caller still receives the complete body.
            source.request(Long.MAX_VALUE);// Buffer the entire body.
            Buffer buffer = source.buffer();

            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                // If the declared charset is unsupported, the stack trace is printed and charset
                // stays UTF-8.
                try {
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            responseBodyContent = buffer.clone()
                    .readString(charset);
        }

        logResponse(logId, response, responseBodyContent);

        // The time is printed followed by a literal s, with code and message run together: a 200
        // OK taking 120 ms shows as 200OK 120s.
        LogUtils.log(TAG, String.format("收到响应 %s%s %ss\n请求url：%s\n请求body：%s\n响应body：%s",
                response.code(),
                response.message(),
                tookInMs,
                response.request()
                        .url(),
                requestContent,
                responseBodyContent));

        return response;
    }

    /**
     * Copies every header name with all its values, so a repeated header keeps each value in its
     * list.
     */
    private void logResponse(String logId, @NonNull Response response, String body) {
        Map<String, List<String>> headerMap = new HashMap<>();

        Set<String> names = response.headers()
                .names();
        for (String name : names) {
            List<String> values = response.headers(name);
            headerMap.put(name, values);
        }

        AppRestarter.recordResponse(logId, response.code(), body, headerMap);
    }

    /**
     * path is the full URL text including its query; query is the decoded query alone, or null
     * when the URL has none.
     */
    private void logRequest(String logId, @NonNull Request request, String body) {
        String method = request.method();
        HttpUrl url = request.url();
        String path = url.url()
                .toString();
        String query = url.query();

        Map<String, List<String>> headerMap = new HashMap<>();
        Set<String> names = request.headers().names();
        for (String name : names) {
            List<String> values = request.headers(name);
            headerMap.put(name, values);
        }

        AppRestarter.recordRequest(logId, method, path, query, body, headerMap);
    }
}
