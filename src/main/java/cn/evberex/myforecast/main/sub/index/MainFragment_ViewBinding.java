/*
 * Connects MainFragment's bound fields to views in its layout: the constructor looks each one up
 * by id in source, checks its type, and stores it in the fragment. unbind sets those fields back
 * to null and forgets the fragment, so a second unbind throws. The fragment must not use these
 * fields after unbind; MainFragment checks mTvAddress and mViewPager for null in code that can run
 * later.
 */
package cn.evberex.myforecast.main.sub.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.myforecast.R;

import com.dalnotra.easyuse.widget.viewpager.ViewPagerCompat;

import me.relex.circleindicator.CircleIndicator;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment mFragment;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.mFragment = target;

    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPagerCompat.class);
    target.mIvAddCity = Utils.findRequiredViewAsType(source, R.id.iv_add_city, "field 'mIvAddCity'", ImageView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvLocate = Utils.findRequiredViewAsType(source, R.id.iv_locate, "field 'mIvLocate'", ImageView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
    target.rlTopInfo = Utils.findRequiredViewAsType(source, R.id.top_info, "field 'rlTopInfo'", RelativeLayout.class);
    // The top bar background is bound as a plain View, so no type cast is checked.
    target.mViewTopInfoBg = Utils.findRequiredView(source, R.id.view_top_info_bg, "field 'mViewTopInfoBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = mFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mFragment = null;

    target.rlRoot = null;
    target.mViewPager = null;
    target.mIvAddCity = null;
    target.mTvAddress = null;
    target.mIvLocate = null;
    target.mIndicator = null;
    target.rlTopInfo = null;
    target.mViewTopInfoBg = null;
  }
}
