/*
 * Lifecycle hook whose init starts the mediation ad SDK through AdSdkInitializer, while destroy
 * does nothing.
 */
package cn.evberex.myforecast.base.init;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.evberex.myforecast.base.init.sdk.AdSdkInitializer;

import com.dalnotra.easyuse.app.AppLifecycle;

/**
 * 用于初始化广告SDK
 */
public class SdkInitializer implements AppLifecycle {
    @Override
    public void init(@NonNull Application application) {
        // This call also starts the device-identifier lookup for the OAID.
        AdSdkInitializer.initAdSdk(application);
    }

    @Override
    public void destroy(@NonNull Application application) {

    }
}
