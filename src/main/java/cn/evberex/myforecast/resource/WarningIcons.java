/*
 * Maps weather-alert type and level strings to drawable resources and tint colours, and decodes
 * four-character alert codes into those strings. The three lookup tables are filled once in the
 * static block and only read afterwards. typeFromCode and levelColorFromCode split a code such as
 * "0203" into a type key ("暴雨") and a level key ("橙色"), and matchAlertType pulls a type key out of
 * free alert text; those keys then feed getAlertIconRes, getWarningDrawable and getLevelColor.
 */
package cn.evberex.myforecast.resource;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import cn.evberex.myforecast.R;

import com.dalnotra.easyuse.util.ResUtils;

import java.util.HashMap;
import java.util.Map;

public class WarningIcons {
    //根据类型获取中小型icon（资源id）
    private static final Map<String, Integer> warningIcons;
    //根据级别获取图标（资源id）
    private static final Map<String, Integer> levelIcons;
    //根据类型code获取字符串
    private static final Map<String, String> codeToType;

    static {
        warningIcons = new HashMap<>();
        warningIcons.put("干旱", R.drawable.alert_aridity_small_icon);
        warningIcons.put("暴雪", R.drawable.alert_blizzard_small_icon);
        warningIcons.put("寒潮", R.drawable.alert_cold_wave_small_icon);
        warningIcons.put("森林火灾", R.drawable.alert_fire_small_icon);
        warningIcons.put("森林火险", R.drawable.alert_fire_small_icon);
        warningIcons.put("大雾", R.drawable.alert_fog_small_icon);
        warningIcons.put("霜冻", R.drawable.alert_frost_small_icon);
        warningIcons.put("冰雹", R.drawable.alert_hail_small_icon);
        warningIcons.put("霾", R.drawable.alert_haze_small_icon);
        warningIcons.put("高温", R.drawable.alert_high_temp_small_icon);
        warningIcons.put("道路结冰", R.drawable.alert_lcy_road_small_icon);
        warningIcons.put("暴雨", R.drawable.alert_rain_small_icon);
        warningIcons.put("沙尘", R.drawable.alert_sand_storm_small_icon);
        warningIcons.put("沙尘暴", R.drawable.alert_sand_storm_small_icon);
        warningIcons.put("雷电", R.drawable.alert_thunder_small_icon);
        warningIcons.put("雷雨大风", R.drawable.alert_thunderstorms_small_icon);
        warningIcons.put("台风", R.drawable.alert_typhoon_small_icon);
        warningIcons.put("飓风", R.drawable.alert_typhoon_small_icon);
        warningIcons.put("持续低温", R.drawable.alert_cold_wave_small_icon);
        warningIcons.put("低温", R.drawable.alert_cold_wave_small_icon);
        warningIcons.put("大风", R.drawable.alert_wind_small_icon);

        levelIcons = new HashMap<>();
        levelIcons.put("黄色", R.drawable.alert_yellow_icon);
        levelIcons.put("橙色", R.drawable.alert_orange_icon);
        levelIcons.put("红色", R.drawable.alert_red_icon);
        levelIcons.put("蓝色", R.drawable.alert_blue_icon);

        codeToType = new HashMap<>();
        codeToType.put("01", "台风");
        codeToType.put("02", "暴雨");
        codeToType.put("03", "暴雪");
        codeToType.put("04", "寒潮");
        codeToType.put("05", "大风");
        codeToType.put("06", "沙尘暴");
        codeToType.put("07", "高温");
        codeToType.put("08", "干旱");
        codeToType.put("09", "雷电");
        codeToType.put("10", "冰雹");
        codeToType.put("11", "霜冻");
        codeToType.put("12", "大雾");
        codeToType.put("13", "霾");
        codeToType.put("14", "道路结冰");
        codeToType.put("15", "森林火灾");
        codeToType.put("16", "雷雨大风");
    }

    private WarningIcons() {
    }

    /**
     * Returns the type name that ends where matchStr begins. If the whole prefix is not a key, its
     * suffixes are tried from shortest to longest: for "省台发布暴雨黄色预警" with matchStr "黄色", "雨" misses
     * and "暴雨" is returned. Because the shortest key wins, a prefix ending in "雷雨大风" yields "大风".
     * If matchStr is absent or at index 0, or no suffix matches, the first two characters are
     * returned.
     */
    public static String matchAlertType(String alertType, String matchStr) {
        // The three padding spaces keep substring(0, 2) below from throwing on input shorter than
        // two characters; an empty alertType returns two spaces.
        alertType += "   ";
        int idx = alertType.indexOf(matchStr);

        if (idx > 0) {
            String first = alertType.substring(0, idx);
            if (warningIcons.get(first) != null) {
                return first;
            }

            // The loop stops before i = 0 because the full prefix was already checked above.
            for (int i = idx - 1; i > 0; i--) {
                first = alertType.substring(i, idx);
                if (warningIcons.get(first) != null) {
                    return first;
                }
            }
        }

        return alertType.substring(0, 2);
    }

    /**
     * The type icon is tried first, then the level icon, and both are tinted with
     * getLevelColor(level). With no type match and an empty or unknown level, the yellow icon is
     * returned untinted.
     */
    public static Drawable getWarningDrawable(String alertType, String level) {

        Integer icon = warningIcons.get(alertType);
        if (icon == null) {
            if (TextUtils.isEmpty(level)) {
                return ResUtils.getDrawable(R.drawable.alert_yellow_icon);
            }
            icon = levelIcons.get(level);
            if (icon == null) {
                return ResUtils.getDrawable(R.drawable.alert_yellow_icon);
            }
        }

        Drawable backgroundDrawable = ResUtils.getDrawable(icon);
        // When the resource loader yields null, null is returned without tinting.
        if (backgroundDrawable == null) {
            return null;
        }
        // mutate() gives this drawable its own state, so the tint does not carry over to other
        // drawables loaded from the same resource. A null or unknown level tints with
        // page_bg_color.
        backgroundDrawable.mutate().setTint(getLevelColor(level));
        return backgroundDrawable;
    }

    /**
     * Looks up the type only, with no level fallback; a null or unknown type gives
     * ic_default_warning.
     */
    public static int getAlertIconRes(String alertType) {
        @DrawableRes Integer iconRes = warningIcons.get(alertType);
        return iconRes == null ? R.drawable.ic_default_warning : iconRes;
    }

    @ColorInt
    public static int getLevelColor(String level) {
        // The colour stays page_bg_color for null or any other level text; the equals calls are
        // made on the literals, so a null level is accepted.
        @ColorRes int colorRes = R.color.page_bg_color;
        if ("蓝色".equals(level)) {
            colorRes = R.color.warning_level_blue;
        } else if ("橙色".equals(level)) {
            colorRes = R.color.warning_level_orange;
        } else if ("红色".equals(level)) {
            colorRes = R.color.warning_level_red;
        } else if ("黄色".equals(level)) {
            colorRes = R.color.warning_level_yellow;
        }
        return ResUtils.getColor(colorRes);
    }

    public static String levelColorFromCode(String alertCode) {
        // Codes shorter than four characters, null included, give an empty string, which
        // getWarningDrawable treats as having no level.
        if (TextUtils.isEmpty(alertCode) || alertCode.length() < 4) {
            return "";
        }
        // Characters 2 and 3 hold the level, so "0203" gives "03" and then "橙色". Any other value
        // besides 01, 02 or 03 falls through to "红色".
        String level = alertCode.substring(2, 4);
        if ("01".equals(level)) {
            return "蓝色";
        } else if ("02".equals(level)) {
            return "黄色";
        } else if ("03".equals(level)) {
            return "橙色";
        } else {
            return "红色";
        }
    }

    public static String typeFromCode(String alertCode) {
        if (TextUtils.isEmpty(alertCode) || alertCode.length() < 4) {
            return "";
        }
        // For "0203" this is "02", giving "暴雨". A two-digit prefix missing from codeToType returns
        // null, unlike the empty string returned for short input.
        String code = alertCode.substring(0, 2);
        return codeToType.get(code);
    }

}
