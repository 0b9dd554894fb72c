package com.dalnotra.easyuse.network;

import h.c0;

public interface ClientConfigurer {

    /**
     * Receives the builder after the fixed timeouts and interceptors are set.
     */
    void configure(c0.a builder);
}
