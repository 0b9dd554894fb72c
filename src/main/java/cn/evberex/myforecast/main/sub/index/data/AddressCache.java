/*
 * Persists the IndexAddress list under one key using BaseModel's cache, with a file in cacheDir as
 * a fallback source when the cache is empty. loadAddresses reads on a worker thread and reports on
 * the UI thread. It calls onSuccess with code 0 for a non-empty list, and onFail with -1 when the
 * list is null or empty or reading threw. saveAddresses writes only to the cache and reports
 * success without checking the write.
 */
package cn.evberex.myforecast.main.sub.index.data;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import cn.evberex.myforecast.base.model.IndexAddress;

import com.dalnotra.easyuse.base.AppExecutor;
import com.dalnotra.easyuse.base.BaseModel;
import com.dalnotra.easyuse.base.mark.RequestCallback;
import com.dalnotra.easyuse.base.mark.ResultCallback;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.FileUtil;
import com.dalnotra.easyuse.util.LogUtils;

import java.io.File;
import java.util.List;

public class AddressCache extends BaseModel {

    private static final String CITY_KEY = "city_info";

    protected File cacheDir;

    public AddressCache(@NonNull File cacheDir) {
        this.cacheDir = cacheDir;
        // Called once at construction, before any read or write uses cacheDir.
        FileUtil.ensureDirectory(this.cacheDir);
    }

    public void loadAddresses(@NonNull final ResultCallback<List<IndexAddress>> callback) {
        execute(new AppExecutor.BackgroundTask<List<IndexAddress>>() {

            @Override
            public List<IndexAddress> doInBackground() {
                try {
                    return readAddresses();
                } catch (Exception e) {
                    LogUtils.logException(e);
                }

                // Any exception is logged and turned into null, which onResult reports through
                // onFail.
                return null;
            }
        }, new AppExecutor.UiCallback<List<IndexAddress>>() {
            @Override
            public void onResult(List<IndexAddress> item) {
                if (item != null && item.size() != 0) {
                    callback.onSuccess(0, item);
                } else {
                    callback.onFail(-1, null);
                }
            }
        });
    }

    @WorkerThread
    protected List<IndexAddress> readAddresses() {
        List<IndexAddress> addresses = readCacheList(CITY_KEY, IndexAddress.class);
        if (CollectionUtils.isEmpty(addresses)) {
            // Fall back to the file copy when the cache is empty
            addresses = (List<IndexAddress>) readFile(cacheDir, CITY_KEY);
            // The list read from the file is copied into the cache, then saveFile is called with
            // null data for the same key.
            saveCache(CITY_KEY, addresses);
            saveFile(cacheDir, null, CITY_KEY);
        }

        return addresses;
    }

    @WorkerThread
    protected void storeAddresses(List<IndexAddress> items) {
        saveCache(CITY_KEY, items);
    }

    /**
     * Runs storeAddresses on a worker thread; the callback may be null, in which case the result
     * is dropped.
     */
    public void saveAddresses(final List<IndexAddress> items, final RequestCallback callback) {
        execute(new AppExecutor.BackgroundTask() {
            @Override
            public Object doInBackground() {
                storeAddresses(items);
                // The string is only a marker for onSuccess. The outcome of saveCache is not
                // checked.
                return "success";
            }
        }, new AppExecutor.UiCallback() {
            @Override
            public void onResult(Object object) {
                if (callback != null) {
                    callback.onSuccess(0, object);
                }
            }
        });
    }

}
