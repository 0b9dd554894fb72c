/*
 * Route path strings that ActivityRouter binds to activity classes. ExtraKeys names the extras
 * used to pass page data and a page index to routed screens.
 */
package cn.evberex.myforecast.base.constants;

public interface RouteKeys {
    String mainPath = "main";
    String cityManagerPath = "city/manager";
    String cityAddPath = "city/add";
    String zhihuPath = "";
    String aboutPath = "about";
    String newsPath = "news";
    String introducePath = "introduce/detail";
    String rainPath = "rain/detail";
    String lifePath = "life/detail";
    String airPath = "air/detail";
    String weatherPath = "weather/detail";

    interface ExtraKeys {
        String pageDataKey = "p-data-key";
        String pageIndexKey = "p-index-key";
    }
}
