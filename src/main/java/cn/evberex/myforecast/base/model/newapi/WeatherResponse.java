/*
 * Describes the JSON shape of a weather forecast reply as classes with only public fields, which
 * Gson fills through their @SerializedName key mappings; none of them holds any logic. The root
 * holds a server timestamp, a keypoint text and one section each for realtime conditions, daily,
 * hourly and minute-level forecasts, alerts and a lunar-date block. Each section is a static
 * nested class whose own nested classes mirror the deeper JSON objects. Several small shapes are
 * shared across sections, so changing one changes every section that reuses it. A key missing from
 * the JSON leaves its field at the Java default: null for objects, strings and lists, zero for
 * primitives.
 */
package cn.evberex.myforecast.base.model.newapi;

import androidx.annotation.Keep;

import com.dalnotra.easyuse.base.mark.BuiEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class WeatherResponse implements BuiEntity {
    /**
     * The id is fixed, so any copy written through Java serialization reads back only while this
     * number stays the same.
     */
    public static final long serialVersionUID = 1001L;

    @SerializedName("forecast_keypoint")
    public String forecastKeypoint;

    /**
     * When Gson reads a null or missing value it leaves a primitive field untouched, so this float
     * stays 0 and cannot be told apart from a real zero.
     */
    @SerializedName("primary")
    public float primary;

    /**
     * Gson reads a long strictly, so a fractional JSON number such as 1.5 here raises an exception
     * and the whole parse fails.
     */
    @SerializedName("server_time")
    public long serverTime;

    @SerializedName("realtime")
    public RealtimeData realtime;

    @SerializedName("daily")
    public DailyForecast daily;

    @SerializedName("hourly")
    public HourlyData hourly;

    @SerializedName("minutely")
    public MinutelyData minutely;

    @SerializedName("alert")
    public AlertData alert;

    @SerializedName("nongli")
    public NongliInfo nongli;

    /**
     * Numbers here mix double and float fields; Gson narrows a JSON number to the field's type, so
     * a cloudrate of 0.123456789 is stored as roughly 0.12345679.
     */
    public static class RealtimeData {
        @SerializedName("status")
        public String status;

        @SerializedName("temperature")
        public double temperature;

        @SerializedName("humidity")
        public double humidity;

        @SerializedName("cloudrate")
        public float cloudrate;

        @SerializedName("skycon")
        public String skycon;

        @SerializedName("visibility")
        public double visibility;

        @SerializedName("dswrf")
        public double dswrf;

        /**
         * Speed and direction are stored exactly as they arrive; nothing in this class converts
         * units.
         */
        @SerializedName("wind")
        public RealtimeWind wind;

        @SerializedName("pressure")
        public double pressure;

        @SerializedName("apparent_temperature")
        public double apparentTemperature;

        @SerializedName("precipitation")
        public RealtimePrecipitation precipitation;

        @SerializedName("air_quality")
        public RealtimeAirQuality airQuality;

        @SerializedName("life_index")
        public RealtimeLifeIndex lifeIndex;

        public static class RealtimeWind {
            @SerializedName("speed")
            public double speed;

            @SerializedName("direction")
            public double direction;
        }

        /**
         * Intensity sits two objects deep (realtime.precipitation.local.intensity), and any level
         * can be null when its key is absent, so each step needs a null check.
         */
        public static class RealtimePrecipitation {
            @SerializedName("local")
            public LocalPrecipitation local;

            public static class LocalPrecipitation {
                @SerializedName("status")
                public String status;

                @SerializedName("datasource")
                public String datasource;

                @SerializedName("intensity")
                public float intensity;
            }
        }

        public static class RealtimeAirQuality {
            @SerializedName("pm25")
            public float pm25;

            @SerializedName("pm10")
            public float pm10;

            @SerializedName("o3")
            public float o3;

            @SerializedName("so2")
            public float so2;

            @SerializedName("no2")
            public float no2;

            @SerializedName("co")
            public float co;

            /**
             * The aqi and description objects both use the chn and usa keys, but AqiValues holds
             * numbers and AqiDescription holds text.
             */
            @SerializedName("aqi")
            public AqiValues aqi;

            @SerializedName("description")
            public AqiDescription description;

            /**
             * This pair is reused by the daily AqiEntry max, avg and min and by the hourly
             * HourlyAqiEntry value, so a change here alters all of those mappings.
             */
            public static class AqiValues {
                @SerializedName("chn")
                public float chn;

                @SerializedName("usa")
                public float usa;
            }

            public static class AqiDescription {
                @SerializedName("usa")
                public String usa;

                @SerializedName("chn")
                public String chn;
            }
        }

        public static class RealtimeLifeIndex {
            @SerializedName("ultraviolet")
            public RealtimeLifeItem ultraviolet;

            @SerializedName("comfort")
            public RealtimeLifeItem comfort;

            /**
             * Index is a float here, while the daily LifeIndexEntry reads the same key name as a
             * String.
             */
            public static class RealtimeLifeItem {
                @SerializedName("index")
                public float index;

                @SerializedName("desc")
                public String desc;
            }
        }
    }

    /**
     * Each daily metric is a separate list whose entries carry their own date string; the class
     * does nothing to align the lists, so pairing temperature.get(i) with skycon.get(i) depends on
     * the order the JSON gives them.
     */
    public static class DailyForecast {
        @SerializedName("status")
        public String status;

        @SerializedName("astro")
        public List<AstroEntry> astro;

        @SerializedName("precipitation")
        public List<PrecipitationEntry> precipitation;

        @SerializedName("temperature")
        public List<TemperatureEntry> temperature;

        @SerializedName("wind")
        public List<WindEntry> wind;

        @SerializedName("humidity")
        public List<HumidityEntry> humidity;

        /**
         * Daily cloudrate reuses the AirQuality.Pm25Entry shape, a date plus float max, avg and
         * min, so editing Pm25Entry also changes how daily cloud rates parse.
         */
        @SerializedName("cloudrate")
        public List<AirQuality.Pm25Entry> cloudrate;

        @SerializedName("pressure")
        public List<PressureEntry> pressure;

        @SerializedName("visibility")
        public List<VisibilityEntry> visibility;

        @SerializedName("dswrf")
        public List<DswrfEntry> dswrf;

        @SerializedName("skycon")
        public List<SkyconEntry> skycon;

        /**
         * Both half-day sky lists reuse SkyconEntry; their keys differ only by suffix, so each
         * annotation string must be spelled exactly.
         */
        @SerializedName("skycon_08h_20h")
        public List<SkyconEntry> skycon08h20h;

        @SerializedName("skycon_20h_32h")
        public List<SkyconEntry> skycon20h32h;

        @SerializedName("air_quality")
        public AirQuality airQuality;

        @SerializedName("life_index")
        public LifeIndex lifeIndex;

        /**
         * Sunrise and sunset each wrap a one-field object whose time stays a plain string; no time
         * parsing happens here.
         */
        public static class AstroEntry {
            @SerializedName("date")
            public String date;

            @SerializedName("sunrise")
            public SunTime sunrise;

            @SerializedName("sunset")
            public SunTime sunset;

            public static class SunTime {
                @SerializedName("time")
                public String time;
            }
        }

        /**
         * Max and avg are doubles while min is a float, so min is the only one narrowed to float
         * precision; TemperatureEntry has the same layout.
         */
        public static class PrecipitationEntry {
            @SerializedName("date")
            public String date;

            @SerializedName("max")
            public double max;

            @SerializedName("min")
            public float min;

            @SerializedName("avg")
            public double avg;
        }

        public static class TemperatureEntry {
            @SerializedName("date")
            public String date;

            @SerializedName("max")
            public double max;

            @SerializedName("min")
            public float min;

            @SerializedName("avg")
            public double avg;
        }

        /**
         * Max, min and avg each have their own class with the same speed and direction keys; only
         * WindAvg stores them as floats.
         */
        public static class WindEntry {
            @SerializedName("date")
            public String date;

            @SerializedName("max")
            public WindMax max;

            @SerializedName("min")
            public WindMin min;

            @SerializedName("avg")
            public WindAvg avg;

            public static class WindMax {
                @SerializedName("speed")
                public double speed;

                @SerializedName("direction")
                public double direction;
            }

            public static class WindMin {
                @SerializedName("speed")
                public double speed;

                @SerializedName("direction")
                public double direction;
            }

            public static class WindAvg {
                @SerializedName("speed")
                public float speed;

                @SerializedName("direction")
                public float direction;
            }
        }

        public static class HumidityEntry {
            @SerializedName("date")
            public String date;

            @SerializedName("max")
            public double max;

            @SerializedName("min")
            public double min;

            @SerializedName("avg")
            public double avg;
        }

        public static class PressureEntry {
            @SerializedName("date")
            public String date;

            @SerializedName("max")
            public double max;

            @SerializedName("min")
            public double min;

            @SerializedName("avg")
            public double avg;
        }

        public static class VisibilityEntry {
            @SerializedName("date")
            public String date;

            @SerializedName("max")
            public double max;

            @SerializedName("min")
            public double min;

            @SerializedName("avg")
            public double avg;
        }

        /**
         * Unlike the other daily entries, max and min are floats here while avg is a double.
         */
        public static class DswrfEntry {
            @SerializedName("date")
            public String date;

            @SerializedName("max")
            public float max;

            @SerializedName("min")
            public float min;

            @SerializedName("avg")
            public double avg;
        }

        public static class SkyconEntry {
            @SerializedName("date")
            public String date;

            @SerializedName("value")
            public String value;
        }

        /**
         * Aqi entries hold a chn and usa pair for each of max, avg and min, while pm25 entries
         * hold single floats.
         */
        public static class AirQuality {
            @SerializedName("aqi")
            public List<AqiEntry> aqi;

            @SerializedName("pm25")
            public List<Pm25Entry> pm25;

            public static class AqiEntry {
                @SerializedName("date")
                public String date;

                @SerializedName("max")
                public RealtimeData.RealtimeAirQuality.AqiValues max;

                @SerializedName("avg")
                public RealtimeData.RealtimeAirQuality.AqiValues avg;

                @SerializedName("min")
                public RealtimeData.RealtimeAirQuality.AqiValues min;
            }

            public static class Pm25Entry {
                @SerializedName("date")
                public String date;

                @SerializedName("max")
                public float max;

                @SerializedName("avg")
                public float avg;

                @SerializedName("min")
                public float min;
            }
        }

        /**
         * The carWashing and coldRisk keys are camelCase in the JSON itself, unlike the snake_case
         * keys elsewhere, so the annotations copy them verbatim.
         */
        public static class LifeIndex {
            @SerializedName("ultraviolet")
            public List<LifeIndexEntry> ultraviolet;

            @SerializedName("carWashing")
            public List<LifeIndexEntry> carWashing;

            @SerializedName("dressing")
            public List<LifeIndexEntry> dressing;

            @SerializedName("comfort")
            public List<LifeIndexEntry> comfort;

            @SerializedName("coldRisk")
            public List<LifeIndexEntry> coldRisk;

            /**
             * Gson fills a String field from a JSON number with its text, so both 3 and "3" give
             * the index "3".
             */
            public static class LifeIndexEntry {
                @SerializedName("date")
                public String date;

                @SerializedName("index")
                public String index;

                @SerializedName("desc")
                public String desc;
            }
        }
    }

    /**
     * Hourly entries carry a datetime string instead of the date used by the daily lists; each
     * metric is again its own list.
     */
    public static class HourlyData {
        @SerializedName("status")
        public String status;

        @SerializedName("description")
        public String description;

        /**
         * Precipitation and cloudrate borrow HourlyFloatEntry from HourlyAirQuality, the same
         * shape its pm25 list uses, so a change to that class affects all three.
         */
        @SerializedName("precipitation")
        public List<HourlyAirQuality.HourlyFloatEntry> precipitation;

        @SerializedName("temperature")
        public List<HourlyTemperatureEntry> temperature;

        @SerializedName("wind")
        public List<HourlyWindEntry> wind;

        @SerializedName("humidity")
        public List<HourlyHumidityEntry> humidity;

        @SerializedName("cloudrate")
        public List<HourlyAirQuality.HourlyFloatEntry> cloudrate;

        @SerializedName("skycon")
        public List<HourlySkyconEntry> skycon;

        @SerializedName("air_quality")
        public HourlyAirQuality airQuality;

        @SerializedName("pressure")
        public List<HourlyPressureEntry> pressure;

        @SerializedName("visibility")
        public List<HourlyVisibilityEntry> visibility;

        @SerializedName("dswrf")
        public List<HourlyDswrfEntry> dswrf;

        public static class HourlyTemperatureEntry {
            @SerializedName("datetime")
            public String datetime;

            @SerializedName("value")
            public double value;
        }

        public static class HourlyWindEntry {
            @SerializedName("datetime")
            public String datetime;

            @SerializedName("speed")
            public double speed;

            @SerializedName("direction")
            public double direction;
        }

        public static class HourlyHumidityEntry {
            @SerializedName("datetime")
            public String datetime;

            @SerializedName("value")
            public double value;
        }

        public static class HourlySkyconEntry {
            @SerializedName("datetime")
            public String datetime;

            @SerializedName("value")
            public String value;
        }

        public static class HourlyPressureEntry {
            @SerializedName("datetime")
            public String datetime;

            @SerializedName("value")
            public double value;
        }

        public static class HourlyVisibilityEntry {
            @SerializedName("datetime")
            public String datetime;

            @SerializedName("value")
            public double value;
        }

        public static class HourlyDswrfEntry {
            @SerializedName("datetime")
            public String datetime;

            @SerializedName("value")
            public double value;
        }

        /**
         * Like the daily version, aqi entries hold a chn and usa pair, while pm25 entries hold a
         * single float per datetime.
         */
        public static class HourlyAirQuality {
            @SerializedName("aqi")
            public List<HourlyAqiEntry> aqi;

            @SerializedName("pm25")
            public List<HourlyFloatEntry> pm25;

            public static class HourlyAqiEntry {
                @SerializedName("datetime")
                public String datetime;

                @SerializedName("value")
                public RealtimeData.RealtimeAirQuality.AqiValues value;
            }

            public static class HourlyFloatEntry {
                @SerializedName("datetime")
                public String datetime;

                @SerializedName("value")
                public float value;
            }
        }
    }

    /**
     * The lists hold boxed Float values, so a JSON null element becomes a null entry, and unboxing
     * it into a float throws NullPointerException; the class fixes no list length.
     */
    public static class MinutelyData {
        @SerializedName("status")
        public String status;

        @SerializedName("datasource")
        public String datasource;

        @SerializedName("precipitation_2h")
        public List<Float> precipitation2h;

        @SerializedName("precipitation")
        public List<Float> precipitation;

        @SerializedName("probability")
        public List<Float> probability;

        @SerializedName("description")
        public String description;
    }

    /**
     * Content is null when the key is missing and empty when the JSON array is empty, so callers
     * must handle both cases before iterating.
     */
    public static class AlertData {
        @SerializedName("status")
        public String status;

        @SerializedName("content")
        public List<AlertItem> content;

        public static class AlertItem {
            @SerializedName("province")
            public String province;

            @SerializedName("status")
            public String status;

            @SerializedName("code")
            public String code;

            @SerializedName("description")
            public String description;

            @SerializedName("regionId")
            public String regionId;

            @SerializedName("county")
            public String county;

            /**
             * As with serverTime, a fractional number here makes Gson throw and fails the whole
             * parse.
             */
            @SerializedName("pubtimestamp")
            public long pubtimestamp;

            @SerializedName("city")
            public String city;

            @SerializedName("adcode")
            public String adcode;

            @SerializedName("source")
            public String source;

            /**
             * In this class only request_status uses a snake_case key; regionId and alertId are
             * camelCase in the JSON.
             */
            @SerializedName("request_status")
            public String requestStatus;

            /**
             * Coordinates arrive as a flat list of boxed Double; the class fixes neither the
             * list's length nor its order.
             */
            @SerializedName("latlon")
            public List<Double> latlon;

            @SerializedName("alertId")
            public String alertId;

            @SerializedName("title")
            public String title;

            @SerializedName("location")
            public String location;
        }
    }

    /**
     * 农历信息
     */
    public static class NongliInfo {
        /**
         * All three values are ready-made description strings, stored exactly as received.
         */
        @SerializedName("dateDesc")
        public String dateDesc;

        @SerializedName("weekDesc")
        public String weekDesc;

        @SerializedName("nongliDesc")
        public String nongliDesc;
    }
}
