/*
 * Maps an air-quality number to a label and two colors taken from app resources. buildAirQuality
 * walks eight bands: seven have inclusive upper limits of 50, 100, 150, 200, 300, 500 and 800, and
 * the last takes everything above. It fills an AirLevelStyle with that band's string, normal color
 * and highlight color. Resources come from the context held by ActivityUtils, so that context must
 * be set before this is called.
 */
package cn.evberex.myforecast.resource;

import android.content.res.Resources;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.model.air.AirLevelStyle;

import com.dalnotra.easyuse.util.ActivityUtils;
import com.dalnotra.easyuse.util.ParseUtils;

public class AirQualityUtil {

    public static AirLevelStyle buildAirQuality(int airNumber) {
        // The raw number goes into the style unchanged; only the label and the colors depend on
        // the band.
        AirLevelStyle airLevelStyle = new AirLevelStyle(airNumber);
        Resources res = ActivityUtils.getContext().getResources();
        // Checks run in rising order, so the first limit the number does not exceed wins: 120
        // fails the 50 and 100 checks and lands in the 101-150 band. Zero and negative numbers
        // land in this first band.
        if (airNumber <= 50) { // 0-50
            airLevelStyle.label = res.getString(R.string.airGreat);
            // colorHighlight takes the Bg color resource that matches each band's normal color.
            airLevelStyle.colorNormal = res.getColor(R.color.airGreat);
            airLevelStyle.colorHighlight = res.getColor(R.color.airGreatBg);
        } else if (airNumber <= 100) {// 51-100
            airLevelStyle.label = res.getString(R.string.airGood);
            airLevelStyle.colorNormal = ActivityUtils.getContext().getResources().getColor(R.color.airGood);
            airLevelStyle.colorHighlight = ActivityUtils.getContext().getResources().getColor(R.color.airGoodBg);
        } else if (airNumber <= 150) {// 101-150
            airLevelStyle.label = res.getString(R.string.airLessPollution);
            airLevelStyle.colorNormal = ActivityUtils.getContext().getResources().getColor(R.color.airLessPollution);
            airLevelStyle.colorHighlight = ActivityUtils.getContext().getResources().getColor(R.color.airLessPollutionBg);
        } else if (airNumber <= 200) {// 151-200
            airLevelStyle.label = res.getString(R.string.airMiddlePollution);
            airLevelStyle.colorNormal = ActivityUtils.getContext().getResources().getColor(R.color.airMiddlePollution);
            airLevelStyle.colorHighlight = ActivityUtils.getContext().getResources().getColor(R.color.airMiddlePollutionBg);
        } else if (airNumber <= 300) {// 201-300
            airLevelStyle.label = res.getString(R.string.airHeavyPollution);
            airLevelStyle.colorNormal = ActivityUtils.getContext().getResources().getColor(R.color.airHeavyPollution);
            airLevelStyle.colorHighlight = ActivityUtils.getContext().getResources().getColor(R.color.airHeavyPollutionBg);
        } else if (airNumber <= 500) {// 301-500
            airLevelStyle.label = res.getString(R.string.airHeavyPollution1);
            airLevelStyle.colorNormal = ActivityUtils.getContext().getResources().getColor(R.color.airHeavyPollution1);
            airLevelStyle.colorHighlight = ActivityUtils.getContext().getResources().getColor(R.color.airHeavyPollution1Bg);
        } else if (airNumber <= 800) {// 501-800
            airLevelStyle.label = res.getString(R.string.airHeavyPollution2);
            airLevelStyle.colorNormal = ActivityUtils.getContext().getResources().getColor(R.color.airHeavyPollution2);
            airLevelStyle.colorHighlight = ActivityUtils.getContext().getResources().getColor(R.color.airHeavyPollution2Bg);
        } else {// >800
            airLevelStyle.label = res.getString(R.string.airHeavyPollution3);
            airLevelStyle.colorNormal = ActivityUtils.getContext().getResources().getColor(R.color.airHeavyPollution3);
            airLevelStyle.colorHighlight = ActivityUtils.getContext().getResources().getColor(R.color.airHeavyPollution3Bg);
        }
        return airLevelStyle;
    }

    public static String getAirLevelText(String aqi) {
        int value = ParseUtils.toInt(aqi);
        if (value <= 45) {
            return "";
        }
        if (value >= 55) {
            return "";
        }
        return "";
    }
}
