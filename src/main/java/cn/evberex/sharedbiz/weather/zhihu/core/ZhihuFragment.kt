/*
 * Shows the paged card list and floats a date bookmark over it while the user scrolls. The
 * presenter made in createLoader feeds the list, and the one card adapter renders the items. A
 * scroll listener copies the date of a day item at the top into the label, makes the label fully
 * opaque and slides it with move. When scrolling stops, the label fades out. The show and hide
 * paths share mLastAnim, so each one cancels a fade that is still running before it acts.
 */
package cn.evberex.sharedbiz.weather.zhihu.core

import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.evberex.sharedbiz.R
import cn.evberex.sharedbiz.weather.bean.ZhihuDayBean
import cn.evberex.sharedbiz.weather.zhihu.core.adapter.CardTypeAdapter
import cn.evberex.sharedbiz.weather.zhihu.core.mvp.IZhihuView
import cn.evberex.sharedbiz.weather.zhihu.core.mvp.ZhihuPresenter
import com.dalnotra.easyuse.app.BaseRecyclerFragment
import com.dalnotra.easyuse.base.holder3.TypeAdapter
import com.dalnotra.easyuse.util.ImmersionUtils
import com.dalnotra.easyuse.util.ScreenUtils
import kotlin.math.max
import kotlin.math.min

class ZhihuFragment : BaseRecyclerFragment<ZhihuPresenter>(), IZhihuView {

    var mLastAnim: ObjectAnimator? = null

    private val tv_book_mark: TextView get() = findViewById(R.id.tv_book_mark)

    override fun getLayoutId() = R.layout.default_list_fragment

    /**
     * The !! requires a host activity at the time the adapters are requested.
     */
    override fun getTypeAdapters(): MutableList<out TypeAdapter<*>> = arrayListOf(
        CardTypeAdapter(getHostActivity()!!)
    )

    override fun createLoader(): ZhihuPresenter = ZhihuPresenter(this)

    // Shifts the bookmark label by the number of scrolled items, clamped to the screen height.
    private fun move(step: Int) {
        val offset = ScreenUtils.getScreenHeight(getHostActivity()) - ScreenUtils.dpToPx(getHostActivity(), 100f)
        // Integer division: an offset of 1750 px gives a unit of 17 px, so a step of 3 items moves
        // the label 51 px.
        val unit = offset / 100
        val target = offset * 1f
        // A negative step moves the label up, and the result stays between 0 and offset, so the
        // label stays at least 100 dp above the screen bottom.
        tv_book_mark.y = min(target, max(0f, tv_book_mark.y + (step * unit)))
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)

        titleLayout.visibility = View.GONE
        ImmersionUtils.fitRecyclerView(recyclerView)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Position of the last day item that set the label; it starts at 0, so the first step
            // is measured from the top of the list.
            var lastFirstVisible = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisible = ((recyclerView.layoutManager) as LinearLayoutManager).findFirstVisibleItemPosition()
                // lastFirstVisible only changes on date items, so a step counts all items since
                // the last date shown. No item is in view (-1) while the list is empty.
                val item = adapter.data.getOrNull(firstVisible)

                if (item is ZhihuDayBean) {
                    tv_book_mark.text = item.date

                    showBookmark()
                    // If the previous date was at position 4 and the new one is at 9, the label
                    // moves 5 units down; scrolling back to 4 moves it 5 units up.
                    move(firstVisible - lastFirstVisible)
                    lastFirstVisible = firstVisible
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The fade starts only after scrolling has fully stopped; reaching a day item
                // again restores full opacity.
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    hideBookmark()
            }
        })
    }

    private fun hideBookmark() {
        mLastAnim?.cancel()
        // The fade starts from the current alpha, so a half-faded label keeps fading down to 0
        // over one second instead of jumping back to 1.
        mLastAnim = ObjectAnimator.ofFloat(tv_book_mark, "alpha", tv_book_mark.alpha, 0f).setDuration(1000L)
        mLastAnim?.start()
    }

    private fun showBookmark() {
        mLastAnim?.cancel()
        mLastAnim = null
        tv_book_mark.alpha = 1f
    }
}
