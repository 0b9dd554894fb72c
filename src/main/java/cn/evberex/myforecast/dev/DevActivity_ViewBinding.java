/*
 * Connects DevActivity's annotated fields and click handlers to the views in its layout, and
 * disconnects them again. The constructor first lets the base binding do its work, then looks up
 * each view by id, fills seven fields and wires two click handlers. unbind reverses this and can
 * run only once.
 */
package cn.evberex.myforecast.dev;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.AppBaseActivity_ViewBinding;

import com.dalnotra.easyuse.widget.status.LoadStatusView;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;

public class DevActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private DevActivity target;

  private View crashInfoView;

  private View configInfoView;

  @UiThread
  public DevActivity_ViewBinding(DevActivity target) {
    // With no explicit root, views are searched under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevActivity_ViewBinding(final DevActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", TitleLayoutView.class);
    target.mEtScheme = Utils.findRequiredViewAsType(source, R.id.et_scheme, "field 'mEtScheme'", EditText.class);
    target.mBtnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'mBtnGo'", Button.class);
    target.mSpinnerPages = Utils.findRequiredViewAsType(source, R.id.spinner_pages, "field 'mSpinnerPages'", Spinner.class);
    target.mLoadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'mLoadStatusView'", LoadStatusView.class);
    target.mSpinnerChannel = Utils.findRequiredViewAsType(source, R.id.spinner_channel, "field 'mSpinnerChannel'", Spinner.class);
    target.mTvTipChannel = Utils.findRequiredViewAsType(source, R.id.tv_tip_channel, "field 'mTvTipChannel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_crash_info, "method 'clickCrashInfo'");
    // The clicked views are kept so unbind can remove their listeners.
    crashInfoView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps
    // start InnerCrashActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCrashInfo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_config_info, "method 'clickConfigInfo'");
    configInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConfigInfo(v);
      }
    });
  }

  @Override
  public void unbind() {
    DevActivity target = this.target;
    // A second unbind fails here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLayout = null;
    target.mEtScheme = null;
    target.mBtnGo = null;
    target.mSpinnerPages = null;
    target.mLoadStatusView = null;
    target.mSpinnerChannel = null;
    target.mTvTipChannel = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    crashInfoView.setOnClickListener(null);
    crashInfoView = null;
    configInfoView.setOnClickListener(null);
    configInfoView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
