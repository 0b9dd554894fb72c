/*
 * Marker view type for the news screen that adds nothing beyond RetryCapable.
 */
package cn.evberex.myforecast.news.view;

import com.dalnotra.easyuse.base.RetryCapable;

public interface WeatherNewsView extends RetryCapable {
}
