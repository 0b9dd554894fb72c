package cn.evberex.myforecast.base.model;

import com.dalnotra.easyuse.base.mark.BuiEntity;

import d.b.a.z.c_2;

import java.util.List;

public class HotCityResponse implements BuiEntity {

    /**
     * Hot cities use the same IndexAddress model as saved addresses.
     */
    @c_2(value = "hotcities")
    public List<IndexAddress> hotcities;
}
