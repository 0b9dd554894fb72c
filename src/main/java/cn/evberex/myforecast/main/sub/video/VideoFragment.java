/*
 * Shows a web page in a bound BuiWebView with a loading overlay. loadVideo shows the overlay and
 * starts the load, and the overlay is hidden when the page finishes or three seconds later,
 * whichever comes first. Load errors or a lost network show an error state whose retry reloads.
 * initView sets the listeners and makes the first load, and the home icon and some visibility
 * changes also call loadVideo.
 */
package cn.evberex.myforecast.main.sub.video;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import cn.evberex.myforecast.R;

import com.dalnotra.easyuse.app.BaseFragment;
import com.dalnotra.easyuse.hybrid.view.BuiWebView;
import com.dalnotra.easyuse.util.ThreadUtil;
import com.dalnotra.easyuse.web.PageLoadListener;

public class VideoFragment extends BaseFragment {
    @BindView(R.id.webview)
    BuiWebView mWebview;
    @BindView(R.id.iv_home)
    ImageView mIvHome;

    @Override
    protected void loadData() {
    }

    private void loadVideo() {
        showLoading();
        mWebview.loadUrl("https://cpu.baidu.com/1085/YOUR_APP_ID?scid=YOUR_SCID");
        // The 3000 ms fallback hides the overlay even if the page never reports finished, and the
        // null check skips hideLoading once unbind has cleared mWebview.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mWebview != null) {
                    hideLoading();
                }
            }
        }, 3000L);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        if (!isVisibleToUser) {
            loadVideo();
        }
    }

    @Override
    protected void initView(View rootView) {
        // A retry from the error state reruns the whole load, overlay included.
        setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadVideo();
            }
        });
        mIvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadVideo();
            }
        });
        // Both failure callbacks show the same network error text.
        mWebview.setWebViewEventListener(new PageLoadListener() {
            @Override
            public void onProgress(WebView view, int newProgress) {

            }

            @Override
            public void onPageStarted(WebView view) {

            }

            @Override
            public void onPageFinished(WebView view) {
                hideLoading();
            }

            @Override
            public void onReceivedError(WebView view) {
                showError("网络错误");
            }

            @Override
            public void onNoNetwork(WebView view) {
                showError("网络错误");
            }
        });
        loadVideo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

}
