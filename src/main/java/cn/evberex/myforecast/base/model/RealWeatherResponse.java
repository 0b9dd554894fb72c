/*
 * Holds a current-weather snapshot, either mapped by fastjson from a response or built from a
 * single ForecastItem day. Numeric readings stay as strings. cloudDesc and describeTemperature
 * bucket cloud and fl into Chinese phrases, and getWeatherBrief joins those phrases with the raw
 * values into one line.
 */
package cn.evberex.myforecast.base.model;

import cn.evberex.myforecast.resource.AirQualityUtil;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalnotra.easyuse.base.mark.BuiEntity;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ParseUtils;

public class RealWeatherResponse implements BuiEntity {

    @JSONField(name = "cond_txt")
    public String condTxt;
    public int aqi;
    public String date;
    @JSONField(name = "wind_spd")
    public String windSpd;
    public String voice;
    public String vis;
    public String tmp;
    public String sunset;
    public String sunrise;
    public String pres;
    public String cloud;
    @JSONField(name = "wind_sc")
    public String windSc;
    public String pcpn;
    @JSONField(name = "wind_dir")
    public String windDir;
    public String fl;
    public String hum;

    public RealWeatherResponse() {
    }

    /**
     * Buckets cloud cover into below 10, 10 to 49, and 50 or more, so 30 gives the middle phrase.
     * Empty text is returned only when an exception is caught.
     */
    public String cloudDesc() {
        try {
            int c = ParseUtils.toInt(cloud);
            if (c < 10) {
                return "万里无云 ";
            } else if (c < 50) {
                return "多云 ";
            } else {
                return "浓云密布";
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return "";
    }


    /**
     * Splits fl at -10, 10, 25 and 30, with each bound falling into the warmer band. So -10 reads
     * as the second band and 25 as the fourth.
     */
    private String describeTemperature() {
        try {
            int t = ParseUtils.toInt(fl);
            if (t < -10) {
                return "非常冷 ";
            } else if (t < 10) {
                return "有点冷 ";
            } else if (t < 25) {
                return "舒适 ";
            } else if (t < 30) {
                return "有点热 ";
            } else {
                return "非常热 ";
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return "";
    }

    /**
     * Fields are concatenated directly, so a null condTxt, fl or cloud prints as null.
     */
    public String getWeatherBrief() {

        return condTxt + " 体感 " + fl + "℃ " + describeTemperature() +
                " 云量 " + cloud + " " + cloudDesc();

    }

    /**
     * Copies one forecast day. tmp becomes low~high, for example 12~20, and cloud is stored as its
     * decimal text.
     */
    public RealWeatherResponse(ForecastItem item) {
        this.date = item.ymd;
        this.condTxt = item.type;
        this.hum = item.hum;
        this.pres = item.pres;
        this.tmp = item.low + "~" + item.high;
        this.vis = item.vis;
        this.aqi = item.aqi;
        this.windDir = item.fx;
        this.windSc = item.fl;
        this.sunrise = item.sunrise;
        this.sunset = item.sunset;
        this.cloud = item.cloud + "";

        // voice is a spoken-style sentence combining the weekday label, condition, temperature
        // range, wind speed, humidity and pressure, followed by the air quality label
        // AirQualityUtil gives for the day's aqi.
        this.voice = "好运天气提醒您：" + item.getWeekDesc() + "，天气" + item.type + ",最低气温" + item.low + "，最高气温"
                + item.high + "，风速" + item.windSpd + "，相对湿度" + item.hum + "，气压"
                + item.pres + ",空气质量" + AirQualityUtil.buildAirQuality(item.aqi).label;

    }
}
