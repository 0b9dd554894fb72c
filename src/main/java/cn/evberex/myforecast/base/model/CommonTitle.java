package cn.evberex.myforecast.base.model;

import com.dalnotra.easyuse.base.mark.BuiEntity;

import d.b.a.z.c_2;

public class CommonTitle implements BuiEntity {


    @c_2("name")
    public String name;

    /**
     * Lets a title be built directly from a name.
     */
    public CommonTitle(String name) {
        this.name = name;
    }
}
