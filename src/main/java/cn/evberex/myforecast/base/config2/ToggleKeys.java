/*
 * Key strings for remote config toggles and values, covering ad switches, a market test flag,
 * update info, a tool list and a banner.
 */
package cn.evberex.myforecast.base.config2;

public interface ToggleKeys {
    String splashAdOpen = "splash_ad_open";
    String bannerAdOpen = "banner_ad_open";
    String marketTestOn = "market_test_on";
    String appUpdateInfo = "ad_app_update_info";

    String toolList = "tool_list";
    String tuiBanner = "tui_banner";
}
