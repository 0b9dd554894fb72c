/*
 * Holds one day of forecast data mapped by fastjson, with JSON keys renamed to shorter fields
 * (date becomes ymd, wind_sc becomes fl). Temperatures arrive as strings and are turned into ints
 * on demand, and the date string is turned into display labels through DateUtil.
 */
package cn.evberex.myforecast.base.model;

import android.text.TextUtils;

import cn.evberex.myforecast.resource.DateUtil;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalnotra.easyuse.base.mark.BuiEntity;
import com.dalnotra.easyuse.util.ParseUtils;

public class ForecastItem implements BuiEntity {


    @JSONField(name = "date")
    public String ymd;

    @JSONField(name = "cond_txt_d")
    public String type;

    @JSONField(name = "cond_txt_n")
    public String typeNight;

    @JSONField(name = "hum")
    public String hum;

    @JSONField(name = "pres")
    public String pres;

    @JSONField(name = "tmp_max")
    public String high;

    @JSONField(name = "tmp_min")
    public String low;

    /**
     * vis, aqi and cloud carry no JSONField, so they map by their own names.
     */
    public String vis;
    public int aqi;

    @JSONField(name = "wind_spd")
    public String windSpd;

    @JSONField(name = "wind_dir")
    public String fx;
    @JSONField(name = "wind_deg")
    public String windDeg;

    @JSONField(name = "wind_sc")
    public String fl;

    @JSONField(name = "sr")
    public String sunrise;

    @JSONField(name = "ss")
    public String sunset;

    public int cloud;


    public int getPureHighTemperature() {
        return ParseUtils.toInt(high);
    }

    public int getPureLowTemperature() {
        return ParseUtils.toInt(low);
    }


    /**
     * Null or empty ymd is returned unchanged. Today reads as tonight or today depending on
     * DateUtil.isNight, and tomorrow gets its own label. Any other date drops everything up to the
     * first dash, so text of the form Y-MM-dd keeps MM-dd; with no dash, indexOf gives -1 and the
     * whole string is returned.
     */
    public String getDateDesc() {
        if (TextUtils.isEmpty(ymd)) {
            return ymd;
        }
        if (DateUtil.isToday(ymd)) {
            if (DateUtil.isNight()) {
                return "今晚";
            } else {
                return "今天";
            }
        } else if (DateUtil.isTomorrow(ymd)) {
            return "明天";
        } else {
            int index = ymd.indexOf("-");
            return ymd.substring(index + 1);
        }
    }


    public String getMMddDate() {

        return DateUtil.formatMonthDay(ymd);
    }


    /**
     * Only today gets a fixed label; every other day, tomorrow included, is named by its weekday.
     */
    public String getWeekDesc() {
        if (DateUtil.isToday(ymd)) {
            return "今天";
        } else {
            return DateUtil.getWeekdayName(ymd);
        }
    }
}
