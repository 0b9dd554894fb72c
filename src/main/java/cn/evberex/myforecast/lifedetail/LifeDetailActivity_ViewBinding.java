/*
 * Fills the five LifeDetailActivity view fields by looking each one up by id, and sets them back
 * to null on unbind; the base binding handles AppBaseActivity's own fields.
 */
package cn.evberex.myforecast.lifedetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.AppBaseActivity_ViewBinding;

import com.dalnotra.easyuse.widget.title.TitleLayoutView;

public class LifeDetailActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private LifeDetailActivity target;

  @UiThread
  public LifeDetailActivity_ViewBinding(LifeDetailActivity target) {
    // Binds against the decor view, so setContentView must already have run on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeDetailActivity_ViewBinding(LifeDetailActivity target, View source) {
    // The base fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    // Throws when an id is missing from the layout or the view is of a different type, naming the
    // field in the message.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayoutView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flAdContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LifeDetailActivity target = this.target;
    // Calling unbind twice fails here, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.tvStatus = null;
    target.ivIcon = null;
    target.tvDesc = null;
    target.flAdContainer = null;

    super.unbind();
  }
}
