package cn.evberex.myforecast.base.model;

import com.dalnotra.easyuse.base.mark.BuiEntity;

import com.google.gson.annotations.SerializedName;

public class CommonItem implements BuiEntity {

    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "imgUrl")
    public String imgUrl;
    @SerializedName(value = "url")
    public String url;

    /**
     * The Java field is typeName, but it maps to the key "type".
     */
    @SerializedName(value = "type")
    public String typeName;
}
