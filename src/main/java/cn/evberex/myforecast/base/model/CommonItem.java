/*
 * Gson-mapped list item with a name, image URL and link; the JSON key type is read into typeName.
 */
package cn.evberex.myforecast.base.model;

import com.dalnotra.easyuse.base.mark.BuiEntity;

import com.google.gson.annotations.SerializedName;

public class CommonItem implements BuiEntity {

    @SerializedName("name")
    public String name;
    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("url")
    public String url;

    @SerializedName("type")
    public String typeName;
}
