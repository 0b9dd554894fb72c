/*
 * The view contract for CitySelectPresenter: it supplies the search text and receives hot cities,
 * search tips, permission requests and the chosen city.
 */
package cn.evberex.myforecast.location.view;

import cn.evberex.myforecast.base.model.IndexAddress;

import com.amap.api.services.help.Tip;
import com.dalnotra.easyuse.base.ToastCapable;

import java.util.List;

public interface CitySelectView extends ToastCapable {

    void setHotCityList(List<IndexAddress> cities);

    void setCitySearchSuggest(List<Tip> tips);

    String getSearchKey();

    /**
     * first is true when the presenter has just saved the address.
     */
    void sendAndJump(boolean first, IndexAddress address);

    void requestPermission();
}
