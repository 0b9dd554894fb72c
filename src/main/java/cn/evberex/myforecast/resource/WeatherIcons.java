/*
 * Resolves weather condition text to a drawable resource, or to the name of an icon zip archive,
 * and picks night variants by appending "n" to the text. Condition codes such as "CLEAR_NIGHT" are
 * first turned into text by getTextFromCode. That text is then the key for getWeatherIconRes,
 * which takes an explicit night flag, and for getIconZipName, which asks DateUtil.isNight()
 * itself. Both lookups try the night key first and then the plain text. The three tables are
 * filled once in the static block and only read afterwards.
 */
package cn.evberex.myforecast.resource;

import android.text.TextUtils;

import cn.evberex.myforecast.R;

import java.util.HashMap;
import java.util.Map;

public class WeatherIcons {
    /**
     * This is the fallback for text found in neither lookup of getWeatherIconRes; it is the same
     * drawable as "阴".
     */
    private static final int defaultIcon = R.drawable.weather_icon_104;
    //天气文本对应的icon（资源id）
    private static final Map<String, Integer> weatherIcons;

    //天气code对应的文本
    private static final Map<String, String> codeToText;
    //天气文本对应的资源名称
    private static final Map<String, String> textToIconName;

    static {

        // Every text has a day key and a key with "n" appended. Most night keys reuse the day
        // drawable, and only a few, such as "晴", "多云" and "阵雨", point at a separate night
        // drawable.
        weatherIcons = new HashMap<>();
        weatherIcons.put("晴", R.drawable.weather_icon_100);
        weatherIcons.put("晴n", R.drawable.weather_icon_100n);
        weatherIcons.put("多云", R.drawable.weather_icon_101);
        weatherIcons.put("多云n", R.drawable.weather_icon_101n);
        weatherIcons.put("少云", R.drawable.weather_icon_102);
        weatherIcons.put("少云n", R.drawable.weather_icon_102n);
        weatherIcons.put("晴间多云", R.drawable.weather_icon_103);
        weatherIcons.put("晴间多云n", R.drawable.weather_icon_103n);
        weatherIcons.put("阴", R.drawable.weather_icon_104);
        weatherIcons.put("阴n", R.drawable.weather_icon_104);
        weatherIcons.put("有风", R.drawable.weather_icon_200);
        weatherIcons.put("有风n", R.drawable.weather_icon_200);
        weatherIcons.put("平静", R.drawable.weather_icon_201);
        weatherIcons.put("平静n", R.drawable.weather_icon_201);
        weatherIcons.put("微风", R.drawable.weather_icon_202);
        weatherIcons.put("微风n", R.drawable.weather_icon_202);
        weatherIcons.put("和风", R.drawable.weather_icon_203);
        weatherIcons.put("和风n", R.drawable.weather_icon_203);
        weatherIcons.put("清风", R.drawable.weather_icon_204);
        weatherIcons.put("清风n", R.drawable.weather_icon_204);
        // The slash is part of the key, so callers must pass the text exactly as "强风/劲风" for it to
        // match.
        weatherIcons.put("强风/劲风", R.drawable.weather_icon_205);
        weatherIcons.put("强风/劲风n", R.drawable.weather_icon_205);
        weatherIcons.put("疾风", R.drawable.weather_icon_206);
        weatherIcons.put("疾风n", R.drawable.weather_icon_206);
        weatherIcons.put("大风", R.drawable.weather_icon_207);
        weatherIcons.put("大风n", R.drawable.weather_icon_207);
        weatherIcons.put("烈风", R.drawable.weather_icon_208);
        weatherIcons.put("烈风n", R.drawable.weather_icon_208);
        weatherIcons.put("风暴", R.drawable.weather_icon_209);
        weatherIcons.put("风暴n", R.drawable.weather_icon_209);
        weatherIcons.put("狂爆风", R.drawable.weather_icon_210);
        weatherIcons.put("狂爆风n", R.drawable.weather_icon_210);
        weatherIcons.put("飓风", R.drawable.weather_icon_211);
        weatherIcons.put("飓风n", R.drawable.weather_icon_211);
        weatherIcons.put("龙卷风", R.drawable.weather_icon_212);
        weatherIcons.put("龙卷风n", R.drawable.weather_icon_212);
        weatherIcons.put("热带风暴", R.drawable.weather_icon_213);
        weatherIcons.put("热带风暴n", R.drawable.weather_icon_213);
        weatherIcons.put("阵雨", R.drawable.weather_icon_300);
        weatherIcons.put("阵雨n", R.drawable.weather_icon_300n);
        weatherIcons.put("强阵雨", R.drawable.weather_icon_301);
        weatherIcons.put("强阵雨n", R.drawable.weather_icon_301n);
        weatherIcons.put("雷阵雨", R.drawable.weather_icon_302);
        weatherIcons.put("雷阵雨n", R.drawable.weather_icon_302);
        weatherIcons.put("强雷阵雨", R.drawable.weather_icon_303);
        weatherIcons.put("强雷阵雨n", R.drawable.weather_icon_303);
        weatherIcons.put("雷阵雨伴有冰雹", R.drawable.weather_icon_304);
        weatherIcons.put("雷阵雨伴有冰雹n", R.drawable.weather_icon_304);
        weatherIcons.put("小雨", R.drawable.weather_icon_305);
        weatherIcons.put("小雨n", R.drawable.weather_icon_305);
        weatherIcons.put("中雨", R.drawable.weather_icon_306);
        weatherIcons.put("中雨n", R.drawable.weather_icon_306);
        weatherIcons.put("大雨", R.drawable.weather_icon_307);
        weatherIcons.put("大雨n", R.drawable.weather_icon_307);
        weatherIcons.put("极端降雨", R.drawable.weather_icon_308);
        weatherIcons.put("极端降雨n", R.drawable.weather_icon_308);
        weatherIcons.put("毛毛雨/细雨", R.drawable.weather_icon_309);
        weatherIcons.put("毛毛雨/细雨n", R.drawable.weather_icon_309);
        weatherIcons.put("暴雨", R.drawable.weather_icon_310);
        weatherIcons.put("暴雨n", R.drawable.weather_icon_310);
        weatherIcons.put("大暴雨", R.drawable.weather_icon_311);
        weatherIcons.put("大暴雨n", R.drawable.weather_icon_311);
        weatherIcons.put("特大暴雨", R.drawable.weather_icon_312);
        weatherIcons.put("特大暴雨n", R.drawable.weather_icon_312);
        weatherIcons.put("冻雨", R.drawable.weather_icon_313);
        weatherIcons.put("冻雨n", R.drawable.weather_icon_313);
        // Range texts such as "小到中雨" reuse a single-level drawable rather than having one of their
        // own, so "小到中雨" and "中雨" show the same icon.
        weatherIcons.put("小到中雨", R.drawable.weather_icon_306);
        weatherIcons.put("小到中雨n", R.drawable.weather_icon_306);
        weatherIcons.put("中到大雨", R.drawable.weather_icon_306);
        weatherIcons.put("中到大雨n", R.drawable.weather_icon_306);
        weatherIcons.put("大到暴雨", R.drawable.weather_icon_307);
        weatherIcons.put("大到暴雨n", R.drawable.weather_icon_307);
        weatherIcons.put("暴雨到大暴雨", R.drawable.weather_icon_310);
        weatherIcons.put("暴雨到大暴雨n", R.drawable.weather_icon_310);
        weatherIcons.put("大暴雨到特大暴雨", R.drawable.weather_icon_308);
        weatherIcons.put("大暴雨到特大暴雨n", R.drawable.weather_icon_308);
        weatherIcons.put("雨", R.drawable.weather_icon_305);
        weatherIcons.put("雨n", R.drawable.weather_icon_305);
        weatherIcons.put("小雪", R.drawable.weather_icon_400);
        weatherIcons.put("小雪n", R.drawable.weather_icon_400);
        weatherIcons.put("中雪", R.drawable.weather_icon_401);
        weatherIcons.put("中雪n", R.drawable.weather_icon_401);
        weatherIcons.put("大雪", R.drawable.weather_icon_402);
        weatherIcons.put("大雪n", R.drawable.weather_icon_402);
        weatherIcons.put("暴雪", R.drawable.weather_icon_403);
        weatherIcons.put("暴雪n", R.drawable.weather_icon_403);
        weatherIcons.put("雨夹雪", R.drawable.weather_icon_404);
        weatherIcons.put("雨夹雪n", R.drawable.weather_icon_404);
        weatherIcons.put("雨雪天气", R.drawable.weather_icon_405);
        weatherIcons.put("雨雪天气n", R.drawable.weather_icon_405);
        weatherIcons.put("阵雨夹雪", R.drawable.weather_icon_406);
        weatherIcons.put("阵雨夹雪n", R.drawable.weather_icon_406n);
        weatherIcons.put("阵雪", R.drawable.weather_icon_407);
        weatherIcons.put("阵雪n", R.drawable.weather_icon_407n);
        weatherIcons.put("小到中雪", R.drawable.weather_icon_400);
        weatherIcons.put("小到中雪n", R.drawable.weather_icon_400);
        weatherIcons.put("中到大雪", R.drawable.weather_icon_401);
        weatherIcons.put("中到大雪n", R.drawable.weather_icon_401);
        weatherIcons.put("大到暴雪", R.drawable.weather_icon_402);
        weatherIcons.put("大到暴雪n", R.drawable.weather_icon_402);
        weatherIcons.put("雪", R.drawable.weather_icon_400);
        weatherIcons.put("雪n", R.drawable.weather_icon_400);
        weatherIcons.put("薄雾", R.drawable.weather_icon_500);
        weatherIcons.put("薄雾n", R.drawable.weather_icon_500);
        weatherIcons.put("雾", R.drawable.weather_icon_501);
        weatherIcons.put("雾n", R.drawable.weather_icon_501);
        weatherIcons.put("霾", R.drawable.weather_icon_502);
        weatherIcons.put("霾n", R.drawable.weather_icon_502);
        weatherIcons.put("扬沙", R.drawable.weather_icon_503);
        weatherIcons.put("扬沙n", R.drawable.weather_icon_503);
        weatherIcons.put("浮尘", R.drawable.weather_icon_504);
        weatherIcons.put("浮尘n", R.drawable.weather_icon_504);
        weatherIcons.put("沙尘暴", R.drawable.weather_icon_507);
        weatherIcons.put("沙尘暴n", R.drawable.weather_icon_507);
        weatherIcons.put("强沙尘暴", R.drawable.weather_icon_508);
        weatherIcons.put("强沙尘暴n", R.drawable.weather_icon_508);
        weatherIcons.put("浓雾", R.drawable.weather_icon_501);
        weatherIcons.put("浓雾n", R.drawable.weather_icon_501);
        weatherIcons.put("强浓雾", R.drawable.weather_icon_501);
        weatherIcons.put("强浓雾n", R.drawable.weather_icon_501);
        weatherIcons.put("中度霾", R.drawable.weather_icon_502);
        weatherIcons.put("中度霾n", R.drawable.weather_icon_502);
        weatherIcons.put("重度霾", R.drawable.weather_icon_502);
        weatherIcons.put("重度霾n", R.drawable.weather_icon_502);
        weatherIcons.put("严重霾", R.drawable.weather_icon_502);
        weatherIcons.put("严重霾n", R.drawable.weather_icon_502);
        weatherIcons.put("大雾", R.drawable.weather_icon_501);
        weatherIcons.put("大雾n", R.drawable.weather_icon_501);
        weatherIcons.put("特强浓雾", R.drawable.weather_icon_501);
        weatherIcons.put("特强浓雾n", R.drawable.weather_icon_501);
        // "热" and "冷" reuse the clear and overcast drawables, and "未知" reuses the cloudy ones,
        // night variant included.
        weatherIcons.put("热", R.drawable.weather_icon_100);
        weatherIcons.put("热n", R.drawable.weather_icon_100n);
        weatherIcons.put("冷", R.drawable.weather_icon_104);
        weatherIcons.put("冷n", R.drawable.weather_icon_104);
        weatherIcons.put("未知", R.drawable.weather_icon_101);
        weatherIcons.put("未知n", R.drawable.weather_icon_101n);

        // Day and night codes collapse to one text, so "CLEAR_DAY" and "CLEAR_NIGHT" both give
        // "晴"; the night variant is chosen later through the "n" suffix. Every value here is a key
        // of both weatherIcons and textToIconName, so each known code resolves to an icon and an
        // archive.
        codeToText = new HashMap<>();
        codeToText.put("CLEAR_DAY", "晴");
        codeToText.put("CLEAR_NIGHT", "晴");
        codeToText.put("PARTLY_CLOUDY_DAY", "多云");
        codeToText.put("PARTLY_CLOUDY_NIGHT", "多云");
        codeToText.put("CLOUDY", "阴");

        codeToText.put("LIGHT_HAZE", "霾");
        codeToText.put("MODERATE_HAZE", "中度霾");
        codeToText.put("HEAVY_HAZE", "重度霾");
        codeToText.put("LIGHT_RAIN", "小雨");
        codeToText.put("MODERATE_RAIN", "中雨");
        codeToText.put("HEAVY_RAIN", "大雨");
        codeToText.put("STORM_RAIN", "暴雨");
        codeToText.put("FOG", "雾");
        codeToText.put("LIGHT_SNOW", "小雪");
        codeToText.put("MODERATE_SNOW", "中雪");
        codeToText.put("HEAVY_SNOW", "大雪");
        codeToText.put("STORM_SNOW", "暴雪");
        codeToText.put("DUST", "浮尘");
        codeToText.put("SAND", "扬沙");
        codeToText.put("WIND", "大风");

        // Values are archive base names without the extension. Only "晴", "多云" and the four rain
        // texts have night keys, so any other text uses its day archive at night as well.
        textToIconName = new HashMap<>();
        textToIconName.put("晴", "sun_day");
        textToIconName.put("晴n", "sun_night");
        textToIconName.put("多云", "cloudy_day");
        textToIconName.put("多云n", "cloudy_night");
        textToIconName.put("阴", "cloudy_day");
        textToIconName.put("霾", "mai_day");
        textToIconName.put("中度霾", "mai_day");
        textToIconName.put("重度霾", "mai_day");
        textToIconName.put("小雨", "rain_day");
        textToIconName.put("中雨", "rain_day");
        textToIconName.put("大雨", "rain_day");
        textToIconName.put("暴雨", "rain_day");
        textToIconName.put("小雨n", "rain_night");
        textToIconName.put("中雨n", "rain_night");
        textToIconName.put("大雨n", "rain_night");
        textToIconName.put("暴雨n", "rain_night");
        textToIconName.put("雾", "fog_day");
        textToIconName.put("小雪", "snow_day");
        textToIconName.put("中雪", "snow_day");
        textToIconName.put("大雪", "snow_day");
        textToIconName.put("暴雪", "snow_day");
        textToIconName.put("浮尘", "overcast_day");
        textToIconName.put("扬沙", "overcast_day");
        textToIconName.put("大风", "overcast_day");

    }

    private WeatherIcons() {
    }

    /**
     * The night key is tried first, then the plain text, then defaultIcon. For ("小雨", true) the
     * key "小雨n" gives weather_icon_305, and for ("阵雨", true) it gives weather_icon_300n. A null
     * text becomes "nulln" through string concatenation and then misses both lookups, so it ends
     * at defaultIcon, as any unknown text does.
     */
    public static int getWeatherIconRes(String text, boolean night) {
        Integer icon = weatherIcons.get(text + (night ? "n" : ""));
        if (icon == null) {
            icon = weatherIcons.get(text);
            if (icon == null) {
                icon = defaultIcon;
            }
        }
        return icon;
    }


    /**
     * Returns null for a code that is not in codeToText, null included; passing that result on to
     * getWeatherIconRes yields defaultIcon.
     */
    public static String getTextFromCode(String iconCode) {
        return codeToText.get(iconCode);
    }

    //图标资源zip压缩包名，夜间优先取带n的资源
    public static String getIconZipName(String code) {
        // The parameter is looked up as weather text, such as the value from getTextFromCode, and
        // not as a code. At night "小雨" becomes "小雨n" and yields "rain_night.zip"; "雾" has no night
        // key, so the second lookup gives "fog_day.zip".
        String text = code + (DateUtil.isNight() ? "n" : "");
        String iconName = textToIconName.get(text);
        // isEmpty covers both a missing key and an empty stored name before the plain text is
        // tried.
        if (TextUtils.isEmpty(iconName)) {
            iconName = textToIconName.get(code);
        }
        // Text with no archive, such as "冻雨", returns null rather than a name, so callers must
        // handle null.
        return TextUtils.isEmpty(iconName) ? null : iconName + ".zip";
    }

}
