/*
 * The view contract for the saved-city list screen.
 */
package cn.evberex.myforecast.location.view;

import cn.evberex.myforecast.base.model.IndexAddress;

import com.dalnotra.easyuse.base.ToastCapable;

import java.util.List;

public interface CityListView extends ToastCapable {

    void setCityList(List<IndexAddress> data);
}
