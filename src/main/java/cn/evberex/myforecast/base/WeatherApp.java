/*
 * Application class. Before initialization it registers the app initializer and then the SDK
 * initializer. It runs the base initialization only outside restricted mode and sets a default
 * image for failed image loads.
 */
package cn.evberex.myforecast.base;

import android.app.Activity;
import android.content.Context;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.activity.CurrentActivityHolder;
import cn.evberex.myforecast.base.init.AppInitializer;
import cn.evberex.myforecast.base.init.SdkInitializer;

import com.dalnotra.easyuse.app.BuiApplication;
import com.dalnotra.easyuse.image.ImageLoader;
import com.dalnotra.easyuse.util.AppInfo;

public class WeatherApp extends BuiApplication {

    public static Activity getCurrentActivity() {
        return CurrentActivityHolder.getCurrentActivity();
    }

    @Override
    public void initApplication(Context context) {
        if (!AppInfo.isRestrictedMode()) {
            super.initApplication(context);
        }
        // Set whether or not restricted mode is on, so image errors get this drawable even when
        // the base initialization was skipped.
        ImageLoader.setErrorRes(R.drawable.ic_default_error);
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        registerModule(new AppInitializer());
        registerModule(new SdkInitializer());
    }
}
