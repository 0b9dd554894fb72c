/*
 * Marks the view type that ZhihuPresenter drives; all its members come from RetryCapable.
 */
package cn.evberex.sharedbiz.weather.zhihu.core.mvp

import com.dalnotra.easyuse.base.RetryCapable

interface IZhihuView : RetryCapable
