/*
 * Declares the Retrofit call that fetches one indexed page of ZhihuResponse data, wrapped in
 * BaseBean, through the weather proxy.
 */
package cn.evberex.sharedbiz.api

import cn.evberex.sharedbiz.weather.bean.ZhihuResponse
import com.dalnotra.easyuse.http.net.response.BaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ZhihuService {

    @GET("/api/weather/proxy?_method=wea-zhihu&type=get")
    fun fetchPage(
        @Query("pageIndex") pageIndex: Int
    ): Call<BaseBean<ZhihuResponse>>
}
