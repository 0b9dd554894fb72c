/*
 * Preference key strings for the push toggle and the personalised recommendation toggle.
 */
package cn.evberex.myforecast.base.constants;

public interface PrefKeys {
    String pushToggleKey = "push_toggle_key";
    String personRecommendToggleKey = "person_recommend_toggle_key";
}
