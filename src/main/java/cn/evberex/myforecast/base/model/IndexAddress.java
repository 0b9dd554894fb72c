/*
 * Represents a place in the city list, carrying its name, key, coordinates, city and district
 * together with cached weather values for display. It is Serializable with a fixed
 * serialVersionUID. getCityDesc builds a display label, getUniqueKey builds an identity for
 * telling entries apart, and clone produces a copy.
 */
package cn.evberex.myforecast.base.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalnotra.easyuse.base.mark.UnConfusion;

import java.io.Serializable;

public class IndexAddress implements Serializable, UnConfusion {

    public static final long serialVersionUID = 1L;


    public String name;
    public String cityKey;
    /**
     * 是否是我的定位
     */
    public boolean isCurrent = false;

    public boolean isSelected = false;

    public String weatherTemperature;
    public String weatherType;
    public int airAqi;


    public double latitude;
    public double longitude;

    public String city;
    public String district;


    /**
     * A null city or district counts as empty. name is appended only when both are empty, so city
     * A with district B gives AB, while neither gives name alone. A null name at that point yields
     * the text null, because string concatenation prints it.
     */
    @NonNull
    public String getCityDesc() {
        String city = this.city == null ? "" : this.city;
        String district = this.district == null ? "" : this.district;
        String desc = city + district;
        if (TextUtils.isEmpty(desc)) {
            desc = desc + name;
        }
        return desc;

    }

    /**
     * Prefers cityKey. Without one it falls back to name plus district, so two unkeyed places with
     * equal name and district share a key, and null parts appear as the text null.
     */
    @NonNull
    public String getUniqueKey() {
        return !TextUtils.isEmpty(cityKey) ? cityKey : name + district;
    }

    @Override
    public String toString() {
        return "IndexAddress{" +
                "name='" + name + '\'' +
                ", cityKey='" + cityKey + '\'' +
                ", isCurrent=" + isCurrent +
                ", weatherTemperature='" + weatherTemperature + '\'' +
                ", weatherType='" + weatherType + '\'' +
                ", airAqi='" + airAqi + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                '}';
    }

    @Override
    public IndexAddress clone() {
        try {
            // Object.clone gives a shallow copy whose fields hold the same values as this object.
            return (IndexAddress) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback copy leaves weatherTemperature, weatherType and airAqi at their
            // defaults.
            IndexAddress indexAddress = new IndexAddress();
            indexAddress.name = this.name;
            indexAddress.cityKey = this.cityKey;
            indexAddress.isCurrent = this.isCurrent;
            indexAddress.isSelected = this.isSelected;
            indexAddress.city = this.city;
            indexAddress.district = this.district;
            indexAddress.longitude = this.longitude;
            indexAddress.latitude = this.latitude;
            return indexAddress;
        }
    }
}
