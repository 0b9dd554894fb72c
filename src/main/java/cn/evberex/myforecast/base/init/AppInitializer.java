/*
 * Implements both app lifecycle callbacks. init sets up crash handling, the SDK hub, user data,
 * the loading image, current-activity tracking, map privacy consent and the browser route handler.
 * destroy sets runtime flags, turns logging off, starts the analytics SDKs and registers the
 * activity routes.
 */
package cn.evberex.myforecast.base.init;

import android.app.Application;

import cn.evberex.myforecast.BuildConfig;
import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.activity.CurrentActivityHolder;
import cn.evberex.myforecast.base.browser.BrowserRouter;
import cn.evberex.myforecast.base.init.sdk.ActivityRouter;
import cn.evberex.myforecast.base.init.sdk.AnalyticsInit;
import cn.evberex.myforecast.base.init.sdk.PrivacyInit;
import cn.evberex.myforecast.sdk.SdkHub;

import com.amap.api.location.AMapLocationClient;
import com.dalnotra.easyuse.app.AppLifecycle;
import com.dalnotra.easyuse.crash.CrashHandler;
import com.dalnotra.easyuse.router.Router;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.RuntimeFlags;
import com.dalnotra.easyuse.widget.status.StatusImages;

/**
 * 用于统一初始化各种工具类或BaseApp
 */
public class AppInitializer implements AppLifecycle {

    @Override
    public void init(Application application) {
        CrashHandler.getInstance().init(application);
        SdkHub.getInstance().init(application);
        // The test-environment flag is whatever LogUtils.isLogEnabled returns at this moment.
        PrivacyInit.initUserData(application, LogUtils.isLogEnabled());
        // status-layout
        StatusImages.loadingImageRes = R.drawable.app_progress_loading;
        // Activity lifecycle callbacks only fire for events after registration, so
        // CurrentActivityHolder sees only activities created from here on.
        application.registerActivityLifecycleCallbacks(new CurrentActivityHolder());
        //地图SDK的隐私政策
        AMapLocationClient.updatePrivacyShow(application, true, true);
        AMapLocationClient.updatePrivacyAgree(application, true);

        // 浏览器
        Router.getInstance().addHandler(new BrowserRouter());

    }

    @Override
    public void destroy(Application application) {
        // for runtime-flags
        RuntimeFlags.setFlags(false, BuildConfig.RUNTIME_FLAG);
        // 关闭Log
        LogUtils.setLogEnabled(false);
        // 初始化统计SDK
        AnalyticsInit.initSdks(application);
        // 路由表
        ActivityRouter.registerRoutes(application);

    }
}
