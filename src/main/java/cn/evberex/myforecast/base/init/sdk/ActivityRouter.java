/*
 * Binds each RouteKeys path to its activity class in the shared Router, so screens can be opened
 * by a path string. AnalyticsInit's push click handler opens screens this way, using a message's
 * custom field.
 */
package cn.evberex.myforecast.base.init.sdk;

import android.app.Application;

import cn.evberex.myforecast.about.AboutActivity;
import cn.evberex.myforecast.air.AirDetailActivity;
import cn.evberex.myforecast.base.constants.RouteKeys;
import cn.evberex.myforecast.introduce.CityIntroduceDetailActivity;
import cn.evberex.myforecast.lifedetail.LifeDetailActivity;
import cn.evberex.myforecast.location.CityAddActivity;
import cn.evberex.myforecast.location.CityManagerActivity;
import cn.evberex.myforecast.main.MainActivity;
import cn.evberex.myforecast.news.WeatherNewsActivity;
import cn.evberex.myforecast.raindetail.RainDetailActivity;
import cn.evberex.myforecast.weatherdetail.WeatherDetailActivity;
import cn.evberex.myforecast.zhihu.ZhihuActivity;

import com.dalnotra.easyuse.router.Router;

public final class ActivityRouter {
    /**
     * The private constructor blocks instances, leaving only the static method.
     */
    private ActivityRouter() {
    }

    /**
     * The application argument is not used by the body. Each call registers all eleven paths once,
     * and the effect of repeated calls is up to Router.
     */
    public static void registerRoutes(Application application) {
        Router.getInstance().register(RouteKeys.mainPath, MainActivity.class);
        Router.getInstance().register(RouteKeys.cityManagerPath, CityManagerActivity.class);
        Router.getInstance().register(RouteKeys.cityAddPath, CityAddActivity.class);
        Router.getInstance().register(RouteKeys.zhihuPath, ZhihuActivity.class);
        Router.getInstance().register(RouteKeys.aboutPath, AboutActivity.class);
        Router.getInstance().register(RouteKeys.newsPath, WeatherNewsActivity.class);
        Router.getInstance().register(RouteKeys.introducePath, CityIntroduceDetailActivity.class);
        Router.getInstance().register(RouteKeys.rainPath, RainDetailActivity.class);
        Router.getInstance().register(RouteKeys.lifePath, LifeDetailActivity.class);
        Router.getInstance().register(RouteKeys.airPath, AirDetailActivity.class);
        Router.getInstance().register(RouteKeys.weatherPath, WeatherDetailActivity.class);
    }
}
