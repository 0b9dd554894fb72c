package cn.evberex.myforecast.base.model;

import com.dalnotra.easyuse.base.mark.BuiEntity;

import d.b.a.z.c_2;

public class CommonItem implements BuiEntity {

    @c_2(value = "name")
    public String name;
    @c_2(value = "imgUrl")
    public String imgUrl;
    @c_2(value = "url")
    public String url;

    /**
     * The Java field is typeName, but it maps to the key "type".
     */
    @c_2(value = "type")
    public String typeName;
}
