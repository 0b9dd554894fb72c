/*
 * A single instance owns one OkHttpClient. request and get build a form POST or a plain GET, run
 * it on the calling thread and return the body text. cancel walks the client's dispatcher lists
 * and matches each call's request tag. formBody also builds RequestClient's POST bodies.
 */
package com.dalnotra.easyuse.net;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 同步网络请求。client 与 RequestClient 共用，cancel(tag) 取消带该 tag 的请求。
 */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    final OkHttpClient client = new OkHttpClient();

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /**
     * POSTs the params as a form and returns the response body.
     */
    public String request(String url, Map<String, String> params) throws IOException {
        return execute(new Request.Builder().url(url).post(formBody(params)).build());
    }

    public String get(String url) throws IOException {
        return execute(new Request.Builder().url(url).build());
    }

    public static void cancel(String tag) {
        for (Call call : INSTANCE.client.dispatcher().queuedCalls()) {
            // tag must not be null, because equals is called on it. A call whose request has
            // another tag is left running.
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : INSTANCE.client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    static FormBody formBody(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    private String execute(Request request) throws IOException {
        // The response is closed once the body has been read. Any status code returns its body, so
        // a 404 page comes back as text rather than as an exception.
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        }
    }
}
