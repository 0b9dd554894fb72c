/*
 * Application base that installs MultiDex, keeps the application context in a static field and
 * runs startup in stages: onPreInit, then onBaseInit, then onMainProcessInit only in the main
 * process. Modules added through registerModule are held in a set and visited during those stages.
 */
package com.dalnotra.easyuse.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.dalnotra.easyuse.util.ActivityUtils;
import com.dalnotra.easyuse.util.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public abstract class BuiApplication extends Application {

    private static final String TAG = "BuiApplication";

    private static Context appContext;

    /**
     * The HashSet drops a module equal to one already registered and visits modules in no set
     * order.
     */
    private final Set<AppLifecycle> moduleInitializers = new HashSet<>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initAppContext(this);
        initApplication(this);
    }

    public final static void initAppContext(Context context) {
        // Only the first call takes effect, so later calls, including the one in onCreate, keep
        // the stored context.
        if (appContext != null) return;
        appContext = context.getApplicationContext();
        ActivityUtils.init(context);
    }

    /**
     * 依次执行初始化，主进程中再执行主进程初始化
     * @param context 当前环境引用
     */
    public void initApplication(Context context) {
        onPreInit();

        onBaseInit();

        // A process is treated as the main one only when its name equals the package name, so
        // secondary processes of the app skip onMainProcessInit.
        if (getPackageName().equals(ActivityUtils.getProcessName(getInstance()))) {
            onMainProcessInit();
        }
    }

    protected void onPreInit() {

    }

    @Deprecated
    protected void onBaseInit() {
        hideHiddenApiWarning();
        for (AppLifecycle appModule : moduleInitializers) {
            appModule.destroy(this);
        }
    }

    /**
     * 禁用启动时的隐藏 API 警告提示（API 28 及以上）
     */
    private void hideHiddenApiWarning() {
        // The reflective write is skipped below API 28; any failure in it is logged and startup
        // continues.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P){
            return;
        }
        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field field = clazz.getDeclaredField("mHiddenApiWarningShown");
            field.setAccessible(true);
            // Setting this flag on the current ActivityThread marks the warning as already shown.
            field.setBoolean(activityThread, true);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    @Deprecated
    protected void onMainProcessInit() {
        for (AppLifecycle appModule : moduleInitializers) {
            appModule.init(this);
        }
    }

    protected void registerModule(@NonNull AppLifecycle module) {
        moduleInitializers.add(module);
    }

    public static final BuiApplication getInstance() {
        // Returns null before initAppContext has run, and the cast fails if the stored application
        // context is not a BuiApplication.
        return (BuiApplication) appContext;
    }
}
