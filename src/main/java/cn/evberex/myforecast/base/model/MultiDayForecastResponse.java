/*
 * Response holding a status code and the daily_forecast array of ForecastItem days, mapped by
 * fastjson.
 */
package cn.evberex.myforecast.base.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalnotra.easyuse.base.mark.BuiEntity;

public class MultiDayForecastResponse implements BuiEntity {


    public int code;


    @JSONField(name = "daily_forecast")
    public ForecastItem[] dailyForecast;

}
