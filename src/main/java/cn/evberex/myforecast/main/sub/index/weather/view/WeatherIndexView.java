/*
 * Declares the screen side of the weather index page. A caller pushes text, forecasts, tips, air
 * quality, warnings and an icon resource into the implementing view through the show and set
 * methods, and reads the location to query through getAddress. It extends ToastCapable, so the
 * same object can also surface toasts.
 */
package cn.evberex.myforecast.main.sub.index.weather.view;

import androidx.annotation.NonNull;

import cn.evberex.myforecast.base.model.ForecastItem;
import cn.evberex.myforecast.base.model.IndexAddress;
import cn.evberex.myforecast.base.model.LifestyleResponse;
import cn.evberex.myforecast.base.model.RainTipResponse;
import cn.evberex.myforecast.base.model.RealWeatherResponse;
import cn.evberex.myforecast.base.model.WarningResponse;
import cn.evberex.myforecast.base.model.WeatherEntity;
import cn.evberex.myforecast.base.model.air.AirLevelStyle;
import cn.evberex.myforecast.base.model.air.AirQualityResponse;

import com.dalnotra.easyuse.base.ToastCapable;

import java.util.List;

/**
 * Description: 天气
 */

public interface WeatherIndexView extends ToastCapable {
    /**
     * true makes the next visibility change refresh the weather.
     */
    void setAutoRefresh(boolean autoRefresh);

    void showTemperature(String temperature);

    /**
     * Implementations must return an address and never null, so callers can use the result without
     * a null check.
     */
    @NonNull
    IndexAddress getAddress();

    void showWeatherType(String type);

    void showMessage(String msg);

    void showTodayForecast(ForecastItem forecast);

    void showTomorrowForecast(ForecastItem forecast);

    /**
     * Receives the whole forecast list as one array in one call, apart from the single today and
     * tomorrow items.
     */
    void showForecastList(ForecastItem[] forecasts);

    void showRainTip(RainTipResponse response);

    // 生活指数
    void showLifestyle(LifestyleResponse response);

    void showHints(List<WeatherEntity.Hint> hints);

    void showAirQuality(AirLevelStyle style, AirQualityResponse response);

    void showRealWeather(RealWeatherResponse index);

    void setWeatherIcon(int iconRes);

    boolean isAdded();

    void showWarning(WarningResponse warningResponse);
}
