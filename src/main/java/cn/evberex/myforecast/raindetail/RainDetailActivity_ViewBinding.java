/*
 * Binds the three RainDetailActivity view fields by id under a root view and clears them on
 * unbind, wrapping the base binding at both ends.
 */
package cn.evberex.myforecast.raindetail;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.AppBaseActivity_ViewBinding;

import com.dalnotra.easyuse.widget.title.TitleLayoutView;

public class RainDetailActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private RainDetailActivity target;

  @UiThread
  public RainDetailActivity_ViewBinding(RainDetailActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RainDetailActivity_ViewBinding(RainDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws, naming the field, if the id is absent or the view has a different type.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayoutView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flAdContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RainDetailActivity target = this.target;
    // A second unbind fails here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.rvList = null;
    target.flAdContainer = null;

    super.unbind();
  }
}
