/*
 * Gson-mapped holder for a single title name, which can also be built directly from a string.
 */
package cn.evberex.myforecast.base.model;

import com.dalnotra.easyuse.base.mark.BuiEntity;

import com.google.gson.annotations.SerializedName;

public class CommonTitle implements BuiEntity {


    @SerializedName("name")
    public String name;

    public CommonTitle(String name) {
        this.name = name;
    }
}
