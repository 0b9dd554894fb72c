/*
 * Gson-mapped wrapper for the hotcities list of IndexAddress entries.
 */
package cn.evberex.myforecast.base.model;

import com.dalnotra.easyuse.base.mark.BuiEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotCityResponse implements BuiEntity {

    @SerializedName("hotcities")
    public List<IndexAddress> hotcities;
}
