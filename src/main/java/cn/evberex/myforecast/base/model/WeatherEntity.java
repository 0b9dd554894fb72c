/*
 * Turns a WeatherResponse into the flat WeatherEntity model. The static convert method is the
 * entry point: it keeps the raw response and builds a spoken two-day summary through
 * buildBriefVoice. It wraps that summary in hints, then fills WeatherData with current readings,
 * one ForecastItem per daily skycon entry and realtime air figures. When realtime data exists it
 * also fills a RealWeatherResponse. Numbers become strings along the way: WeatherIcons turns sky
 * codes into text, and WindUtils turns angle and speed into a direction and a level.
 */
package cn.evberex.myforecast.base.model;

import cn.evberex.myforecast.base.model.air.AirQualityResponse;
import cn.evberex.myforecast.base.model.newapi.WeatherResponse;
import cn.evberex.myforecast.base.model.newapi.WeatherResponse.DailyForecast;
import cn.evberex.myforecast.base.model.newapi.WeatherResponse.RealtimeData;
import cn.evberex.myforecast.resource.DateUtil;
import cn.evberex.myforecast.resource.WeatherIcons;
import cn.evberex.myforecast.resource.WindUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalnotra.easyuse.base.mark.BuiEntity;
import com.dalnotra.easyuse.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 天气模型：WeatherEntity
 */
public class WeatherEntity implements BuiEntity {

    public boolean success = true;//true表示成功，false表示出错
    /**
     * convert never sets this, so it stays null on converted entities.
     */
    public String message;

    /**
     * The response passed to convert, kept as given.
     */
    public WeatherResponse origin;

    /**
     * The two-day summary from buildBriefVoice, also reused as the second hint.
     */
    public String voice;
    /**
     * Null unless the response carried realtime data.
     */
    public RealWeatherResponse realWeatherResponse;

    /**
     * Reads index 0 (today) and index 1 (tomorrow) of the daily skycon, temperature and wind
     * lists. The int casts cut temperatures toward zero, so 25.8 becomes 25 and -3.7 becomes -3.
     * Any exception, such as a list with fewer than two entries or a null daily, is caught: text
     * appended before the failure stays in the builder, and forecastKeypoint is added after it.
     */
    private static String buildBriefVoice(WeatherResponse origin) {
        StringBuilder voice = new StringBuilder();
        voice.append("好运天气提醒您：");
        WeatherResponse.DailyForecast daily = origin.daily;
        try {
            voice.append("【今天】");
            voice.append(WeatherIcons.getTextFromCode(daily.skycon.get(0).value));
            voice.append("，");
            voice.append((int) daily.temperature.get(0).min);
            voice.append("~");
            voice.append((int) daily.temperature.get(0).max);
            voice.append("摄氏度，");
            voice.append(WindUtils.getWindDirection(daily.wind.get(0).avg.direction));
            voice.append("风");
            voice.append(WindUtils.getWindLevel(daily.wind.get(0).avg.speed));
            voice.append("级；");
            voice.append("【明天】");
            voice.append(WeatherIcons.getTextFromCode(daily.skycon.get(1).value));
            voice.append("，");
            voice.append((int) daily.temperature.get(1).min);
            voice.append("~");
            voice.append((int) daily.temperature.get(1).max);
            voice.append("摄氏度，");
            voice.append(WindUtils.getWindDirection(daily.wind.get(1).avg.direction));
            voice.append("风");
            voice.append(WindUtils.getWindLevel(daily.wind.get(1).avg.speed));
            voice.append("级。");
        } catch (Exception e) {
            LogUtils.error("#getBriefVoice", e);
            voice.append(origin.forecastKeypoint);
        }
        return voice.toString();
    }

    /**
     * Returns null for null input. Otherwise it returns a new entity whose success keeps its
     * default of true, with each section below filled only from the parts of the response that are
     * present.
     */
    public static WeatherEntity convert(WeatherResponse origin) {
        if (origin == null) {
            return null;
        }
        WeatherEntity entity = new WeatherEntity();
        entity.origin = origin;
        entity.voice = buildBriefVoice(origin);

        // Two hints, both with an empty url: a fixed reminder first, then the same text as voice.
        entity.hints = new ArrayList<>();
        entity.hints.add(new Hint("关注天气变化，谨防感冒", ""));
        entity.hints.add(new Hint(entity.voice, ""));

        entity.data = new WeatherData();

        // Current readings are set only when realtime exists; without realtime air quality, pm25
        // becomes the empty string.
        if (origin.realtime != null) {
            // 容错
            entity.data.pm25 = origin.realtime.airQuality != null ? ("" + origin.realtime.airQuality.pm25) : "";
            entity.data.shidu = origin.realtime.humidity + "%";
            entity.data.wendu = "" + (int) origin.realtime.temperature;
            // 当前天气状况
            entity.data.type = WeatherIcons.getTextFromCode(origin.realtime.skycon);
        }

        // forecast
        if (origin.daily != null && origin.daily.skycon != null && origin.daily.skycon.size() > 0) {
            // The array length follows skycon. The temperature, astro, wind and aqi lists are read
            // with the same index i and are not null-checked as lists, so each must hold at least
            // as many entries as skycon.
            entity.data.forecast = new ForecastItem[origin.daily.skycon.size()];

            for (int i = 0; i < entity.data.forecast.length; i++) {
                ForecastItem item = new ForecastItem();
                // 温度
                DailyForecast.TemperatureEntry temperature = origin.daily.temperature.get(i);
                if (temperature != null) {
                    item.high = "" + (int) temperature.max;
                    item.low = "" + (int) temperature.min;
                    item.ymd = temperature.date;
                    // Keeps only the text before the first T, so a date-time value is reduced to
                    // its date part.
                    int index = item.ymd.indexOf("T");
                    item.ymd = item.ymd.substring(0, index);
                }

                // 日出、日落
                DailyForecast.AstroEntry astro = origin.daily.astro.get(i);
                if (astro != null) {
                    item.sunrise = astro.sunrise.time;
                    item.sunset = astro.sunset.time;
                }

                // 风向、风角度、风力
                DailyForecast.WindEntry wind = origin.daily.wind.get(i);
                if (wind != null) {
                    // 风向角度
                    item.windDeg = "" + wind.avg.direction;
                    // 风速
                    item.windSpd = "" + wind.avg.speed;
                    item.fx = WindUtils.getWindDirection(wind.avg.direction) + "风";
                    // 风力等级
                    item.fl = "" + WindUtils.getWindLevel(wind.avg.speed);
                }

                // 天气白天/夜晚的类型
                DailyForecast.SkyconEntry skycon = origin.daily.skycon.get(i);
                if (skycon != null) {
                    item.type = WeatherIcons.getTextFromCode(skycon.value);
                    // The night type defaults to the day type and is replaced below when
                    // skycon20h32h has an entry for this day.
                    item.typeNight = item.type;
                }
                // 天气夜晚的类型
                List<DailyForecast.SkyconEntry> skycon20h32h = origin.daily.skycon20h32h;
                if (skycon20h32h != null) {
                    DailyForecast.SkyconEntry item20h32h = skycon20h32h.get(i);
                    if (item20h32h != null) {
                        item.typeNight = WeatherIcons.getTextFromCode(item20h32h.value);
                    }
                }

                // 湿度
                List<DailyForecast.HumidityEntry> humidity = origin.daily.humidity;
                if (humidity != null) {
                    DailyForecast.HumidityEntry item_humidity = humidity.get(i);
                    if (item_humidity != null) {
                        // The average is scaled by 100 and printed with two decimals, so 0.653
                        // becomes "65.30".
                        item.hum = String.format("%.2f", item_humidity.avg * 100.0);
                    }
                }
                // 气压
                List<DailyForecast.PressureEntry> pressure = origin.daily.pressure;
                if (pressure != null) {
                    DailyForecast.PressureEntry item_pressure = pressure.get(i);
                    if (item_pressure != null) {
                        item.pres = String.format("%.2f", item_pressure.avg);
                    }
                }

                // 能见度
                List<DailyForecast.VisibilityEntry> visibility = origin.daily.visibility;
                if (visibility != null) {
                    DailyForecast.VisibilityEntry item_visibility = visibility.get(i);
                    if (item_visibility != null) {
                        item.vis = String.format("%.2f", item_visibility.avg);
                    }
                }

                // aqi指数
                DailyForecast.AirQuality air_quality = origin.daily.airQuality;
                if (air_quality != null) {
                    DailyForecast.AirQuality.AqiEntry aqiEntry = air_quality.aqi.get(i);
                    if (aqiEntry != null) {
                        // Takes the chn field of the day's average AQI, cut to an int.
                        item.aqi = (int) aqiEntry.avg.chn;
                    }
                }

                // 云
                List<DailyForecast.AirQuality.Pm25Entry> cloudrate = origin.daily.cloudrate;
                if (cloudrate != null) {
                    DailyForecast.AirQuality.Pm25Entry item_cloudrate = cloudrate.get(i);
                    if (item_cloudrate != null) {
                        item.cloud = (int) item_cloudrate.avg;
                    }
                }

                // Every slot is filled, even when all of its source entries were null, in which
                // case the item keeps only its defaults.
                entity.data.forecast[i] = item;
            }
        }

        // air_quality
        entity.data.airResp = new AirQualityResponse();
        // airResp is always created, so when there is no realtime air quality its fields all stay
        // null.
        RealtimeData.RealtimeAirQuality realtime_quality = origin.realtime != null ? origin.realtime.airQuality : null;
        if (realtime_quality != null) {
            entity.data.airResp.aqi = "" + (int) realtime_quality.aqi.chn;
            entity.data.airResp.co = "" + (int) realtime_quality.co;
            entity.data.airResp.pm10 = "" + (int) realtime_quality.pm10;
            entity.data.airResp.pm25 = "" + (int) realtime_quality.pm25;
            entity.data.airResp.no2 = "" + (int) realtime_quality.no2;
            entity.data.airResp.so2 = "" + (int) realtime_quality.so2;
            entity.data.airResp.o3 = "" + (int) realtime_quality.o3;
        }

        // Without realtime data this block is skipped and realWeatherResponse stays null.
        if (origin.realtime != null) {
            entity.realWeatherResponse = new RealWeatherResponse();
            entity.realWeatherResponse.cloud = origin.realtime.cloudrate + "";
            entity.realWeatherResponse.condTxt = WeatherIcons.getTextFromCode(origin.realtime.skycon);
            // The date comes from DateUtil's current day, not from the response.
            entity.realWeatherResponse.date = DateUtil.getTodayString();
            entity.realWeatherResponse.fl = (int) (origin.realtime.apparentTemperature) + "";
            entity.realWeatherResponse.hum = String.format("%.2f", origin.realtime.humidity * 100.0);
            // pcpn is set only when local precipitation exists and otherwise stays null.
            if (origin.realtime.precipitation != null && origin.realtime.precipitation.local != null) {
                entity.realWeatherResponse.pcpn = String.format("%.2f", origin.realtime.precipitation.local.intensity);
            }
            entity.realWeatherResponse.pres = String.format("%.2f", origin.realtime.pressure);
            entity.realWeatherResponse.tmp = (int) (origin.realtime.temperature) + "";
            entity.realWeatherResponse.vis = String.format("%.2f", origin.realtime.visibility);
            // The sentence reuses the already formatted fields, so humidity appears as, for
            // example, 65.30 with no unit, and pressure appears with two decimals.
            entity.realWeatherResponse.voice = "偶的天气预报提醒您：今天天气" + entity.realWeatherResponse.condTxt +
                    ",当前气温" + entity.realWeatherResponse.tmp +
                    "，体感温度" + entity.realWeatherResponse.fl +
                    "，相对湿度" + entity.realWeatherResponse.hum +
                    "，气压" + entity.realWeatherResponse.pres;
        }

        return entity;
    }

    /**
     * fastjson reads and writes this list under the key hints_V2.
     */
    @JSONField(name = "hints_V2")
    public List<Hint> hints;

    public static class Hint implements BuiEntity {
        /**
         * Maps to the JSON key content.
         */
        @JSONField(name = "content")
        public String text;
        public String url;

        public Hint(String text, String url) {
            this.text = text;
            this.url = url;
        }
    }

    /**
     * Always created by convert, so it is non-null on any entity convert returns.
     */
    public WeatherData data;

}
