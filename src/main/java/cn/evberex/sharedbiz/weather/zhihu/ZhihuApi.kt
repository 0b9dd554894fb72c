/*
 * Exposes a factory returning a new ZhihuFragment; the context parameter goes unused.
 */
package cn.evberex.sharedbiz.weather.zhihu

import android.content.Context
import androidx.fragment.app.Fragment
import cn.evberex.sharedbiz.weather.zhihu.core.ZhihuFragment

class ZhihuApi {

    companion object {
        fun createFragment(context: Context): Fragment = ZhihuFragment()
    }
}
