/*
 * Looks up an icon and a text for a life-index type key. A static map, filled once when the class
 * loads, holds one IconInfo per key. getIcon returns the mapped entry, or a new IconInfo with the
 * ic_other drawable for an unknown or null key, so callers never get null.
 */
package cn.evberex.myforecast.resource;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import cn.evberex.myforecast.R;

import java.util.HashMap;
import java.util.Map;

public class IndexIcons {
    /**
     * Entries are shared: IconInfo fields are public and mutable, so changing a returned object
     * changes it for every later lookup of that type.
     */
    private static Map<String, IconInfo> ICONS_BY_TYPE = new HashMap<>();

    static {
        ICONS_BY_TYPE.put("comf", new IconInfo("", R.drawable.ic_comf));
        ICONS_BY_TYPE.put("", new IconInfo("", R.drawable.ic_drsg));
        ICONS_BY_TYPE.put("", new IconInfo("", R.drawable.ic_flu));
        ICONS_BY_TYPE.put("sport", new IconInfo("", R.drawable.ic_sport));
        ICONS_BY_TYPE.put("trav", new IconInfo("", R.drawable.ic_trav));
        ICONS_BY_TYPE.put("", new IconInfo("", R.drawable.ic_uv));
        ICONS_BY_TYPE.put("", new IconInfo("", R.drawable.ic_cw));
        ICONS_BY_TYPE.put("", new IconInfo("", R.drawable.ic_air));
        ICONS_BY_TYPE.put("", new IconInfo("", R.drawable.ic_ac));
        ICONS_BY_TYPE.put("", new IconInfo("", R.drawable.ic_ag));
        ICONS_BY_TYPE.put("", new IconInfo("", R.drawable.ic_gl));
        ICONS_BY_TYPE.put("", new IconInfo("", R.drawable.ic_mu));
        ICONS_BY_TYPE.put("airc", new IconInfo("", R.drawable.ic_airc));
        ICONS_BY_TYPE.put("", new IconInfo("", R.drawable.ic_ptfc));
        ICONS_BY_TYPE.put("", new IconInfo("", R.drawable.ic_fsh));
        ICONS_BY_TYPE.put("", new IconInfo("", R.drawable.ic_spi));
    }

    @NonNull
    public static IconInfo getIcon(String type) {
        IconInfo iconInfo = ICONS_BY_TYPE.get(type);
        return iconInfo != null ? iconInfo : new IconInfo("", R.drawable.ic_other);
    }

    private IndexIcons() { }

    public static class IconInfo {

        @DrawableRes
        public int iconRes;

        public String text;

        public IconInfo(String text, int iconRes) {
            this.text = text;
            this.iconRes = iconRes;
        }
    }
}
