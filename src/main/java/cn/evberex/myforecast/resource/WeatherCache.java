/*
 * Caches weather responses as JSON, keyed by coordinates. saveWeather turns a WeatherResponse into
 * JSON with Gson and stores it through BaseModel's saveCache. fetchWeather reads the same key with
 * readCache, parses it back and delivers the result, or null, through a UI callback. Both pass
 * their work to BaseModel.execute, and the single instance is created on the first getInstance
 * call.
 */
package cn.evberex.myforecast.resource;

import cn.evberex.myforecast.base.model.newapi.WeatherResponse;

import com.dalnotra.easyuse.base.AppExecutor;
import com.dalnotra.easyuse.base.BaseModel;
import com.dalnotra.easyuse.base.mark.Callback;
import com.dalnotra.easyuse.util.ActivityUtils;
import com.dalnotra.easyuse.util.FileUtil;
import com.dalnotra.easyuse.util.LogUtils;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;

public class WeatherCache extends BaseModel{
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Field initializers run before the constructor body, so cacheDir is set when ensureDirectory
     * runs; the app context must already be available.
     */
    private File cacheDir = new File(ActivityUtils.getContext().getCacheDir(), "");

    public static WeatherCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private WeatherCache() {
        FileUtil.ensureDirectory(cacheDir);
    }

    private String buildCacheKey(double lon, double lat) {
        // Dots become dashes, so lon 116.4 and lat 39.9 give a key ending in 116-4-39-9; save and
        // fetch must use identical doubles to reach the same entry.
        return "" + String.valueOf(lon).replace(".", "-") + "-" + String.valueOf(lat).replace(".", "-");
    }

    public void saveWeather(final double lon, final double lat, final WeatherResponse response) {
        execute(new Runnable() {
            @Override
            public void run() {
                String weather = new Gson().toJson(response);
                saveCache(buildCacheKey(lon, lat), weather);
            }
        });
    }

    public void fetchWeather(final double lon, final double lat, final Callback<WeatherResponse> callback) {
        execute(new AppExecutor.BackgroundTask<WeatherResponse>() {
            @Override
            public WeatherResponse doInBackground() {
                try {
                    String cacheId = buildCacheKey(lon, lat);
                    // With readCache's null default, a miss passes null to Gson, which returns
                    // null for null input.
                    String weather = readCache(cacheId, null);
                    return new Gson().fromJson(weather, WeatherResponse.class);
                } catch (Exception e) {
                    // Any failure, such as malformed JSON, is logged and reported as a null result
                    // rather than thrown.
                    LogUtils.log(e);
                }
                return null;
            }
        }, new AppExecutor.UiCallback<WeatherResponse>() {
            @Override
            public void onResult(WeatherResponse res) {
                // A null callback is allowed; the result is then dropped.
                if (callback != null) {
                    callback.onCallback(res, null);
                }
            }
        });
    }

    /**
     * The holder class loads only on the first getInstance call, and class initialization ensures
     * the instance is created once even with concurrent callers.
     */
    static class InstanceHolder {
        private static final WeatherCache INSTANCE = new WeatherCache();
    }


}
