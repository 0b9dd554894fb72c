/*
 * Binds the about screen's views to fields of AboutActivity and clears them again. The
 * one-argument constructor searches the window's decor view and hands it to the two-argument
 * constructor. That constructor first lets the base binding resolve the shared title view, then
 * finds each required view by id and casts it to its field's type. unbind nulls the same fields
 * and then lets the base class clear its own. Both constructors are marked @UiThread, and unbind
 * has to happen once per binding.
 */
package cn.evberex.myforecast.about;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.AppBaseActivity_ViewBinding;

import com.dalnotra.easyuse.widget.title.TitleLayoutView;

public class AboutActivity_ViewBinding extends AppBaseActivity_ViewBinding {
    /**
     * The activity whose fields are filled. It is set in the constructor and nulled by the first
     * unbind, which is how a repeated unbind is detected.
     */
    private AboutActivity target;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity activity) {
        // The decor view is the window's root, so every id in the activity's content layout can be
        // found under it.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        AboutActivity activity = this.target;
        if (activity != null) {
            // Clearing target before the fields makes a second call skip this block and reach the
            // exception below.
            this.target = null;
            activity.ivLogo = null;
            activity.mViewTitle = null;
            activity.mTvVersion = null;
            activity.mVgMail = null;
            activity.mVgRank = null;
            activity.mVgAgreement = null;
            activity.mVgServicePolicy = null;
            activity.mVgPublicList = null;
            activity.mVgPushToggle = null;
            activity.mVgPersonRecommendToggle = null;
            activity.mAdContainer = null;
            activity.mAdContainer2 = null;
            activity.mAdContainer3 = null;
            activity.mVgBackhome = null;
            activity.mVgDev = null;
            activity.mFlSplashContainer = null;
            activity.mVgAdUpdate = null;
            // Called last, so the base class clears mTitleView and its own target after this
            // subclass has cleared its fields.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View view) {
        // The base constructor runs first and binds the optional title view.
        super(target, view);
        this.target = target;
        // findRequiredViewAsType fails when the id is absent or the view has another type. The
        // quoted field name is what appears in that failure message.
        target.ivLogo = Utils.findRequiredViewAsType(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.mViewTitle = Utils.findRequiredViewAsType(view, R.id.view_title, "field 'mViewTitle'", TitleLayoutView.class);
        target.mTvVersion = Utils.findRequiredViewAsType(view, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        target.mVgMail = Utils.findRequiredViewAsType(view, R.id.inc_mail, "field 'mVgMail'", ViewGroup.class);
        target.mVgRank = Utils.findRequiredViewAsType(view, R.id.inc_rank, "field 'mVgRank'", ViewGroup.class);
        target.mVgAgreement = Utils.findRequiredViewAsType(view, R.id.inc_agreement, "field 'mVgAgreement'", ViewGroup.class);
        target.mVgServicePolicy = Utils.findRequiredViewAsType(view, R.id.inc_service_policy, "field 'mVgServicePolicy'", ViewGroup.class);
        target.mVgPublicList = Utils.findRequiredViewAsType(view, R.id.inc_public_list, "field 'mVgPublicList'", ViewGroup.class);
        target.mVgPushToggle = Utils.findRequiredViewAsType(view, R.id.inc_push_toggle, "field 'mVgPushToggle'", ViewGroup.class);
        target.mVgPersonRecommendToggle = Utils.findRequiredViewAsType(view, R.id.inc_person_recommend_toggle, "field 'mVgPersonRecommendToggle'", ViewGroup.class);
        target.mAdContainer = Utils.findRequiredViewAsType(view, R.id.fl_ad_container, "field 'mAdContainer'", ViewGroup.class);
        // These two containers and the splash container are bound as FrameLayout, so their layout
        // views must be FrameLayouts for the cast to succeed. The other containers only need to be
        // ViewGroups.
        target.mAdContainer2 = Utils.findRequiredViewAsType(view, R.id.fl_ad_container2, "field 'mAdContainer2'", FrameLayout.class);
        target.mAdContainer3 = Utils.findRequiredViewAsType(view, R.id.fl_ad_container3, "field 'mAdContainer3'", FrameLayout.class);
        target.mVgBackhome = Utils.findRequiredViewAsType(view, R.id.inc_backhome, "field 'mVgBackhome'", ViewGroup.class);
        target.mVgDev = Utils.findRequiredViewAsType(view, R.id.inc_dev, "field 'mVgDev'", ViewGroup.class);
        target.mFlSplashContainer = Utils.findRequiredViewAsType(view, R.id.fl_splash_ad, "field 'mFlSplashContainer'", FrameLayout.class);
        target.mVgAdUpdate = Utils.findRequiredViewAsType(view, R.id.inc_ad_update, "field 'mVgAdUpdate'", ViewGroup.class);
    }
}
