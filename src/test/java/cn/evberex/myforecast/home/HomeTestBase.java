/*
 * Helpers for main-screen tests. city builds a saved address whose name, key and city are all the
 * given name; home writes cities through AddressCache to the metadata file and waits for the write
 * before launching MainActivity; page, row and text find views once asynchronous loading has
 * produced them.
 */
package cn.evberex.myforecast.home;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.evberex.myforecast.AppTestBase;
import cn.evberex.myforecast.base.model.IndexAddress;
import cn.evberex.myforecast.main.MainActivity;
import cn.evberex.myforecast.main.sub.index.MainFragment;
import cn.evberex.myforecast.main.sub.index.data.AddressCache;
import cn.evberex.myforecast.main.sub.index.weather.WeatherFragment;

import com.dalnotra.easyuse.base.mark.RequestCallback;

import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/** Saved cities, the main screen and its weather pages. */
public abstract class HomeTestBase extends AppTestBase {

    protected static IndexAddress city(String name, double latitude, double longitude) {
        IndexAddress address = new IndexAddress();
        address.name = name;
        // Using the name as cityKey keeps test cities distinct as long as their names differ.
        address.cityKey = name;
        address.city = name;
        address.latitude = latitude;
        address.longitude = longitude;
        return address;
    }

    /** Saves the cities through AddressCache as the city screens do, then opens the main screen. */
    protected MainActivity home(IndexAddress... cities) {
        // With no cities the file is left untouched and the main screen starts at once.
        if (cities.length > 0) {
            AtomicBoolean saved = new AtomicBoolean();
            new AddressCache(app().getFileStreamPath("metadata")).saveAddresses(Arrays.asList(cities), new RequestCallback() {
                @Override
                public void onSuccess(int code, Object ext) {
                    saved.set(true);
                }

                @Override
                public void onFail(int code, Object ext) {
                }
            });
            // Waiting for the save means MainActivity reads a file that already holds the cities.
            waitUntil(saved::get);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The weather page of the named address, once the pager has made it. */
    protected static WeatherFragment page(FragmentActivity main, String name) {
        // A one-element array lets the lambda hand back the page it finds.
        WeatherFragment[] found = new WeatherFragment[1];
        waitUntil(() -> {
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                // Pages are children of an added MainFragment; one counts only once it has a view
                // and its address name matches.
                if (tab instanceof MainFragment && tab.isAdded()) {
                    for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                        if (page instanceof WeatherFragment && page.getView() != null
                                && name.equals(((WeatherFragment) page).getAddress().name)) {
                            found[0] = (WeatherFragment) page;
                            return true;
                        }
                    }
                }
            }
            return false;
        });
        // waitUntil returns only after the lambda stored a page, so this is never null; a page
        // that never appears fails with a timeout.
        return found[0];
    }

    protected static View row(View root, int recyclerId, int position) {
        RecyclerView list = root.findViewById(recyclerId);
        // RecyclerView creates holders during layout, so the helper waits until the one at that
        // position exists.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View root, int id) {
        // Throws ClassCastException if the id does not belong to a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
