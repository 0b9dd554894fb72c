// Stand-in for the Umeng share SDK (not served by any registry): the WeChat callback activity, no
// layout; it finishes in onCreate, once it has WeChat's reply.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
