package cn.evberex.myforecast.news.presenter;

import androidx.annotation.NonNull;

import cn.evberex.myforecast.base.WeatherApi;
import cn.evberex.myforecast.base.model.NewsResponse;
import cn.evberex.myforecast.news.view.WeatherNewsView;

import com.dalnotra.easyuse.base.BaseController;
import com.dalnotra.easyuse.http.net.response.BaseBean;
import com.dalnotra.easyuse.network.ApiManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pages through the news list. page starts at 0; refresh resets it to 0 and load-more increments
 * it before each request, and a failed load-more decrements it again.
 */
public class WeatherNewsPresenter extends BaseController<WeatherNewsView> {
    private boolean hasData = false;
    private int page = 0;

    public WeatherNewsPresenter(@NonNull WeatherNewsView view) {
        super(view);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Increment first so the request asks for the next page.
        page++;
        loadNews();
    }

    public void loadNews() {
        getView().showLoading();
        ApiManager.getService(WeatherApi.class).getNewsList(page).enqueue(new Callback<BaseBean<NewsResponse>>() {
            @Override
            public void onResponse(Call<BaseBean<NewsResponse>> call, Response<BaseBean<NewsResponse>> response) {
                getView().hideLoading();
                BaseBean<NewsResponse> netBean = response.body();
                // Passed to setLoadingState: the server's hasMore on success, true for an empty
                // reply after data, false only when nothing has loaded.
                boolean hasMore = true;
                if (netBean == null || netBean.data == null) {
                    // An empty reply is shown as an error only while nothing has been displayed;
                    // otherwise the current list stays.
                    if (!hasData) {
                        hasMore = false;
                        getView().showError("暂无数据");
                    }
                } else {
                    hasData = true;
                    hasMore = netBean.data.hasMore;
                    // the first page replaces the list, later pages are appended
                    if (page == 0) {
                        getView().setData(netBean.data.list);
                    } else {
                        getView().addData(netBean.data.list);
                    }
                }

                getView().setLoadingState(hasMore);
            }

            @Override
            public void onFailure(Call<BaseBean<NewsResponse>> call, Throwable t) {
                getView().hideLoading();
                // Once any page has loaded, failures leave the list unchanged with no message; a
                // failed further page is counted back so that it is asked for again.
                if (!hasData) {
                    getView().showError("" + t.getMessage());
                } else if (page > 0) {
                    page--;
                }
                getView().setLoadingState(hasData);
            }
        });
    }

    @Override
    public void onRefresh(boolean isByUser) {
        super.onRefresh(isByUser);
        page = 0;
        loadNews();
    }
}
