/*
 * Feeds push messages to MipushTestActivity through its body extra and checks what it starts. A
 * custom value naming a route opens that page, and a web address opens the in-app web view with
 * it. MainActivity is started each time as well, below the linked page. With no body nothing
 * starts and the activity still finishes.
 */
package cn.evberex.myforecast.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.evberex.myforecast.AppTestBase;
import cn.evberex.myforecast.base.push.MipushTestActivity;
import cn.evberex.myforecast.main.MainActivity;
import cn.evberex.myforecast.raindetail.RainDetailActivity;
import cn.evberex.myforecast.webview.AppWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PushClickTest extends AppTestBase {

    @Test
    public void aPushBodyOpensMainActivityThenItsLink() {
        agreePrivacy();
        // nextStarted gives the latest start first: the link's page sits above MainActivity
        Activity byPath = click(message("rain/detail"));
        assertEquals(RainDetailActivity.class.getName(), nextStarted(byPath).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), nextStarted(byPath).getComponent().getClassName());
        // The push activity only forwards, so it finishes once it has started both.
        assertTrue(byPath.isFinishing());

        Activity byUrl = click(message("https://www.example.com/news/1"));
        Intent page = nextStarted(byUrl);
        assertEquals(AppWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.example.com/news/1", page.getStringExtra("params_url"));
        assertEquals(MainActivity.class.getName(), nextStarted(byUrl).getComponent().getClassName());

        // no body: nothing to open
        Activity empty = click(null);
        assertEquals(null, nextStarted(empty));
        // It finishes even when there is nothing to open.
        assertTrue(empty.isFinishing());
    }

    /** The push service's whole message, its custom value inside its own "body" object. */
    private static String message(String custom) {
        // custom is concatenated unescaped, so it must not contain quotes or backslashes or the
        // JSON will not parse.
        return "{\"msg_id\":\"uAb12\",\"display_type\":\"notification\",\"body\":{\"after_open\":\"go_custom\",\"custom\":\""
                + custom + "\",\"title\":\"降雨提醒\",\"text\":\"一小时后有雨\"}}";
    }

    private static Activity click(String body) {
        Intent intent = new Intent();
        // With a null body the extra is left out altogether rather than set empty.
        if (body != null) intent.putExtra("body", body);
        Activity activity = Robolectric.buildActivity(MipushTestActivity.class, intent).setup().get();
        // Running the looper lets any start the activity posted take place before the test reads
        // them.
        idle();
        return activity;
    }
}
