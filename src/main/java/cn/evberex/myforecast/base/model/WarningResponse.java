/*
 * Holds weather alerts in display form. convert turns each alert of a WeatherResponse into a
 * WarningItem, whose level colour and type are derived from the alert code by WarningIcons.
 */
package cn.evberex.myforecast.base.model;

import cn.evberex.myforecast.base.model.newapi.WeatherResponse;
import cn.evberex.myforecast.resource.WarningIcons;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalnotra.easyuse.base.mark.BuiEntity;

import java.util.ArrayList;
import java.util.List;

public class WarningResponse implements BuiEntity {

    @JSONField(name = "code")
    public int errcode;
    public List<WarningItem> warning;


    public static class WarningItem implements BuiEntity {
        public String id;
        public String title;
        public String license;
        public String sender;
        public String pubTime;
        public String startTime;
        public String endTime;
        public String status;
        public String type;
        public String typeName;
        public String text;
        public String level;
        public String sources;

    }

    /**
     * Colour names for warning levels, kept as string constants inside an annotation type.
     */
    public @interface WarningColor {
        String WHITE = "白色";
        String BLUE = "蓝色";
        String YELLOW = "黄色";


        String ORANGE = "橙色";
        String RED = "红色";
    }

    /**
     * Returns null when the response or its alert block is missing. Otherwise it returns a list
     * that is empty when there are no alerts, and null entries are skipped. alert.content must be
     * non-null, or the loop throws.
     */
    public static WarningResponse convert(WeatherResponse resp) {
        if (resp == null) {
            return null;
        }
        WeatherResponse.AlertData alert = resp.alert;
        if (alert == null) {
            return null;
        }
        WarningResponse warningResponse = new WarningResponse();
        warningResponse.warning = new ArrayList<>();

        for (WeatherResponse.AlertData.AlertItem item : alert.content) {
            if (item == null) {
                continue;
            }

            // Only id, title, text, status, level and type are filled; the remaining fields stay
            // null.
            WarningItem warningItem = new WarningItem();
            warningItem.id = item.alertId;
            warningItem.title = item.title;
            warningItem.text = item.description;
            warningItem.status = item.status;
            warningItem.level = WarningIcons.levelColorFromCode(item.code);
            warningItem.type = WarningIcons.typeFromCode(item.code);
            warningResponse.warning.add(warningItem);
        }
        return warningResponse;
    }
}
