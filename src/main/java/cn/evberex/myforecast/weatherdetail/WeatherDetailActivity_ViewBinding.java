/*
 * Connects WeatherDetailActivity's title bar, ViewPager and day RecyclerView fields to views
 * looked up by id in the source view, the window's decor view by default, after the base binding
 * has bound its fields. Missing or mistyped views throw at bind time.
 */
package cn.evberex.myforecast.weatherdetail;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.AppBaseActivity_ViewBinding;

import com.dalnotra.easyuse.widget.title.TitleLayoutView;

public class WeatherDetailActivity_ViewBinding extends AppBaseActivity_ViewBinding {
    private WeatherDetailActivity target;

    @UiThread
    public WeatherDetailActivity_ViewBinding(WeatherDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeatherDetailActivity_ViewBinding(WeatherDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", TitleLayoutView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_days, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WeatherDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw; the fields are nulled before
        // super.unbind clears the base class's views.
        this.target = null;

        target.mTitleLayout = null;
        target.mViewPager = null;
        target.mRecyclerView = null;

        super.unbind();
    }
}
