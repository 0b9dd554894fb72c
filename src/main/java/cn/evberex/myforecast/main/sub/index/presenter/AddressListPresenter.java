/*
 * Keeps the in-memory address list for the index screen, mirrors each change to AddressCache and
 * pushes the list to IndexView. loadAddresses replaces the list from storage and makes its first
 * entry the current address in AddressStore. addAddress appends only when no matching entry
 * exists. setCurrentAddress keeps a location-based address at index 0, replacing an earlier one
 * marked isCurrent. The same list instance is passed to the view and to the cache each time.
 */
package cn.evberex.myforecast.main.sub.index.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.evberex.myforecast.base.model.IndexAddress;
import cn.evberex.myforecast.main.sub.index.data.AddressCache;
import cn.evberex.myforecast.main.sub.index.view.IndexView;
import cn.evberex.myforecast.resource.AddressStore;

import com.dalnotra.easyuse.base.AppExecutor;
import com.dalnotra.easyuse.base.mark.ResultCallback;
import com.dalnotra.easyuse.util.ActivityUtils;
import com.dalnotra.easyuse.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressListPresenter extends AppExecutor {

    private final IndexView view;
    private final AddressCache cache;
    private final List<IndexAddress> addresses = new ArrayList<>();

    public AddressListPresenter(IndexView view) {
        this.view = view;
        // The cache directory is the app-private path named "metadata" from getFileStreamPath.
        cache = new AddressCache(view.getContext().getFileStreamPath("metadata"));
    }

    public void addAddress(@NonNull IndexAddress address) {
        // An address without a unique key is ignored entirely; the view is not updated.
        if (TextUtils.isEmpty(address.getUniqueKey())) {
            return;
        }

        // isNew stays true only when no entry matches by cityKey or by name. Only then is the
        // address appended and saved.
        boolean isNew = true;
        for (IndexAddress item : addresses) {
            if (address.cityKey.equals(item.cityKey) || address.cityKey.equals(item.name)) {
                isNew = false;
                break;
            }
        }

        if (isNew) {
            addresses.add(address);
            cache.saveAddresses(addresses, null);
        }
        // The view is refreshed and loading hidden even when the address was a duplicate.
        view.setAddressList(addresses);
        view.hideLoading();
    }

    public void loadAddresses(final boolean getCurrent) {
        view.showLoading();
        cache.loadAddresses(new ResultCallback<List<IndexAddress>>() {
            @Override
            public void onFail(int code, Object object) {
                // Results arrive on the UI thread after the load; if the host is finishing, the
                // view is left untouched.
                if (ActivityUtils.isFinishing(view.getContext())) {
                    return;
                }

                // On failure the list keeps its previous contents, but getCurrent still triggers
                // the location lookup.
                if (getCurrent) {
                    view.notifyLocationGet();
                }
            }

            @Override
            public void onSuccess(int code, List<IndexAddress> object) {
                if (ActivityUtils.isFinishing(view.getContext())) {
                    return;
                }

                addresses.clear();
                addresses.addAll(object);
                view.setAddressList(addresses);

                // onSuccess only fires for a non-empty list, so index 0 exists here.
                IndexAddress current = CollectionUtils.getItem(addresses, 0);
                AddressStore.setCurrentAddress(current);
                view.hideLoading();

                if (getCurrent) {
                    view.notifyLocationGet();
                }
            }
        });
    }

    public void setCurrentAddress(@NonNull IndexAddress address) {
        // Index 0 is reserved for the current address: the same unique key there means no change,
        // an older entry marked isCurrent is replaced, and otherwise the new one is inserted ahead
        // of the saved ones.
        if (addresses.size() > 0) {
            if (addresses.get(0).getUniqueKey().equals(address.getUniqueKey())) {
                return;
            }

            if (addresses.get(0).isCurrent) {
                addresses.remove(0);
            }
        }

        address.isCurrent = true;

        addresses.add(0, address);
        cache.saveAddresses(addresses, null);
        view.setAddressList(addresses);
        view.hideLoading();
    }

    /**
     * Saves the whole list as it stands; the argument is not consulted.
     */
    public void persist(IndexAddress address) {
        cache.saveAddresses(addresses, null);
    }
}
