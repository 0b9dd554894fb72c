/*
 * Loads weather for the view's current address and pushes it into the view. refresh reads the
 * address and, on the first call in the process, also asks the repository for cached weather. It
 * then always starts a network load. Both paths end in applyWeather, which updates the shared
 * address, posts addressUpdated on change and fills each section of the view. Every callback
 * checks view.isAdded first, so results that arrive after the fragment is detached are dropped.
 */
package cn.evberex.myforecast.main.sub.index.weather.presenter;

import androidx.annotation.NonNull;

import cn.evberex.myforecast.base.event.EventCodes;
import cn.evberex.myforecast.base.model.ForecastItem;
import cn.evberex.myforecast.base.model.IndexAddress;
import cn.evberex.myforecast.base.model.LifestyleResponse;
import cn.evberex.myforecast.base.model.RainTipResponse;
import cn.evberex.myforecast.base.model.RealWeatherResponse;
import cn.evberex.myforecast.base.model.WarningResponse;
import cn.evberex.myforecast.base.model.WeatherData;
import cn.evberex.myforecast.base.model.WeatherEntity;
import cn.evberex.myforecast.base.model.air.AirLevelStyle;
import cn.evberex.myforecast.base.model.air.AirQualityResponse;
import cn.evberex.myforecast.main.sub.index.weather.model.WeatherRepository;
import cn.evberex.myforecast.main.sub.index.weather.view.WeatherIndexView;
import cn.evberex.myforecast.resource.AirQualityUtil;
import cn.evberex.myforecast.resource.DateUtil;
import cn.evberex.myforecast.resource.WeatherIcons;

import com.dalnotra.easyuse.base.AppExecutor;
import com.dalnotra.easyuse.base.mark.ResultCallback;
import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.util.ParseUtils;

public class WeatherPresenter extends AppExecutor {

  private final WeatherRepository repository;
  private final WeatherIndexView view;
  /**
   * Static, so the cached load runs only on the first refresh across all presenter instances in
   * the process, not once per screen.
   */
  private static boolean firstLoad = true;

  public WeatherPresenter(WeatherIndexView view) {
    this.view = view;
    this.repository = new WeatherRepository(view.getContext().getCacheDir());
  }

  public void refresh(final boolean force) {
    final IndexAddress address = view.getAddress();
    // The cache request is issued before the network request, so cached data can fill the screen
    // while loading shows, and a later network result then replaces it.
    if (firstLoad) {
      firstLoad = false;
      loadCachedWeather(address);
    }
    loadFromNetwork(force, address);
  }

  private void loadCachedWeather(final IndexAddress address) {
    repository.fetchWeather(address, new ResultCallback<WeatherEntity>() {
      @Override
      public void onSuccess(int tag, WeatherEntity data) {
        if (!view.isAdded()) return;
        // Cached data that is missing, unsuccessful or empty is ignored without a message, and the
        // network load does the reporting.
        if (data == null || !data.success || data.data == null) {
          return;
        }
        applyWeather(data, address);
        view.hideLoading();
      }

      @Override
      public void onFail(int tag, Object res) {

      }
    });
  }

  private void loadFromNetwork(final boolean force, final IndexAddress address) {
    view.showLoading();
    repository.loadWeather(address, force, new ResultCallback<WeatherEntity>() {
      @Override
      public void onSuccess(int tag, WeatherEntity data) {
        if (!view.isAdded()) return;
        view.hideLoading();
        if (!data.success) {
          view.showError(data.message);
          return;
        }
        applyWeather(data, address);
      }

      @Override
      public void onFail(int tag, Object res) {
        if (!view.isAdded()) return;
        view.hideLoading();
        // Only a forced refresh shows the failure text. A non-forced refresh fails quietly and
        // only hides the loading indicator.
        if (!force) return;
        view.showError((String) res);
      }
    });
  }

  /**
   * Copies the new type and temperature onto the shared address object. It posts addressUpdated when
   * either value changed, then fills the view.
   */
  private void applyWeather(@NonNull WeatherEntity data, IndexAddress address) {
    if (data.data == null) {
      return;
    }
    view.setAutoRefresh(false);
    // The previous values are captured as strings before they are overwritten. A null field
    // becomes the text null, so a first load with no earlier values counts as a change.
    String temp = "" + address.weatherTemperature;
    String type = "" + address.weatherType;
    WeatherData weatherData = data.data;
    address.weatherType = weatherData.type;
    address.weatherTemperature = weatherData.wendu;
    address.airAqi = ParseUtils.toInt(weatherData.airResp.aqi);
    // For example, a previous temperature of 25 with type Sunny, against new values 25 and Cloudy,
    // posts the event, since either difference is enough.
    if (!temp.equals(data.data.wendu) || !type.equals(data.data.type)) {
      // notify listeners that the weather of this address has changed
      EventApi.postMessage(new EventApi.EventMessage(EventCodes.addressUpdated, address));
    }
    view.showTemperature(data.data.wendu);
    view.showWeatherType(data.data.type);
    view.setWeatherIcon(WeatherIcons.getWeatherIconRes(data.data.type, DateUtil.isNight()));

    AirQualityResponse airResp = data.data.airResp;
    if (airResp != null) {
      AirLevelStyle quality = AirQualityUtil.buildAirQuality(ParseUtils.toInt(airResp.aqi));
      view.showAirQuality(quality, data.data.airResp);
    }
    
    ForecastItem[] forecast = data.data.forecast;
    // At least two days are needed. The first goes to showTodayForecast and the second to
    // showTomorrowForecast.
    if (forecast != null && forecast.length >= 2) {
      view.showTodayForecast(forecast[0]);
      view.showTomorrowForecast(data.data.forecast[1]);
      view.showForecastList(data.data.forecast);
    }
    
    view.showMessage(data.voice);

    view.showHints(data.hints);

    RealWeatherResponse response = data.realWeatherResponse;

    if (response != null) {
      view.showRealWeather(response);
    }

    // Warning, lifestyle and rain tip are each converted from data.origin and passed to the view
    // with no null check on the result.
    WarningResponse warning = WarningResponse.convert(data.origin);
    view.showWarning(warning);

    LifestyleResponse lifestyle = LifestyleResponse.convert(data.origin);
    view.showLifestyle(lifestyle);

    RainTipResponse rainTip = RainTipResponse.convert(data.origin);
    view.showRainTip(rainTip);
  }

}
