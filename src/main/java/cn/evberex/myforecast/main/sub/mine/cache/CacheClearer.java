/*
 * Deletes a given file or directory by passing a FileUtil.delete call to the inherited execute,
 * and a null file is ignored without scheduling anything.
 */
package cn.evberex.myforecast.main.sub.mine.cache;

import com.dalnotra.easyuse.base.AppExecutor;
import com.dalnotra.easyuse.util.FileUtil;

import java.io.File;

public class CacheClearer extends AppExecutor {

    public void clearCache(final File file) {
        if (file == null) {
            return;
        }
        execute(new Runnable() {
            @Override
            public void run() {
                FileUtil.delete(file);
            }
        });
    }
}
