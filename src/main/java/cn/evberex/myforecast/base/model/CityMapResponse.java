/*
 * Response body mapped by fastjson, with every key named explicitly through JSONField; parent_code
 * lands in parentCode.
 */
package cn.evberex.myforecast.base.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalnotra.easyuse.base.mark.BuiEntity;

public class CityMapResponse implements BuiEntity {

    @JSONField(name = "msg")
    public String msg;
    @JSONField(name = "code")
    public int code;
    @JSONField(name = "data")
    public String data;
    @JSONField(name = "parent_code")
    public String parentCode;

    @Override
    public String toString() {
        // The printed text labels parentCode as cityCode, so log output uses a different name than
        // the field does.
        return "CityMapResponse{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", data='" + data + '\'' +
                ", cityCode='" + parentCode + '\'' +
                '}';
    }
}
