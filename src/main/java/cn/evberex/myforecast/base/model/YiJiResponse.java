/*
 * Holds one reply of the daily lookup as mapped by fastjson: a success flag, an error code read
 * from error_code, a reason, one result item and a url.
 */
package cn.evberex.myforecast.base.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalnotra.easyuse.base.mark.BuiEntity;

/**
 * 每日宜忌
 */

public class YiJiResponse implements BuiEntity {

    public boolean success;

    @JSONField(name = "error_code")
    public int errorCode;
    public String reason;
    /**
     * The single entry whose string fields carry the day's data.
     */
    public YiJiItem result;
    public String url;

    public static class YiJiItem implements BuiEntity {

        public String id;
        public String yinli;
        public String yangli;
        public String baiji;
        public String yi;
        public String ji;
    }
}
