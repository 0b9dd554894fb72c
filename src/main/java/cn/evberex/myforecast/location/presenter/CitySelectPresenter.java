/*
 * Drives the city picker: it loads hot cities through HotCityCache, runs keyword searches through
 * the AMap input-tips service, and routes a chosen city to a permission request, a direct jump or
 * a save followed by a jump. Hot cities go to setHotCityList, optionally with an auto-locate entry
 * in front. Search tips are filtered in filterTips and then passed to setCitySearchSuggest.
 * sendAndJump gets true only after the city has just been saved, and false when it was already
 * saved.
 */
package cn.evberex.myforecast.location.presenter;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.evberex.myforecast.base.model.IndexAddress;
import cn.evberex.myforecast.location.cache.HotCityCache;
import cn.evberex.myforecast.location.view.CitySelectView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.dalnotra.easyuse.base.AppExecutor;
import com.dalnotra.easyuse.base.mark.RequestCallback;
import com.dalnotra.easyuse.base.mark.ResultCallback;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.util.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class CitySelectPresenter extends AppExecutor {
    /**
     * The cityKey of the synthetic auto-locate entry that loadHotCities adds and selectCity
     * recognises.
     */
    public static final String AUTO_LOCATE_KEY = "-1";
    private final CitySelectView view;
    private final HotCityCache cityCache;

    public CitySelectPresenter(CitySelectView view) {
        this.view = view;
        cityCache = new HotCityCache(view.getContext().getFileStreamPath("metadata"));
    }

    public void loadHotCities() {
        view.showLoading();
        cityCache.loadCities(new ResultCallback<List<IndexAddress>>() {
            @Override
            public void onFail(int errorCode, Object message) {
                view.showError(message + "");
            }

            @Override
            public void onSuccess(int code, List<IndexAddress> data) {
                view.hideLoading();

                Context context = view.getContext();
                // The auto-locate entry is added at the front only while coarse location
                // permission is missing, so tapping it leads to the permission request.
                if (!PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    IndexAddress address = new IndexAddress();
                    address.name = "自动定位";
                    address.cityKey = AUTO_LOCATE_KEY;
                    List<IndexAddress> list = new ArrayList<>();
                    list.add(address);
                    list.addAll(data);
                    data = list;
                }
                view.setHotCityList(data);
            }
        });
    }

    public void searchCities() {
        String searchKey = view.getSearchKey();
        // An empty search text clears the suggestions without sending a request.
        if (TextUtils.isEmpty(searchKey)) {
            view.setCitySearchSuggest(null);
            return;
        }
        view.showLoading();
        // No city is given, so the query is not limited to one city.
        InputtipsQuery inputQuery = new InputtipsQuery(searchKey, null);
        Inputtips inputTips = new Inputtips(view.getContext(), inputQuery);
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int rCode) {
                view.hideLoading();
                view.setCitySearchSuggest(filterTips(list));
            }
        });
        inputTips.requestInputtipsAsyn();
    }

    /**
     * There are three cases: the auto-locate entry asks for permission, a city already saved jumps
     * without saving, and any other city is saved first and then jumps.
     */
    public void selectCity(final IndexAddress address) {

        if (AUTO_LOCATE_KEY.equals(address.cityKey)) {
            view.requestPermission();
        } else if (cityCache.containsCityKey(address.cityKey)) {
            view.sendAndJump(false, address);
        } else {
            cityCache.addCity(address, new RequestCallback() {
                @Override
                public void onSuccess(int code, Object data) {
                    view.sendAndJump(true, address);
                }

                @Override
                public void onFail(int errorCode, Object message) {
                    // On failure the error is only logged, and no jump happens.
                    LogUtils.error("saveCityFailed", message);
                }
            });
        }
    }

    /**
     * Saves without consulting containsCityKey, showing loading until the save reports back.
     */
    public void saveAndSelectCity(@NonNull final IndexAddress address) {
        view.showLoading();
        cityCache.addCity(address, new RequestCallback() {
            @Override
            public void onSuccess(int code, Object data) {
                view.hideLoading();
                view.sendAndJump(true, address);
            }

            @Override
            public void onFail(int errorCode, Object data) {
                view.hideLoading();
                ToastUtils.show("保存失败，请稍后再试");
            }
        });
    }

    /**
     * Keeps only tips that carry a point. For example, three tips where one has a null point
     * return a list of two; a null or empty input is returned unchanged.
     */
    private List<Tip> filterTips(List<Tip> list) {
        if (CollectionUtils.isEmpty(list)) {
            return list;
        }
        List<Tip> filtered = new ArrayList<>();
        for (Tip tip : list) {
            if (tip.getPoint() != null) {
                filtered.add(tip);
            }
        }
        return filtered;
    }
}
