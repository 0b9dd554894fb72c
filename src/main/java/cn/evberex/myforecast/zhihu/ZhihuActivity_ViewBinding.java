/*
 * Connects ZhihuActivity's title, list and ad-container views to its fields, on top of the
 * bindings made by AppBaseActivity_ViewBinding. The one-argument constructor searches from the
 * window's decor view. unbind clears this class's fields first and then calls the base class's
 * unbind.
 */
package cn.evberex.myforecast.zhihu;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.AppBaseActivity_ViewBinding;

import com.dalnotra.easyuse.widget.title.TitleLayoutView;

public class ZhihuActivity_ViewBinding extends AppBaseActivity_ViewBinding {
    private ZhihuActivity target;

    @UiThread
    public ZhihuActivity_ViewBinding(ZhihuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhihuActivity_ViewBinding(ZhihuActivity target, View source) {
        // The base class binds first, so its views are in place before these three are looked up.
        super(target, source);
        this.target = target;

        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayoutView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flAdContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ZhihuActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind throws instead of clearing them again.
        this.target = null;

        target.titleLayout = null;
        target.rvList = null;
        target.flAdContainer = null;

        super.unbind();
    }
}
