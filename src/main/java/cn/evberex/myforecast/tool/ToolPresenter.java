/*
 * Builds the tools list from a JSON array stored under the toolList setting. It parses the array
 * into CommonItem objects and sends the view a flat list in which each group title is followed by
 * its items. An empty setting or an empty parsed list returns early without calling setData, so
 * the view keeps whatever it already shows.
 */
package cn.evberex.myforecast.tool;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.evberex.myforecast.base.config2.AppSettings;
import cn.evberex.myforecast.base.config2.ToggleKeys;
import cn.evberex.myforecast.base.model.CommonItem;
import cn.evberex.myforecast.base.model.CommonTitle;

import com.dalnotra.easyuse.base.BaseController;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

class ToolPresenter extends BaseController<ToolView> {
    public ToolPresenter(@NonNull ToolView view) {
        super(view);
    }

    @Override
    public void loadData(boolean force) {
        super.loadData(force);
        String json = AppSettings.getInstance().getString(ToggleKeys.toolList, "");
        // This runs on the first load and on a forced reload alike. The base loadData is called
        // before this check.
        if (TextUtils.isEmpty(json)) return;
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // CommonItem objects rather than maps.
        List<CommonItem> tools = gson.fromJson(json, new TypeToken<List<CommonItem>>(){}.getType());
        if (CollectionUtils.isEmpty(tools)) return;
        getView().setData(groupByType(tools));
    }

    // Groups the items by type name, in first-seen order, each group headed by a title
    private List<Object> groupByType(List<CommonItem> list) {
        List<Object> source = new LinkedList<>();
        Map<String, List<CommonItem>> map = new HashMap<>();
        List<String> keys = new LinkedList<>();
        for (CommonItem item : list) {
            // Concatenating with the empty string turns a null typeName into the key "null", so
            // such items still get a title. Only an empty typeName is dropped later.
            String key = "" + item.typeName;
            List<CommonItem> oldList = map.get(key);
            if (oldList == null) {
                oldList = new LinkedList<>();
            }

            oldList.add(item);
            map.put(key, oldList);
            // The keys list holds each type once, in the order it was first seen, which the
            // HashMap alone would not keep. For example, types A, B, A produce [title A, a1, a3,
            // title B, b2].
            if (!keys.contains(key)) {
                keys.add(key);
            }
        }

        for (String key : keys) {
            List<CommonItem> oldList = map.get(key);
            // Items whose type name is empty are left out entirely, with no title.
            if (!TextUtils.isEmpty(key) && !CollectionUtils.isEmpty(oldList)) {
                source.add(new CommonTitle(key));
                source.addAll(oldList);
            }
        }

        return source;
    }
}
