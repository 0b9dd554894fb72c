/*
 * Builds one process-wide Retrofit instance and hands out cached service proxies from it.
 * initRetrofit sets up an OkHttp client with fixed timeouts, SignInterceptor, an optional
 * LoggingInterceptor and any caller changes. It then builds a Retrofit with Gson conversion,
 * RxJava2 call adapters and main-thread callbacks. getService builds that instance on demand if no
 * init ran first, and creates each service class once.
 */
package com.dalnotra.easyuse.network;

import android.os.Handler;
import android.os.Looper;

import com.dalnotra.easyuse.network.intercept.LoggingInterceptor;
import com.dalnotra.easyuse.network.intercept.SignInterceptor;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class RetrofitClient {

    /**
     * Default base URL for init() when the system property is unset, and the only URL
     * initWithCallback uses.
     */
    private static final String BASE_URL = "https://service.example";

    // 超时时长
    private static final int CONNECT_TIMEOUT_SECONDS = 10;
    private static final int READ_TIMEOUT_SECONDS = 30;
    private static final int WRITE_TIMEOUT_SECONDS = 30;

    private static OkHttpClient.Builder okHttpBuilder;
    private static Retrofit retrofit;

    /**
     * Keyed by service interface; a proxy is stored on its first lookup and reused for every later
     * one.
     */
    private static Map<Class, Object> serviceCache = new HashMap<>();

    public static <T> T getService(Class<T> serviceClass) {
        // A cached proxy is returned before retrofit is checked, so lookups of classes already
        // seen never trigger init.
        if (serviceCache.get(serviceClass) != null) {
            return (T) serviceCache.get(serviceClass);
        }
        // With no earlier init, the "weather.base.url" system property (else BASE_URL) is used
        // without logging; an earlier ApiManager.init call wins because retrofit is then set.
        if (retrofit == null) {
            init();
        }

        T service = retrofit.create(serviceClass);
        serviceCache.put(serviceClass, service);
        return service;
    }

    /** 初始化 */
    public static void init() {
        initRetrofit(System.getProperty("weather.base.url", BASE_URL), false, null);
    }
    public static void initWithCallback(boolean logging, ClientConfigurer configurer) {
        // Unlike init(), this ignores the weather.base.url system property.
        initRetrofit(BASE_URL, logging, configurer);
    }

    public static void initRetrofit(String baseUrl, boolean logging, ClientConfigurer configurer) {
        // Makes setup happen once: a later call with another URL, logging flag or configurer keeps
        // the first client.
        if (retrofit != null) {
            return;
        }

        // OkHttp
        okHttpBuilder = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new SignInterceptor());
        if (logging) {
            // Added after SignInterceptor, so it runs later in the chain and logs the request with
            // the sign and common headers already set.
            okHttpBuilder.addInterceptor(new LoggingInterceptor());
        }
        if (configurer != null) {
            // Runs after the built-in interceptors are added, so interceptors added here run after
            // them, while timeouts set here replace the defaults above.
            configurer.configure(okHttpBuilder);
        }

        // Retrofit
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .client(okHttpBuilder.build())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // Callbacks on the main thread, whatever VM Retrofit detects.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post);

        // retrofit
        retrofit = retrofitBuilder.build();
    }
}
