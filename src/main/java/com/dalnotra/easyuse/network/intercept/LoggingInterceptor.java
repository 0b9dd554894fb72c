package com.dalnotra.easyuse.network.intercept;

import androidx.annotation.NonNull;

import com.dalnotra.easyuse.network.monitor.AppRestarter;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.Md5Utils;

import h.a0;
import h.f0;
import h.g0;
import h.h0;
import h.i0;
import h.y;
import h.z;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Records each request and response through AppRestarter and writes both to the log under a shared
 * logId.
 */
public class LoggingInterceptor implements z {

    private static final String TAG = "DisplayerIntercept";

    private final Charset UTF8 = Charset.forName("UTF-8");

    private SimpleDateFormat dateFormat;

    public LoggingInterceptor() {
        super();
        this.dateFormat = new SimpleDateFormat("HH:mm:ss");
    }

    @NonNull
    @Override
    public h0 a(@NonNull z.a chain) throws IOException {

        // Request部分信息在此处获取
        f0 request = chain.request();

        // The request body is written into a separate Buffer for logging; the request passed on is
        // the same object.
        g0 requestBody = request.f();
        String requestContent = null;
        if (requestBody != null) {
            Buffer requestBuffer = new Buffer();
            requestBody.a(requestBuffer);

            Charset charset = UTF8;
            a0 contentType = requestBody.b();
            if (contentType != null) {
                charset = contentType.a(UTF8);
            }
            requestContent = requestBuffer.readString(charset);
        }

        // request ---------------------------------------------------
        String logId = Md5Utils.md5(request.n().N().toString());
        logRequest(logId, request, requestContent);

        LogUtils.log(TAG, String.format("发送请求\nmethod：%s\nurl：%s\nheaders: %sbody：%s",
                request.k(),
                request.n(),
                request.i(), requestContent));

        // Timing covers only chain.a, not the body reads before and after it.
        long startTime = System.nanoTime();
        // 执行到此处才发送请求
        h0 response = chain.a(request);
        long tookInMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime);

        // Response部分信息在此处获取

        // response ---------------------------------------------------
        i0 responseBody = response.v();
        String responseBodyContent = null;

        if (responseBody != null) {
            BufferedSource source = responseBody.n();
            source.request(Long.MAX_VALUE);// Buffer the entire body.
            Buffer buffer = source.buffer();

            Charset charset = UTF8;
            a0 contentType = responseBody.m();
            if (contentType != null) {
                try {
                    charset = contentType.a(UTF8);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            // Reads from a clone so the original buffer keeps its bytes for whoever reads the
            // response body later.
            responseBodyContent = buffer.clone()
                    .readString(charset);
        }

        // Recording happens before the response is returned, so every body is buffered whole even
        // if the caller never reads it.
        logResponse(logId, response, responseBodyContent);

        LogUtils.log(TAG, String.format("收到响应 %s%s %ss\n请求url：%s\n请求body：%s\n响应body：%s",
                response.z(),
                response.F(),
                tookInMs,
                response.L()
                        .n(),
                requestContent,
                responseBodyContent));

        return response;
    }

    private void logResponse(String logId, @NonNull h0 response, String body) {
        Map<String, List<String>> headerMap = new HashMap<>();

        // Names come from a Set, so each header name is stored once with all its values in one
        // list.
        Set<String> names = response.C()
                .d();
        for (String name : names) {
            List<String> values = response.c(name);
            headerMap.put(name, values);
        }

        AppRestarter.recordResponse(logId, response.z(), body, headerMap);
    }

    private void logRequest(String logId, @NonNull f0 request, String body) {
        String method = request.k();
        y url = request.n();
        String path = url.N()
                .toString();
        String query = url.query();

        Map<String, List<String>> headerMap = new HashMap<>();
        // Same as for responses: one entry per header name, holding every value for it.
        Set<String> names = request.i().d();
        for (String name : names) {
            List<String> values = request.b(name);
            headerMap.put(name, values);
        }

        AppRestarter.recordRequest(logId, method, path, query, body, headerMap);
    }
}
