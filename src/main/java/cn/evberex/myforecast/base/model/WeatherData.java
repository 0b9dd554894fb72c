/*
 * Aggregates current readings as strings, the air quality response, the forecast days and a
 * weather type, with no behaviour of its own.
 */
package cn.evberex.myforecast.base.model;

import cn.evberex.myforecast.base.model.air.AirQualityResponse;

import com.dalnotra.easyuse.base.mark.BuiEntity;

public class WeatherData implements BuiEntity {


    public String pm25;
    public String shidu;
    public String wendu;

    public AirQualityResponse airResp;
    public ForecastItem[] forecast;
    public String type;

}
