/*
 * Lets the presenter hand over the loaded story items. Loading, error and empty states come from
 * the inherited ToastCapable methods.
 */
package cn.evberex.myforecast.zhihu.view;

import cn.evberex.myforecast.base.model.ZhihuResponse;

import com.dalnotra.easyuse.base.ToastCapable;

import java.util.List;

public interface ZhihuView extends ToastCapable {
    void setItems(List<ZhihuResponse.ZhihuItem> items);
}
