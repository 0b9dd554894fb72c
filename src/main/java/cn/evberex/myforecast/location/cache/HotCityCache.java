/*
 * Supplies the hot-city list for the city picker, trying a locally cached copy first, then the
 * network hot-city endpoint, then the bundled hotCities.json asset, and marks each entry the user
 * has already saved. Saved addresses read through AddressCache fill cities and selectedCityKeys,
 * and markSelectedCities sets isSelected from those keys on whichever list is returned. addCity
 * appends to cities and saves that whole list through the parent. Each result here reaches the
 * caller through ResultCallback.onSuccess with code 0.
 */
package cn.evberex.myforecast.location.cache;

import androidx.annotation.NonNull;

import cn.evberex.myforecast.base.WeatherApi;
import cn.evberex.myforecast.base.model.HotCityResponse;
import cn.evberex.myforecast.base.model.IndexAddress;
import cn.evberex.myforecast.main.sub.index.data.AddressCache;

import com.dalnotra.easyuse.base.AppExecutor;
import com.dalnotra.easyuse.base.mark.RequestCallback;
import com.dalnotra.easyuse.base.mark.ResultCallback;
import com.dalnotra.easyuse.http.net.response.BaseBean;
import com.dalnotra.easyuse.network.ApiManager;
import com.dalnotra.easyuse.util.AssetUtils;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HotCityCache extends AddressCache {

    private static final String HOT_CITY_KEY = "hotcity";

    /**
     * The user's saved addresses as read from the parent cache, plus any appended by addCity;
     * addCity saves this whole list.
     */
    private final List<IndexAddress> cities = new ArrayList<>();
    /**
     * The cityKey of each saved address, used to set isSelected and by containsCityKey.
     */
    private Set<String> selectedCityKeys = new HashSet<>();

    public HotCityCache(@NonNull File cacheFile) {
        super(cacheFile);
    }

    /**
     * Reads on a background thread and reports on the UI thread; a null result, whether from a
     * cache miss, an empty list or a caught exception, hands over to fetchHotCities.
     */
    private void loadCachedCities(@NonNull final ResultCallback<List<IndexAddress>> callback) {
        execute(new AppExecutor.BackgroundTask<List<IndexAddress>>() {
            @Override
            public List<IndexAddress> doInBackground() {
                try {
                    // Saved addresses are read only while the key set is empty, so once keys
                    // exist, later loads reuse cities and the keys as they are.
                    if (CollectionUtils.isEmpty(selectedCityKeys)) {
                        List<IndexAddress> addresses = readAddresses();
                        if (!CollectionUtils.isEmpty(addresses)) {
                            cities.addAll(addresses);
                            for (IndexAddress city : cities) {
                                selectedCityKeys.add(city.cityKey);
                            }
                        }
                    }

                    // An empty or absent cached list falls through to return null, which starts
                    // the network request.
                    List<IndexAddress> data = readCacheList(HOT_CITY_KEY, IndexAddress.class);
                    markSelectedCities(data);
                    if (!CollectionUtils.isEmpty(data)) {
                        return data;
                    }
                } catch (Exception e) {
                    LogUtils.debug(e);
                }
                return null;
            }
        }, new AppExecutor.UiCallback<List<IndexAddress>>() {
            @Override
            public void onResult(List<IndexAddress> r) {
                if (r == null) {
                    fetchHotCities(callback);
                } else {
                    callback.onSuccess(0, r);
                }
            }
        });
    }

    /**
     * Any unsuccessful HTTP status, a missing body or data, an empty hotcities list, or a
     * transport failure falls back to the bundled asset.
     */
    private void fetchHotCities(@NonNull final ResultCallback<List<IndexAddress>> callback) {
        Call<BaseBean<HotCityResponse>> hotCities = ApiManager.getService(WeatherApi.class).getHotCities();
        hotCities.enqueue(new Callback<BaseBean<HotCityResponse>>() {
            @Override
            public void onResponse(Call<BaseBean<HotCityResponse>> call, Response<BaseBean<HotCityResponse>> response) {

                if (response.isSuccessful()) {
                    BaseBean<HotCityResponse> bean = response.body();
                    if (bean != null && bean.data != null && !CollectionUtils.isEmpty(bean.data.hotcities)) {
                        List<IndexAddress> hotcities = bean.data.hotcities;

                        // The network result is cached under HOT_CITY_KEY so the next load can skip
                        // the request.
                        saveCache(HOT_CITY_KEY, hotcities);

                        markSelectedCities(hotcities);

                        callback.onSuccess(0, hotcities);
                        return;
                    }
                }
                loadAssetCities(callback);
            }

            @Override
            public void onFailure(Call<BaseBean<HotCityResponse>> call, Throwable t) {
                loadAssetCities(callback);
            }
        });
    }

    public boolean containsCityKey(String cityKey) {
        return selectedCityKeys.contains(cityKey);
    }

    private void loadAssetCities(@NonNull final ResultCallback<List<IndexAddress>> callback) {
        execute(new AppExecutor.BackgroundTask<List<IndexAddress>>() {
            @Override
            public List<IndexAddress> doInBackground() {
                String hotCities = AssetUtils.readAsString("hotCities.json");
                LogUtils.debug("====cityAddModel", hotCities);
                Gson gson = new Gson();
                // The anonymous TypeToken keeps the generic element type, which Gson needs in
                // order to build IndexAddress objects rather than maps.
                List<IndexAddress> hotCityList = gson.fromJson(hotCities, new TypeToken<List<IndexAddress>>() {
                }.getType());

                markSelectedCities(hotCityList);
                return hotCityList;
            }
        }, new AppExecutor.UiCallback<List<IndexAddress>>() {
            @Override
            public void onResult(List<IndexAddress> r) {
                callback.onSuccess(0, r);
            }
        });
    }

    /**
     * A null callback is ignored, because every load path ends by calling it.
     */
    public void loadCities(@NonNull ResultCallback<List<IndexAddress>> callback) {
        if (callback == null) {
            return;
        }

        loadCachedCities(callback);
    }

    private void markSelectedCities(List<IndexAddress> hotcities) {
        if (!CollectionUtils.isEmpty(selectedCityKeys, hotcities)) {
            for (IndexAddress address : hotcities) {
                address.city = address.name;
                address.isSelected = selectedCityKeys.contains(address.cityKey);
            }
        }
    }

    /**
     * No duplicate check is made, so callers decide whether to consult containsCityKey first.
     */
    public void addCity(IndexAddress address, RequestCallback callback) {
        cities.add(address);
        saveAddresses(cities, callback);
    }
}
