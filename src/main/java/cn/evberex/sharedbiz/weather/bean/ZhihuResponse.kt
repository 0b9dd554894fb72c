package cn.evberex.sharedbiz.weather.bean

/**
 * One page of wea-zhihu.
 */
class ZhihuResponse(val list: List<ZhihuDayBean> = emptyList())
