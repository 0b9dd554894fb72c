/*
 * Groups the AQI boundary values as constants of an annotation type, each named after its own
 * number.
 */
package cn.evberex.myforecast.base.model.air;

/**
 * AQI阈值（空气质量指数）。
 */

public @interface AqiThresholds {
    int aqiLimit300 = 300;
    int aqiLimit200 = 200;
    int aqiLimit150 = 150;
    int aqiLimit100 = 100;
    int aqiLimit50 = 50;
    int aqiLimit500 = 500;
    int aqiLimit801 = 801;
    int aqiLimit800 = 800;
}
