/*
 * Loads the user's saved cities from the AddressCache stored in the app's "metadata" file and
 * hands them to the view, and writes an edited list back to the same store. A loading indicator is
 * shown until either callback arrives, and a failure shows a toast inviting the user to add a
 * city.
 */
package cn.evberex.myforecast.location.presenter;

import cn.evberex.myforecast.base.model.IndexAddress;
import cn.evberex.myforecast.location.view.CityListView;
import cn.evberex.myforecast.main.sub.index.data.AddressCache;

import com.dalnotra.easyuse.base.AppExecutor;
import com.dalnotra.easyuse.base.mark.RequestCallback;
import com.dalnotra.easyuse.base.mark.ResultCallback;
import com.dalnotra.easyuse.util.LogUtils;

import java.util.List;

public class CityListPresenter extends AppExecutor {

    private static final String TAG = "CityManagerPresenter";
    private final CityListView view;
    private final AddressCache cityRepository;

    public CityListPresenter(CityListView view) {
        this.view = view;
        // CitySelectPresenter opens its HotCityCache on this same file, so both screens see the
        // same saved addresses.
        this.cityRepository = new AddressCache(view.getContext().getFileStreamPath("metadata"));
    }


    public void loadCityList() {
        view.showLoading();
        cityRepository.loadAddresses(new ResultCallback<List<IndexAddress>>() {
            @Override
            public void onFail(int errorCode, Object message) {
                view.toast("暂无数据，点击下方添加城市");
                view.hideLoading();
            }

            @Override
            public void onSuccess(int code, List<IndexAddress> data) {
                LogUtils.debug("jdoe", "#onSuccess, %s", data);
                view.setCityList(data);
                view.hideLoading();
            }
        });
    }

    /**
     * The given list is passed to saveAddresses whole, and the outcome goes to the caller's
     * callback.
     */
    public void saveCities(List<IndexAddress> data, RequestCallback callback) {
        cityRepository.saveAddresses(data, callback);
    }
}
