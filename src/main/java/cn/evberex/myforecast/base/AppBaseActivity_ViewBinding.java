/*
 * ButterKnife binding for AppBaseActivity. It looks up the optional title view under the given
 * root and later clears it. Subclass bindings such as AboutActivity's call this constructor first
 * and this unbind last.
 */
package cn.evberex.myforecast.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.myforecast.R;

import com.dalnotra.easyuse.widget.title.TitleLayoutView;

public class AppBaseActivity_ViewBinding implements Unbinder {
    private AppBaseActivity target;

    @UiThread
    public AppBaseActivity_ViewBinding(AppBaseActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        AppBaseActivity activity = this.target;
        if (activity != null) {
            this.target = null;
            activity.mTitleView = null;
            return;
        }
        // Reached on a second unbind, since the first one nulls target.
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public AppBaseActivity_ViewBinding(AppBaseActivity activity, View view) {
        this.target = activity;
        // findOptionalViewAsType leaves the field null when the layout has no title_layout view,
        // instead of failing.
        activity.mTitleView = Utils.findOptionalViewAsType(view, R.id.title_layout, "field 'mTitleView'", TitleLayoutView.class);
    }
}
