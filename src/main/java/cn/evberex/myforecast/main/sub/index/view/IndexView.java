/*
 * Callbacks the index screen implements: the address list, the selected key, and a signal to fetch
 * the current location.
 */
package cn.evberex.myforecast.main.sub.index.view;

import cn.evberex.myforecast.base.model.IndexAddress;

import com.dalnotra.easyuse.base.ToastCapable;

import java.util.List;

public interface IndexView extends ToastCapable {

    void setAddressList(List<IndexAddress> items);

    void setCurSelectedKey(String locationKey);

    void notifyLocationGet();
}
