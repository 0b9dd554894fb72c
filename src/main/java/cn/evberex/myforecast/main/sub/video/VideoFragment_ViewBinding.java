/*
 * Assigns VideoFragment's web view and home icon from the inflated layout, failing if either id is
 * missing or of the wrong type. unbind nulls both fields and throws if the bindings were already
 * cleared.
 */
package cn.evberex.myforecast.main.sub.video;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.myforecast.R;

import com.dalnotra.easyuse.hybrid.view.BuiWebView;

public class VideoFragment_ViewBinding implements Unbinder {
    private VideoFragment target;

    @UiThread
    public VideoFragment_ViewBinding(VideoFragment target, View source) {
        this.target = target;

        target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", BuiWebView.class);
        target.mIvHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mIvHome'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind call fail the check above, and once
        // mWebview is null, VideoFragment's delayed hide does nothing.
        this.target = null;

        target.mWebview = null;
        target.mIvHome = null;
    }
}
