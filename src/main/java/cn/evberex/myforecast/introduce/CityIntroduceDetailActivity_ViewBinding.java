/*
 * Looks up each CityIntroduceDetailActivity view by id and assigns it to the matching activity
 * field, then nulls those fields again on unbind; the base binding covers the AppBaseActivity
 * fields.
 */
package cn.evberex.myforecast.introduce;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.AppBaseActivity_ViewBinding;

import com.dalnotra.easyuse.widget.title.TitleLayoutView;

public class CityIntroduceDetailActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private CityIntroduceDetailActivity target;

  @UiThread
  public CityIntroduceDetailActivity_ViewBinding(CityIntroduceDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityIntroduceDetailActivity_ViewBinding(CityIntroduceDetailActivity target, View source) {
    // The base class binds its fields first, before this class's own fields.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type; the
    // quoted field name is used in that error message.
    target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flAdContainer'", FrameLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayoutView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mTvGotoBaike = Utils.findRequiredViewAsType(source, R.id.tv_goto_baike, "field 'mTvGotoBaike'", TextView.class);
  }

  @Override
  public void unbind() {
    CityIntroduceDetailActivity target = this.target;
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flAdContainer = null;
    target.titleLayout = null;
    target.tvText = null;
    target.mIvBg = null;
    target.mTvGotoBaike = null;

    // The base fields are released last, mirroring the order of the constructor.
    super.unbind();
  }
}
