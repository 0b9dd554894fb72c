/*
 * Holds rain forecast data for display, built from a WeatherResponse by convert. Hourly
 * precipitation becomes a list of time, value and rain-flag entries. The forecast keypoint fills
 * msg, and the response's nongli date text fills nongliTip.
 */
package cn.evberex.myforecast.base.model;

import cn.evberex.myforecast.base.model.newapi.WeatherResponse;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalnotra.easyuse.base.mark.BuiEntity;
import com.dalnotra.easyuse.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class RainTipResponse implements BuiEntity {

    public String msg;

    @JSONField(name = "update_time")
    public String updateTime;

    public String time;

    public String nongliTip;

    public List<RainItem> data;


    public static class RainItem implements BuiEntity {
        public String time;

        public String value;
        public String level;

        /**
         * Reads value as a fraction and shows it as a whole percentage, so 0.35 gives 35%. The
         * width of 2 pads single digits, so 0.05 gives a space before 5%. A null or unparsable
         * value throws inside the try and is returned as is.
         */
        public String getPerc() {
            try {
                float f = Float.parseFloat(value) * 100;
                return String.format("%2.0f%s", f, "%");
            } catch (Exception e) {
                return value;
            }
        }
    }


    /**
     * Returns null when the response, its hourly block or its precipitation list is missing or
     * empty.
     */
    public static RainTipResponse convert(WeatherResponse response) {

        if (response == null) {
            return null;
        }
        WeatherResponse.HourlyData preData = response.hourly;
        if (preData == null || CollectionUtils.isEmpty(preData.precipitation)) {
            return null;
        }
        RainTipResponse tipResponse = new RainTipResponse();
        tipResponse.data = new ArrayList<>();
        for (WeatherResponse.HourlyData.HourlyAirQuality.HourlyFloatEntry entry : response.hourly.precipitation) {
            RainItem item = new RainItem();
            // Replaces T with a space and cuts at the first plus sign, so an ISO datetime with a
            // +hh:mm offset keeps only its date and time. A datetime with no plus gives index -1,
            // and substring throws.
            item.time = entry.datetime.replace("T", " ");
            int indexN = item.time.indexOf("+");
            item.time = item.time.substring(0, indexN);
            item.value = entry.value + "";

            // any non-zero precipitation counts as rain
            item.level = (Math.abs(entry.value) > 0.00001) ? "有雨" : "";
            tipResponse.data.add(item);
        }
        tipResponse.msg = response.forecastKeypoint;
        if (response.nongli != null) {
            // Date, week and nongli descriptions are joined with single spaces.
            tipResponse.nongliTip = response.nongli.dateDesc + " " + response.nongli.weekDesc + " " + response.nongli.nongliDesc;
        }
        return tipResponse;
    }


}
