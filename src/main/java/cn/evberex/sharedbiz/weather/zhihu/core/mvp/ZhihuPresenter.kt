/*
 * Loads pages from ZhihuService into the view and tracks which page to request next. A refresh
 * restarts at page 0 and load-more advances by one, and both go through sendReq, which enqueues
 * the call and registers it with addCall. The callback appends non-empty pages, ends paging on an
 * empty one and sends every error path to onFailure.
 */
package cn.evberex.sharedbiz.weather.zhihu.core.mvp

import cn.evberex.sharedbiz.api.ZhihuService
import cn.evberex.sharedbiz.weather.bean.ZhihuResponse
import com.dalnotra.easyuse.base.BaseController
import com.dalnotra.easyuse.http.net.response.BaseBean
import com.dalnotra.easyuse.network.ApiManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ZhihuPresenter(view: IZhihuView) : BaseController<IZhihuView>(view) {

    private var mPageIndex = 0

    private var hasData = false

    override fun onLoadMore() {
        super.onLoadMore()
        // Example: with pages 0 and 1 loaded, load-more asks for page 2; if that fails, the index
        // returns to 1, so the next load-more asks for 2 again.
        ++mPageIndex
        sendReq()
    }

    override fun onRefresh(force: Boolean) {
        super.onRefresh(force)
        // A forced refresh always restarts at page 0.
        if (force || !hasData) {
            mPageIndex = 0
            sendReq()
        }
    }

    private fun sendReq() {
        // The full loading state appears only while no items are loaded yet.
        if (loadedCount() == 0)
            getView()?.showLoading()

        val request = ApiManager.getService(ZhihuService::class.java)
            .fetchPage(mPageIndex)

        request.enqueue(object : Callback<BaseBean<ZhihuResponse>> {
            override fun onResponse(call: Call<BaseBean<ZhihuResponse>>, response: Response<BaseBean<ZhihuResponse>>) {
                getView()?.hideLoading()

                // A null body, a nonzero code or missing data is handled as a failure.
                val result = response.body() ?: return onFailure(call, Throwable("网络错误"))

                if (result.code == 0) {
                    val data = result.data ?: return onFailure(call, Throwable(result.msg))
                    val list = data.list
                    // A non-empty page passes true so a further page can load; an empty page
                    // passes false instead.
                    if (list.isNotEmpty()) {
                        getView()?.addData(list)
                        getView()?.setLoadingState(true)
                    } else {
                        getView()?.setLoadingState(false)
                    }
                } else {
                    onFailure(call, Throwable(result.msg))
                }
            }

            override fun onFailure(call: Call<BaseBean<ZhihuResponse>>, t: Throwable) {
                getView()?.hideLoading()
                // With items already shown, a failure keeps them; only a failed first load
                // replaces the list with the error message.
                if (loadedCount() != 0) {
                    // Rolling back a further page lets the footer, reset here, request the same
                    // page again; a failed refresh keeps page 0.
                    if (mPageIndex > 0) --mPageIndex
                    getView()?.setLoadingState(true)
                } else {
                    getView()?.showError(t.message)
                }
            }
        })

        // The call is registered with the base controller after it has been enqueued.
        addCall(request)
    }
}
