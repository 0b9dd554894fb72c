/*
 * Extends ZhihuResponse.ZhihuItem with a date string that starts empty rather than null.
 */
package cn.evberex.sharedbiz.weather.bean

import cn.evberex.myforecast.base.model.ZhihuResponse

/**
 * A story with the day it belongs to.
 */
class ZhihuDayBean : ZhihuResponse.ZhihuItem() {
    var date: String = ""
}
