/*
 * Sets up remote config with auto update, the analytics wrapper tagged with the market channel,
 * push registration with a click handler, Huawei push, and WeChat share settings, all in one
 * initSdks call. The push callbacks only log their outcomes. A notification's custom action opens
 * MainActivity and then the route path carried in the message.
 */
package cn.evberex.myforecast.base.init.sdk;

import android.app.Application;
import android.content.Context;

import cn.evberex.myforecast.main.MainActivity;

import com.dalnotra.easyuse.analytics.Analytics;
import com.dalnotra.easyuse.analytics.config.AnalyticsConfig;
import com.dalnotra.easyuse.router.Router;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.MarketUtils;
import com.umeng.cconfig.RemoteConfigSettings;
import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import org.android.agoo.huawei.HuaWeiRegister;

public class AnalyticsInit {
    private static final String TAG = "StatisticsInit";
    private static final String weixinAppId = "";//微信开放平台申请的AppId
    private static final String weixinAppSecret = "";//微信开放平台申请的APP Secret

    public static void initSdks(Application application) {
        UMRemoteConfig mRemoteConfig = UMRemoteConfig.getInstance();
        mRemoteConfig.setConfigSettings(new RemoteConfigSettings.Builder()
                .setAutoUpdateModeEnabled(true)
                .build());

        Analytics.init(application, new AnalyticsConfig.Builder()
                .setUserId("")
                .setChannel(MarketUtils.getChannel())
                .setTag("")
                .build());

        // push
        PushAgent mPushAgent = PushAgent.getInstance(application);
        //注册推送服务
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                LogUtils.info(TAG, "注册成功：deviceToken：-------->  " + deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
                // The code and the message are concatenated with no separator between them.
                LogUtils.error(TAG,  "" + code + "" + message);
            }
        });

        //通知自定义行为的回调
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler(){
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // MainActivity is opened on every custom-action click, before the path from
                // msg.custom is handed to Router.
                Router.getInstance().open(context, MainActivity.class);
                String routePath = msg.custom;
                Router.getInstance().open(context, routePath);
            }
        });

        HuaWeiRegister.register(application);
        // umeng-share
        initShare(application);
    }

    private static void initShare(Context context) {
        // weixin
        PlatformConfig.setWeixin(weixinAppId, weixinAppSecret);
        // The authority is derived from the package name, so package a.b gives a.b.fileprovider.
        // It has to match the FileProvider authority declared for the app.
        PlatformConfig.setWXFileProvider(context.getPackageName() + ".fileprovider");
    }
}
