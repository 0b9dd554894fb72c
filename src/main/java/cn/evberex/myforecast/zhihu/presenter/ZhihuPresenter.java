/*
 * Fetches page 0 from ZhihuService through ApiManager and hands the result to the ZhihuView it was
 * built with. loadItems shows the loading state and enqueues the Retrofit call. On either outcome
 * it hides loading before it reports anything. A body with code 0 and data becomes the view's item
 * list; anything else becomes an error message.
 */
package cn.evberex.myforecast.zhihu.presenter;

import androidx.annotation.NonNull;

import cn.evberex.myforecast.zhihu.view.ZhihuView;
import cn.evberex.sharedbiz.api.ZhihuService;
import cn.evberex.sharedbiz.weather.bean.ZhihuResponse;

import com.dalnotra.easyuse.base.BaseController;
import com.dalnotra.easyuse.http.net.response.BaseBean;
import com.dalnotra.easyuse.network.ApiManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the first page of wea-zhihu, the list the sharedbiz Zhihu screen pages through.
 */
public class ZhihuPresenter extends BaseController<ZhihuView> {

    public ZhihuPresenter(@NonNull ZhihuView view) {
        super(view);
    }

    public void loadItems() {
        getView().showLoading();
        // Retrofit on Android delivers these callbacks on the main thread, so both branches may
        // touch the view directly.
        ApiManager.getService(ZhihuService.class).fetchPage(0).enqueue(new Callback<BaseBean<ZhihuResponse>>() {
            @Override
            public void onResponse(Call<BaseBean<ZhihuResponse>> call, Response<BaseBean<ZhihuResponse>> response) {
                getView().hideLoading();
                BaseBean<ZhihuResponse> netBean = response.body();
                // Three cases end in the same error: no parsable body, a nonzero code, or a null
                // data field. Only code 0 with data reaches setItems.
                if (netBean == null || netBean.code != 0 || netBean.data == null) {
                    getView().showError("暂无数据");
                    return;
                }
                // A fresh ArrayList is passed, so the view holds its own list apart from the
                // response object.
                getView().setItems(new ArrayList<>(netBean.data.getList()));
            }

            @Override
            public void onFailure(Call<BaseBean<ZhihuResponse>> call, Throwable t) {
                getView().hideLoading();
                // Prefixing with an empty string turns a null message into the text "null" instead
                // of passing null to showError.
                getView().showError("" + t.getMessage());
            }
        });
    }
}
