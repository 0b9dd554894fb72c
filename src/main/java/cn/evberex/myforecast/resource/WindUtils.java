/*
 * Converts wind data into Chinese descriptions: a scale string into a force name, a speed in km/h
 * into a force level from 0 to 18, and a bearing in degrees into one of eight direction names. The
 * three static methods are independent and share no state.
 */
package cn.evberex.myforecast.resource;

import com.dalnotra.easyuse.util.ParseUtils;

public class WindUtils {

    /**
     * Only the number before the first "-" is used, so the range "3-4" gives 3 and "微风". Prefixing
     * "" turns a null argument into the text "null" instead of throwing at split. Any force
     * outside 0 to 11, including 12 and negative values, falls to the default "强台风".
     */
    public static String getWindForceName(String windScale) {
        int force = ParseUtils.toInt(("" + windScale).split("-")[0]);
        String forceDesc;
        switch (force) {
            case 0:
                forceDesc = "无风";
                break;
            case 1:
                forceDesc = "软风";
                break;
            case 2:
                forceDesc = "轻风";
                break;
            case 3:
                forceDesc = "微风";
                break;
            case 4:
                forceDesc = "和风";
                break;
            case 5:
                forceDesc = "清风";
                break;
            case 6:
                forceDesc = "强风";
                break;
            case 7:
                forceDesc = "疾风";
                break;
            case 8:
                forceDesc = "大风";
                break;
            case 9:
                forceDesc = "烈风";
                break;
            case 10:
                forceDesc = "狂风";
                break;
            case 11:
                forceDesc = "暴风";
                break;
            default:
                forceDesc = "强台风";
                break;
        }
        return forceDesc;
    }

    /**
     * Each bound is exclusive, so 25 km/h gives level 4 and exactly 29 gives 5. Levels 12 to 18
     * carry no name comment. A speed of 221 or more gives 18, and so does NaN, because every
     * comparison fails.
     */
    public static int getWindLevel(float windSpeedKmph) {
        if (windSpeedKmph < 1) {
            return 0;//无风
        } else if (windSpeedKmph < 6) {
            return 1;//软风
        } else if (windSpeedKmph < 12) {
            return 2;//轻风
        } else if (windSpeedKmph < 20) {
            return 3;//微风
        } else if (windSpeedKmph < 29) {
            return 4;//和风
        } else if (windSpeedKmph < 39) {
            return 5;//清风
        } else if (windSpeedKmph < 50) {
            return 6;//强风
        } else if (windSpeedKmph < 62) {
            return 7;//疾风
        } else if (windSpeedKmph < 75) {
            return 8;//大风
        } else if (windSpeedKmph < 89) {
            return 9;//烈风
        } else if (windSpeedKmph < 103) {
            return 10;//狂风
        } else if (windSpeedKmph < 117) {
            return 11;//暴风
        } else if (windSpeedKmph < 134) {
            return 12;
        } else if (windSpeedKmph < 150) {
            return 13;
        } else if (windSpeedKmph < 167) {
            return 14;
        } else if (windSpeedKmph < 184) {
            return 15;
        } else if (windSpeedKmph < 202) {
            return 16;
        } else if (windSpeedKmph < 221) {
            return 17;
        } else {
            return 18;
        }
    }

    /**
     * Each sector includes its upper bound, so 10 gives "东" and 80 gives "东北". Angles are not
     * normalised: anything at or below 10, negatives included, and anything above 350 gives "东".
     * Only NaN fails every test and leaves the result null.
     */
    public static String getWindDirection(double windDeg) {
        String windDirection = null;
        if (windDeg <= 10 || windDeg > 350) {
            windDirection = "东";
        } else if (windDeg > 10 && windDeg <= 80) {
            windDirection = "东北";
        } else if (windDeg > 80 && windDeg <= 100) {
            windDirection = "北";
        } else if (windDeg > 100 && windDeg <= 170) {
            windDirection = "西北";
        } else if (windDeg > 170 && windDeg <= 190) {
            windDirection = "西";
        } else if (windDeg > 190 && windDeg <= 260) {
            windDirection = "西南";
        } else if (windDeg > 260 && windDeg <= 280) {
            windDirection = "南";
        } else if (windDeg > 280 && windDeg <= 350) {
            windDirection = "东南";
        }
        return windDirection;
    }

}
