/*
 * Binds and releases the six PrivacyActivity view fields. The constructor looks each field up by
 * id under a root view and assigns it, and unbind clears them again. The base binding is set up
 * before these fields and released after them.
 */
package cn.evberex.myforecast.privacy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.AppBaseActivity_ViewBinding;

import com.dalnotra.easyuse.widget.rounder.RoundedCornerImageView;

public class PrivacyActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private PrivacyActivity target;

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    // When no root is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws an exception that names the field if the id is missing or the view has another type.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", RoundedCornerImageView.class);
    target.mTvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'mTvWelcome'", TextView.class);
    target.mTvAppname = Utils.findRequiredViewAsType(source, R.id.tv_appname, "field 'mTvAppname'", TextView.class);
    target.mBtnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mTvWelcome = null;
    target.mTvAppname = null;
    target.mBtnOk = null;
    target.mBtnCancel = null;
    target.mTvContent = null;

    super.unbind();
  }
}
