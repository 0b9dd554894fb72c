/*
 * Handles the tap on a push notification. It takes the "body" extra from the delivered intent and
 * parses it as JSON into a UMessage. On the UI thread it then opens the main screen, then the
 * route held in the message's custom field, and finishes. An empty or missing body finishes the
 * activity at once.
 */
package cn.evberex.myforecast.base.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.main.MainActivity;

import com.dalnotra.easyuse.router.Router;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ThreadUtil;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MipushTestActivity extends UmengNotifyClickActivity {
    private static String TAG = MipushTestActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipush);
    }

    @Override
    public void onMessage(final Intent intent) {
        // The superclass handling runs first, before the body is read from the same intent.
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        LogUtils.log(TAG, body);
        if (!TextUtils.isEmpty(body)) {
            try {
                final UMessage message = new UMessage(new JSONObject(body));
                // Routing is posted to the UI thread, and the parsed message is declared final so
                // the Runnable can capture it.
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        openPushTarget(message);
                    }
                });

            } catch (JSONException e) {
                // On malformed JSON the error is only logged and nothing is routed.
                LogUtils.logException(e);
            }
        } else {
            this.finish();
        }
    }

    private void openPushTarget(UMessage message) {
        // MainActivity is opened before the custom link, so the link's target is the later of the
        // two launches.
        Router.getInstance().open(this, MainActivity.class);
        String link = message.custom;
        Router.getInstance().open(this, link);
        // Finishing after both launches takes this activity off the back stack.
        finish();
    }
}
