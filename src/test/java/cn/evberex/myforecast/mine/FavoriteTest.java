/*
 * Stores one favourite through FavoriteApi, opens the favourites list from a plain host activity
 * and checks the row's name and address. Tapping the row must start the in-app web view with that
 * address. The clear action asks for confirmation first, and confirming empties both the stored
 * favourites and the list.
 */
package cn.evberex.myforecast.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.evberex.myforecast.AppTestBase;
import cn.evberex.myforecast.R;
import cn.evberex.myforecast.webview.AppWebViewActivity;

import com.dalnotra.easyuse.hybrid.favorite.FavoriteActivity;
import com.dalnotra.easyuse.hybrid.favorite.FavoriteApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class FavoriteTest extends AppTestBase {

    @Test
    public void aSavedFavouriteIsListedOpensAndIsCleared() {
        agreePrivacy();
        FavoriteApi.addFavorite("中央气象台", "http://www.nmc.cn/");

        // 收藏 on the mine tab passes a blank colour literal and throws before this point, so the
        // list is opened with the options call it would make
        Activity host = Robolectric.setupActivity(Activity.class);
        // The call only starts an intent; nextStarted on the host gives it back, so the list is
        // then built from that intent.
        FavoriteApi.openFavoritesWithOptions(host, true, Color.WHITE);
        Intent opened = nextStarted(host);
        assertEquals(FavoriteActivity.class.getName(), opened.getComponent().getClassName());
        // Building from the captured intent carries over the extras the options call put on it.
        Activity favorites = Robolectric.buildActivity(FavoriteActivity.class, opened).setup().get();
        idle();

        RecyclerView rows = favorites.findViewById(R.id.base_recyclerview);
        View row = rows.getChildAt(0);
        assertEquals("中央气象台", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("http://www.nmc.cn/", ((TextView) row.findViewById(R.id.tv_url)).getText().toString());

        row.performClick();
        Intent page = nextStarted(favorites);
        assertEquals(AppWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.nmc.cn/", page.getStringExtra("params_url"));

        favorites.findViewById(R.id.title_right_text).performClick();
        // Clearing acts only through this confirm dialog; the list is untouched until its positive
        // button is pressed.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("清空所有收藏记录?", shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(FavoriteApi.getAllFavorites().isEmpty());
        // Both checks are needed: the first covers storage, the second the adapter shown on
        // screen.
        assertEquals(0, rows.getChildCount());
    }
}
