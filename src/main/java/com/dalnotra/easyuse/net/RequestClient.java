/*
 * Sends GET or form POST requests, each carrying the caller's netTag, through the OkHttpClient
 * owned by ActivityTracker. Results come back on the main thread through one Handler. enqueue
 * reads the whole outcome on OkHttp's thread and then posts at most one callback per request.
 */
package com.dalnotra.easyuse.net;

import android.os.Handler;
import android.os.Looper;

import com.dalnotra.easyuse.base.mark.RequestCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 异步网络请求，回调在主线程。请求带上 netTag，ActivityTracker.cancel(netTag) 可取消。
 */
public class RequestClient {
    private static final RequestClient INSTANCE = new RequestClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RequestClient() {
    }

    public static RequestClient getInstance() {
        return INSTANCE;
    }

    public void request(String url, String netTag, RequestCallback callback) {
        enqueue(new Request.Builder().url(url).tag(netTag).build(), callback);
    }

    /**
     * POSTs the params as a form.
     */
    public void request(String url, String netTag, Map<String, String> params, RequestCallback callback) {
        enqueue(new Request.Builder().url(url).tag(netTag).post(ActivityTracker.formBody(params)).build(), callback);
    }

    /**
     * A 2xx response reports its code and body through onSuccess, any other response through
     * onFail; a failed call reports -1 and the exception.
     */
    private void enqueue(Request request, final RequestCallback callback) {
        ActivityTracker.getInstance().client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final boolean ok = response.isSuccessful();
                // The body is read here on OkHttp's thread, so the main thread gets a finished
                // String and never touches the network.
                final String body = response.body().string();
                // Closing after the read frees the connection; the values needed later were copied
                // into finals first.
                response.close();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callback.onSuccess(code, body);
                        } else {
                            callback.onFail(code, body);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A call cancelled through ActivityTracker.cancel also ends here. onFail
                        // with -1 and an IOException therefore covers both network errors and
                        // cancellation.
                        callback.onFail(-1, e);
                    }
                });
            }
        });
    }
}
