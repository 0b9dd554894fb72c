/*
 * Opens a share panel for a web page link, with the given title and description and the app logo
 * as thumbnail.
 */
package cn.evberex.myforecast.resource;

import android.app.Activity;

import cn.evberex.myforecast.R;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtil {

    private static final String TAG = "ShareUtil";

    private ShareUtil() {
    }

    public static void shareWebPage(Activity activity, String url, String title, String description, UMShareListener callback) {
        final UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        web.setThumb(new UMImage(activity, R.drawable.ic_logo));

        // The panel offers only the three WEIXIN targets, and the outcome of the share is reported
        // to callback.
        ShareAction shareAction = new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setCallback(callback);

        shareAction.open();
    }

}
