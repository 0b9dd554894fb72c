package cn.evberex.myforecast.base.model.newapi;

import androidx.annotation.Keep;

import com.dalnotra.easyuse.base.mark.BuiEntity;

import d.b.a.z.c_2;

import java.util.List;

@Keep
public class WeatherResponse implements BuiEntity {
    /**
     * This only has an effect if the class goes through Java serialization. There, changing it
     * makes copies written under the old value fail to read back.
     */
    public static final long serialVersionUID = 1001L;

    @c_2("forecast_keypoint")
    public String forecastKeypoint;

    @c_2("primary")
    public float primary;

    @c_2("server_time")
    public float serverTime;

    @c_2("realtime")
    public RealtimeData realtime;

    @c_2("daily")
    public DailyForecast daily;

    @c_2("hourly")
    public HourlyData hourly;

    @c_2("minutely")
    public MinutelyData minutely;

    @c_2("alert")
    public AlertData alert;

    @c_2("nongli")
    public NongliInfo nongli;

    /**
     * Object-typed members such as wind, precipitation, airQuality and lifeIndex start null. Each
     * level must be null-checked before its fields are read.
     */
    public static class RealtimeData {
        @c_2("status")
        public String status;

        /**
         * Primitive fields start at 0 when nothing assigns them, so a missing reading and a true 0
         * look the same. This holds for every float and double field in this file, such as 0
         * degrees here or 0 wind speed below.
         */
        @c_2("temperature")
        public double temperature;

        @c_2("humidity")
        public double humidity;

        @c_2("cloudrate")
        public float cloudrate;

        @c_2("skycon")
        public String skycon;

        @c_2("visibility")
        public double visibility;

        @c_2("dswrf")
        public double dswrf;

        @c_2("wind")
        public RealtimeWind wind;

        @c_2("pressure")
        public double pressure;

        @c_2("apparent_temperature")
        public double apparentTemperature;

        @c_2("precipitation")
        public RealtimePrecipitation precipitation;

        @c_2("air_quality")
        public RealtimeAirQuality airQuality;

        @c_2("life_index")
        public RealtimeLifeIndex lifeIndex;

        public static class RealtimeWind {
            @c_2("speed")
            public double speed;

            @c_2("direction")
            public double direction;
        }

        public static class RealtimePrecipitation {
            @c_2("local")
            public LocalPrecipitation local;

            public static class LocalPrecipitation {
                @c_2("status")
                public String status;

                @c_2("datasource")
                public String datasource;

                @c_2("intensity")
                public float intensity;
            }
        }

        public static class RealtimeAirQuality {
            @c_2("pm25")
            public float pm25;

            @c_2("pm10")
            public float pm10;

            @c_2("o3")
            public float o3;

            @c_2("so2")
            public float so2;

            @c_2("no2")
            public float no2;

            @c_2("co")
            public float co;

            @c_2("aqi")
            public AqiValues aqi;

            @c_2("description")
            public AqiDescription description;

            public static class AqiValues {
                @c_2("chn")
                public float chn;

                @c_2("usa")
                public float usa;
            }

            public static class AqiDescription {
                @c_2("usa")
                public String usa;

                @c_2("chn")
                public String chn;
            }
        }

        public static class RealtimeLifeIndex {
            @c_2("ultraviolet")
            public RealtimeLifeItem ultraviolet;

            @c_2("comfort")
            public RealtimeLifeItem comfort;

            public static class RealtimeLifeItem {
                @c_2("index")
                public float index;

                @c_2("desc")
                public String desc;
            }
        }
    }

    /**
     * Nothing here ties the lists to the same length or order. Match entries across lists by their
     * date field rather than by position, and expect any list to be null when unassigned.
     */
    public static class DailyForecast {
        @c_2("status")
        public String status;

        @c_2("astro")
        public List<AstroEntry> astro;

        @c_2("precipitation")
        public List<PrecipitationEntry> precipitation;

        @c_2("temperature")
        public List<TemperatureEntry> temperature;

        @c_2("wind")
        public List<WindEntry> wind;

        @c_2("humidity")
        public List<HumidityEntry> humidity;

        /**
         * This reuses AirQuality.Pm25Entry for its date/max/avg/min shape, so any change to
         * Pm25Entry also changes how the daily cloud rate is held.
         */
        @c_2("cloudrate")
        public List<AirQuality.Pm25Entry> cloudrate;

        @c_2("pressure")
        public List<PressureEntry> pressure;

        @c_2("visibility")
        public List<VisibilityEntry> visibility;

        @c_2("dswrf")
        public List<DswrfEntry> dswrf;

        @c_2("skycon")
        public List<SkyconEntry> skycon;

        @c_2("skycon_08h_20h")
        public List<SkyconEntry> skycon08h20h;

        @c_2("skycon_20h_32h")
        public List<SkyconEntry> skycon20h32h;

        @c_2("air_quality")
        public AirQuality airQuality;

        @c_2("life_index")
        public LifeIndex lifeIndex;

        public static class AstroEntry {
            @c_2("date")
            public String date;

            @c_2("sunrise")
            public SunTime sunrise;

            @c_2("sunset")
            public SunTime sunset;

            public static class SunTime {
                @c_2("time")
                public String time;
            }
        }

        public static class PrecipitationEntry {
            @c_2("date")
            public String date;

            @c_2("max")
            public double max;

            @c_2("min")
            public float min;

            @c_2("avg")
            public double avg;
        }

        public static class TemperatureEntry {
            @c_2("date")
            public String date;

            @c_2("max")
            public double max;

            @c_2("min")
            public float min;

            @c_2("avg")
            public double avg;
        }

        public static class WindEntry {
            @c_2("date")
            public String date;

            @c_2("max")
            public WindMax max;

            @c_2("min")
            public WindMin min;

            @c_2("avg")
            public WindAvg avg;

            /**
             * WindMax, WindMin and WindAvg have the same keys but are separate types. WindAvg uses
             * float where the other two use double, so they cannot be assigned to one another.
             */
            public static class WindMax {
                @c_2("speed")
                public double speed;

                @c_2("direction")
                public double direction;
            }

            public static class WindMin {
                @c_2("speed")
                public double speed;

                @c_2("direction")
                public double direction;
            }

            public static class WindAvg {
                @c_2("speed")
                public float speed;

                @c_2("direction")
                public float direction;
            }
        }

        public static class HumidityEntry {
            @c_2("date")
            public String date;

            @c_2("max")
            public double max;

            @c_2("min")
            public double min;

            @c_2("avg")
            public double avg;
        }

        public static class PressureEntry {
            @c_2("date")
            public String date;

            @c_2("max")
            public double max;

            @c_2("min")
            public double min;

            @c_2("avg")
            public double avg;
        }

        public static class VisibilityEntry {
            @c_2("date")
            public String date;

            @c_2("max")
            public double max;

            @c_2("min")
            public double min;

            @c_2("avg")
            public double avg;
        }

        public static class DswrfEntry {
            @c_2("date")
            public String date;

            @c_2("max")
            public float max;

            @c_2("min")
            public float min;

            @c_2("avg")
            public double avg;
        }

        public static class SkyconEntry {
            @c_2("date")
            public String date;

            @c_2("value")
            public String value;
        }

        public static class AirQuality {
            @c_2("aqi")
            public List<AqiEntry> aqi;

            @c_2("pm25")
            public List<Pm25Entry> pm25;

            public static class AqiEntry {
                @c_2("date")
                public String date;

                /**
                 * This is the same AqiValues type used by the realtime reading and by
                 * HourlyAqiEntry.value. A change to its chn or usa fields reaches all three
                 * places.
                 */
                @c_2("max")
                public RealtimeData.RealtimeAirQuality.AqiValues max;

                @c_2("avg")
                public RealtimeData.RealtimeAirQuality.AqiValues avg;

                @c_2("min")
                public RealtimeData.RealtimeAirQuality.AqiValues min;
            }

            public static class Pm25Entry {
                @c_2("date")
                public String date;

                @c_2("max")
                public float max;

                @c_2("avg")
                public float avg;

                @c_2("min")
                public float min;
            }
        }

        public static class LifeIndex {
            @c_2("ultraviolet")
            public List<LifeIndexEntry> ultraviolet;

            @c_2("carWashing")
            public List<LifeIndexEntry> carWashing;

            @c_2("dressing")
            public List<LifeIndexEntry> dressing;

            @c_2("comfort")
            public List<LifeIndexEntry> comfort;

            @c_2("coldRisk")
            public List<LifeIndexEntry> coldRisk;

            public static class LifeIndexEntry {
                @c_2("date")
                public String date;

                /**
                 * Daily index values are held as a String, while RealtimeLifeItem.index is a
                 * float. Comparing daily and realtime index values needs a conversion.
                 */
                @c_2("index")
                public String index;

                @c_2("desc")
                public String desc;
            }
        }
    }

    /**
     * As with the daily lists, nothing keeps these lists aligned. Pair entries by their datetime
     * field, and null-check each list and the airQuality object before use.
     */
    public static class HourlyData {
        @c_2("status")
        public String status;

        @c_2("description")
        public String description;

        /**
         * This shares HourlyAirQuality.HourlyFloatEntry with cloudrate and with the hourly pm25
         * list, so editing that class affects all three.
         */
        @c_2("precipitation")
        public List<HourlyAirQuality.HourlyFloatEntry> precipitation;

        @c_2("temperature")
        public List<HourlyTemperatureEntry> temperature;

        @c_2("wind")
        public List<HourlyWindEntry> wind;

        @c_2("humidity")
        public List<HourlyHumidityEntry> humidity;

        @c_2("cloudrate")
        public List<HourlyAirQuality.HourlyFloatEntry> cloudrate;

        @c_2("skycon")
        public List<HourlySkyconEntry> skycon;

        @c_2("air_quality")
        public HourlyAirQuality airQuality;

        @c_2("pressure")
        public List<HourlyPressureEntry> pressure;

        @c_2("visibility")
        public List<HourlyVisibilityEntry> visibility;

        @c_2("dswrf")
        public List<HourlyDswrfEntry> dswrf;

        public static class HourlyTemperatureEntry {
            @c_2("datetime")
            public String datetime;

            @c_2("value")
            public double value;
        }

        public static class HourlyWindEntry {
            @c_2("datetime")
            public String datetime;

            @c_2("speed")
            public double speed;

            @c_2("direction")
            public double direction;
        }

        public static class HourlyHumidityEntry {
            @c_2("datetime")
            public String datetime;

            @c_2("value")
            public double value;
        }

        public static class HourlySkyconEntry {
            @c_2("datetime")
            public String datetime;

            @c_2("value")
            public String value;
        }

        public static class HourlyPressureEntry {
            @c_2("datetime")
            public String datetime;

            @c_2("value")
            public double value;
        }

        public static class HourlyVisibilityEntry {
            @c_2("datetime")
            public String datetime;

            @c_2("value")
            public double value;
        }

        public static class HourlyDswrfEntry {
            @c_2("datetime")
            public String datetime;

            @c_2("value")
            public double value;
        }

        public static class HourlyAirQuality {
            @c_2("aqi")
            public List<HourlyAqiEntry> aqi;

            @c_2("pm25")
            public List<HourlyFloatEntry> pm25;

            public static class HourlyAqiEntry {
                @c_2("datetime")
                public String datetime;

                @c_2("value")
                public RealtimeData.RealtimeAirQuality.AqiValues value;
            }

            public static class HourlyFloatEntry {
                @c_2("datetime")
                public String datetime;

                @c_2("value")
                public float value;
            }
        }
    }

    public static class MinutelyData {
        @c_2("status")
        public String status;

        @c_2("datasource")
        public String datasource;

        /**
         * Elements here and in precipitation and probability are boxed Float and may be null.
         * Unboxing a null into a float throws NullPointerException, so check each element before
         * doing arithmetic.
         */
        @c_2("precipitation_2h")
        public List<Float> precipitation2h;

        @c_2("precipitation")
        public List<Float> precipitation;

        @c_2("probability")
        public List<Float> probability;

        @c_2("description")
        public String description;
    }

    /**
     * content is null until assigned, and each AlertItem's string fields may be null independently
     * of the others.
     */
    public static class AlertData {
        @c_2("status")
        public String status;

        @c_2("content")
        public List<AlertItem> content;

        public static class AlertItem {
            @c_2("province")
            public String province;

            @c_2("status")
            public String status;

            @c_2("code")
            public String code;

            @c_2("description")
            public String description;

            @c_2("regionId")
            public String regionId;

            @c_2("county")
            public String county;

            @c_2("pubtimestamp")
            public float pubtimestamp;

            @c_2("city")
            public String city;

            @c_2("adcode")
            public String adcode;

            @c_2("source")
            public String source;

            @c_2("request_status")
            public String requestStatus;

            /**
             * Elements are boxed Double, so a null element throws NullPointerException when
             * unboxed. The list itself is null until something assigns it.
             */
            @c_2("latlon")
            public List<Double> latlon;

            @c_2("alertId")
            public String alertId;

            @c_2("title")
            public String title;

            @c_2("location")
            public String location;
        }
    }

    /**
     * 农历信息
     */
    public static class NongliInfo {
        @c_2("dateDesc")
        public String dateDesc;

        @c_2("weekDesc")
        public String weekDesc;

        @c_2("nongliDesc")
        public String nongliDesc;
    }
}
