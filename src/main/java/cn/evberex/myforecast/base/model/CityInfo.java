/*
 * Plain data holder for a city, its key, parent and update time.
 */
package cn.evberex.myforecast.base.model;

import com.dalnotra.easyuse.base.mark.BuiEntity;

public class CityInfo implements BuiEntity {

    public String city;

    public String citykey;

    public String parent;

    public String updateTime;
}
