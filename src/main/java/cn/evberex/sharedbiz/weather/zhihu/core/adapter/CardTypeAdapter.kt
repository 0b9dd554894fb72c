/*
 * Binds one story per row into the item_zhihu layout and routes a tap to Router. convertItem fills
 * the image, title and hint views through the holder's chained setters. onItemClick passes the
 * item's url, with the adapter's context, to Router.openUrl.
 */
package cn.evberex.sharedbiz.weather.zhihu.core.adapter

import android.app.Activity
import android.view.View
import cn.evberex.sharedbiz.R
import cn.evberex.sharedbiz.weather.bean.ZhihuDayBean
import com.dalnotra.easyuse.base.holder3.FluentViewHolder
import com.dalnotra.easyuse.base.holder3.TypeAdapter
import com.dalnotra.easyuse.router.Router

/**
 * A story card; a tap opens its url.
 */
class CardTypeAdapter(activity: Activity) : TypeAdapter<ZhihuDayBean>(activity) {

    override fun getLayoutId() = R.layout.item_zhihu

    override fun convertItem(holder: FluentViewHolder, item: ZhihuDayBean) {
        holder.setImageUrl(R.id.iv_img, item.image)
            .setText(R.id.tv_title, item.title)
            .setText(R.id.tv_hint, item.hint)
    }

    override fun onItemClick(view: View, position: Int, item: ZhihuDayBean) {
        Router.getInstance().openUrl(context, item.url)
    }
}
