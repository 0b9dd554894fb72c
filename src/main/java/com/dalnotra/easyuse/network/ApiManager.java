/*
 * Static facade over RetrofitClient for setup and service lookup. Only the first call that reaches
 * initRetrofit builds the client; any later init, whatever its arguments, returns without changing
 * it.
 */
package com.dalnotra.easyuse.network;

public class ApiManager {

    private ApiManager() {
    }

    public static void init(String baseUrl) {
        RetrofitClient.initRetrofit(baseUrl, false, null);
    }
    public static void init(String baseUrl, boolean logging, ClientConfigurer configurer) {
        RetrofitClient.initRetrofit(baseUrl, logging, configurer);
    }
    public static void init(boolean logging, ClientConfigurer configurer) {
        RetrofitClient.initWithCallback(logging, configurer);
    }

    public static <T> T getService(Class<T> clazz) {
        return RetrofitClient.getService(clazz);
    }
}
