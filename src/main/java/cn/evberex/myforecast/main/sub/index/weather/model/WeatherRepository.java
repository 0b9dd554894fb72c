package cn.evberex.myforecast.main.sub.index.weather.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evberex.myforecast.base.WeatherApi;
import cn.evberex.myforecast.base.constants.WebUrls;
import cn.evberex.myforecast.base.model.IndexAddress;
import cn.evberex.myforecast.base.model.WeatherEntity;
import cn.evberex.myforecast.base.model.newapi.WeatherResponse;
import cn.evberex.myforecast.resource.WeatherCache;

import com.dalnotra.easyuse.base.AppExecutor;
import com.dalnotra.easyuse.base.BaseModel;
import com.dalnotra.easyuse.base.mark.Callback;
import com.dalnotra.easyuse.base.mark.ResultCallback;
import com.dalnotra.easyuse.http.net.response.BaseBean;
import com.dalnotra.easyuse.network.ApiManager;
import com.dalnotra.easyuse.util.FileUtil;
import com.dalnotra.easyuse.util.LogUtils;

import java.io.File;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Supplies weather for an address from the shared WeatherCache or the network, and keeps the last
 * good cached result in memory as a fallback.
 */
public class WeatherRepository extends BaseModel implements WebUrls {

  private static final String CACHE_DIR_NAME = "wfm_cache";

  /**
   * 缓存的天气数据
   */
  private WeatherEntity cachedWeather = null;
  private final File cacheDir;

  /**
   * The directory is created if absent.
   */
  public WeatherRepository(@NonNull File cacheDir) {
    this.cacheDir = cacheDir;
    FileUtil.ensureDirectory(cacheDir);
  }

  /**
   * Reports only when the cached response converts to an entity. A null entity means the callback
   * is never called, not even onFail.
   */
  public void fetchWeather(@NonNull final IndexAddress address, @NonNull final ResultCallback<WeatherEntity> callback) {
    WeatherCache.getInstance().fetchWeather(address.longitude, address.latitude, new Callback<WeatherResponse>() {

      @Override
      public void onCallback(final WeatherResponse response, Object id) {
        final WeatherEntity entity = toEntity(response);

        if (entity == null) {
          return;
        }

        // Remembered so that a later network load without data can fall back to it.
        cachedWeather = entity;
        callback.onSuccess(0, entity);
      }
    });
  }

  private WeatherEntity toEntity(@Nullable final WeatherResponse response) {
    return WeatherEntity.convert(response);
  }

  public void loadWeather(@NonNull final IndexAddress address,final boolean force, final @NonNull ResultCallback<WeatherEntity> callback) {
    final Call<BaseBean<WeatherResponse>> request = ApiManager
        .getService(WeatherApi.class)
        .getWeatherIndex(address.longitude, address.latitude);
    execute(new AppExecutor.BackgroundTask<WeatherEntity>() {

      @Override
      public WeatherEntity doInBackground() {
        WeatherEntity entity = null;
        try {
          Response<BaseBean<WeatherResponse>> response = request.execute();
          if (response.isSuccessful()) {
            final BaseBean<WeatherResponse> baseBean = response.body();
            // A missing body or a nonzero code yields an entity flagged unsuccessful, carrying the
            // server message or a generic network error text.
            if (baseBean == null || baseBean.code != 0) {
              entity = new WeatherEntity();
              entity.success = false;
              entity.message = baseBean == null ? "网络错误" : baseBean.msg;
            } else {
              entity = toEntity(baseBean.data);
              // Only a code 0 response is written to the shared cache, keyed by longitude and
              // latitude.
              WeatherCache.getInstance().saveWeather(address.longitude, address.latitude, baseBean.data);
            }
          }
        } catch (IOException e) {
          // An IO failure is logged and leaves entity null, which onResult treats like
          // missing data.
          LogUtils.logError(e);
        }
        return entity;
      }
    }, new AppExecutor.UiCallback<WeatherEntity>() {

      @Override
      public void onResult(WeatherEntity entity) {
        // An unsuccessful answer is passed on with the server's message. Any other result without
        // data falls back to the in-memory copy and reports it as success. Failure with code -1 is
        // sent only when there is no copy.
        if (entity == null || entity.success && entity.data == null) {
          if (cachedWeather != null && cachedWeather.data != null) {
            callback.onSuccess(0, cachedWeather);
          } else {
            callback.onFail(-1, "网络加载失败");
          }
          return;
        }
        callback.onSuccess(0, entity);
      }
    });
  }
}
