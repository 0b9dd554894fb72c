/*
 * Hook for adding settings to the OkHttp builder just before it is built.
 */
package com.dalnotra.easyuse.network;

import okhttp3.OkHttpClient;

public interface ClientConfigurer {

    void configure(OkHttpClient.Builder builder);
}
