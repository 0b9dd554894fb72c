package com.dalnotra.easyuse.app;

import android.app.Application;

import androidx.annotation.NonNull;

/** 应用生命周期接口 */
public interface AppLifecycle {
    /** 初始化时调用 */
    void init(@NonNull Application application);

    /** 结束时调用 */
    void destroy(@NonNull Application application);
}
