/*
 * Holds air-quality figures as strings next to an int code; pub_time maps to pubTime.
 * WeatherEntity.convert fills aqi and the pollutant fields from realtime data.
 */
package cn.evberex.myforecast.base.model.air;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalnotra.easyuse.base.mark.BuiEntity;

/**
 * 空气质量
 */

public class AirQualityResponse implements BuiEntity {

    public int code;
    public String aqi;
    public String co;
    public String no2;
    public String o3;
    public String pm10;
    public String pm25;
    public String qlty;
    public String so2;
    public String main;
    @JSONField(name = "pub_time")
    public String pubTime;
}
