package cn.evberex.myforecast.base.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalnotra.easyuse.base.mark.BuiEntity;

public class IntroduceResponse implements BuiEntity {


    /**
     * code has no JSONField annotation, so it binds by its field name.
     */
    public int code;

    @JSONField(name = "introduction")
    public String cityIntroduce;

    @JSONField(name = "weather_baike")
    public String weatherIntroduce;
}
