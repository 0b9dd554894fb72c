/*
 * Connects CityManagerActivity's three annotated view fields to the views with matching ids,
 * failing through findRequiredViewAsType when a required view is not found, and clears them again
 * on unbind.
 */
package cn.evberex.myforecast.location;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.AppBaseActivity_ViewBinding;

import com.dalnotra.easyuse.widget.title.TitleLayoutView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CityManagerActivity_ViewBinding extends AppBaseActivity_ViewBinding {
    private CityManagerActivity target;

    @UiThread
    public CityManagerActivity_ViewBinding(CityManagerActivity target) {
        // The single-argument form searches the activity window's decor view for the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityManagerActivity_ViewBinding(CityManagerActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", TitleLayoutView.class);
        target.mRvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'mRvAddress'", SwipeRecyclerView.class);
        target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CityManagerActivity target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleLayout = null;
        target.mRvAddress = null;
        target.mFlAdContainer = null;

        // The parent's bindings are released only after this class has cleared its own fields.
        super.unbind();
    }
}
