package com.dalnotra.easyuse.network;

import com.dalnotra.easyuse.network.intercept.LoggingInterceptor;
import com.dalnotra.easyuse.network.intercept.SignInterceptor;

import d.c.a.a.a.g_2;

import h.c0;

import j.t;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

class RetrofitClient {

    private static final String BASE_URL = "https://service.example";

    // 超时时长
    private static final int CONNECT_TIMEOUT_SECONDS = 10;
    private static final int READ_TIMEOUT_SECONDS = 30;
    private static final int WRITE_TIMEOUT_SECONDS = 30;

    private static c0.a okHttpBuilder;
    private static t retrofit;

    /**
     * Entries are never removed, and because retrofit is set only once, a cached instance stays
     * valid.
     */
    private static Map<Class, Object> serviceCache = new HashMap<>();

    /**
     * Returns the cached instance for this class if present, otherwise creates one and caches it
     * for all later calls.
     */
    public static <T> T getService(Class<T> serviceClass) {
        if (serviceCache.get(serviceClass) != null) {
            return (T) serviceCache.get(serviceClass);
        }
        // With no earlier init, the default BASE_URL is used without logging; an earlier
        // ApiManager.init call wins because retrofit is then set.
        if (retrofit == null) {
            init();
        }

        T service = retrofit.a(serviceClass);
        serviceCache.put(serviceClass, service);
        return service;
    }

    /** 初始化 */
    public static void init() {
        initRetrofit(BASE_URL, false, null);
    }
    public static void initWithCallback(boolean logging, ClientConfigurer configurer) {
        initRetrofit(BASE_URL, logging, configurer);
    }

    public static void initRetrofit(String baseUrl, boolean logging, ClientConfigurer configurer) {
        // Only the first initialisation counts; later calls, even with another URL, logging flag
        // or configurer, change nothing.
        if (retrofit != null) {
            return;
        }

        // OkHttp
        okHttpBuilder = new c0.a()
                .b(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .e(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .d(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .a(new SignInterceptor());
        if (logging) {
            okHttpBuilder.a(new LoggingInterceptor());
        }
        // Runs last, after the timeouts, SignInterceptor and the optional LoggingInterceptor have
        // been added.
        if (configurer != null) {
            configurer.configure(okHttpBuilder);
        }

        // Retrofit
        t.b retrofitBuilder = new t.b()
                .a(okHttpBuilder.a())
                .a(baseUrl)
                .a(j.w.a.a.a())
                .a(g_2.a());

        // retrofit
        retrofit = retrofitBuilder.a();
    }
}
