/*
 * Subclasses WXCallbackActivity unchanged, exposing its behaviour under this package and class
 * name.
 */
package cn.evberex.myforecast.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
