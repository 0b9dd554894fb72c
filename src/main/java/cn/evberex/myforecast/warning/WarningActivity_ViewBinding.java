/*
 * Attaches WarningActivity's title bar, pager and indicator fields to views found by id, after the
 * base binding has bound its own, and clears them again on unbind. The single-argument constructor
 * searches the window's decor view. Each lookup is required: ButterKnife throws if the id is
 * missing or the view has another type.
 */
package cn.evberex.myforecast.warning;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.AppBaseActivity_ViewBinding;

import com.dalnotra.easyuse.widget.title.TitleLayoutView;
import com.dalnotra.easyuse.widget.viewpager.ViewPagerCompat;

import me.relex.circleindicator.CircleIndicator;

public class WarningActivity_ViewBinding extends AppBaseActivity_ViewBinding {
    private WarningActivity target;

    @UiThread
    public WarningActivity_ViewBinding(WarningActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WarningActivity_ViewBinding(WarningActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", TitleLayoutView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPagerCompat.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
    }

    @Override
    public void unbind() {
        WarningActivity target = this.target;
        // Clearing target first makes a second unbind throw; super.unbind runs last so the base
        // fields are cleared after these.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleLayout = null;
        target.mViewPager = null;
        target.mIndicator = null;

        super.unbind();
    }
}
