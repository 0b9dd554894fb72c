/*
 * Retrofit service for the weather backend. Each method sends a GET to the same proxy path and
 * picks the backend operation through the fixed _method (and usually type) query parameters,
 * adding its own parameters. Each returns a Call whose body is wrapped in BaseBean.
 */
package cn.evberex.myforecast.base;

import cn.evberex.myforecast.base.model.HotCityResponse;
import cn.evberex.myforecast.base.model.NewsResponse;
import cn.evberex.myforecast.base.model.YiJiResponse;
import cn.evberex.myforecast.base.model.newapi.WeatherResponse;

import com.dalnotra.easyuse.http.net.response.BaseBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherApi {

    /**
     * Longitude comes first, then latitude; both go as query parameters.
     */
    @GET("/api/weather/proxy?_method=wea-index")
    Call<BaseBean<WeatherResponse>> getWeatherIndex(@Query("longitude") double longitude,
                                                    @Query("latitude") double latitude);

    @GET("/api/weather/proxy?_method=wea-winfos&type=get")
    Call<BaseBean<NewsResponse>> getNewsList(@Query("pageIndex") int index);

    @GET("/api/weather/proxy?_method=wea-simple&type=hotcity")
    Call<BaseBean<HotCityResponse>> getHotCities();

    /**
     * The date string is sent as given, with no formatting applied here.
     */
    @GET("/api/weather/proxy?_method=wea-nongli&type=get")
    Call<BaseBean<YiJiResponse.YiJiItem>> getYiJi(@Query("date") String date);
}
