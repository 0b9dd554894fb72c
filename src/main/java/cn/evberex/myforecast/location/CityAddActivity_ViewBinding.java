/*
 * Assigns each of the seven CityAddActivity view fields from the layout by id and sets them back
 * to null on unbind. The base binding handles AppBaseActivity's own fields, binding them first and
 * releasing them last.
 */
package cn.evberex.myforecast.location;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.AppBaseActivity_ViewBinding;

import com.dalnotra.easyuse.widget.title.TitleLayoutView;

public class CityAddActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private CityAddActivity target;

  @UiThread
  public CityAddActivity_ViewBinding(CityAddActivity target) {
    // Uses the window's decor view as the root, so the content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityAddActivity_ViewBinding(CityAddActivity target, View source) {
    // Binds the base class fields first, so they are in place before the fields below.
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view does not match the
    // requested class; the quoted field name appears in that error.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayoutView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.tvHotText = Utils.findRequiredViewAsType(source, R.id.tv_hot_text, "field 'tvHotText'", TextView.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.rvAdressSuggest = Utils.findRequiredViewAsType(source, R.id.rv_address_suggest, "field 'rvAdressSuggest'", RecyclerView.class);
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CityAddActivity target = this.target;
    // The first unbind sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleLayout = null;
    target.etInput = null;
    target.llInput = null;
    target.tvHotText = null;
    target.rvAddress = null;
    target.rvAdressSuggest = null;
    target.mFlAdContainer = null;

    super.unbind();
  }
}
