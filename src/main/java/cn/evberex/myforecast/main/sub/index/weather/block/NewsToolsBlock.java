/*
 * Builds a row of tool shortcuts from a JSON list stored in AppSettings under the toolList key.
 * loadTools uses Gson to parse that string into CommonItem entries and copies them into the tools
 * list. It then rebuilds toolsContainer with one inflated item per entry, showing the entry's name
 * and remote icon. Each item opens its entry's URL through the Router when tapped. initViews finds
 * the container that loadTools fills.
 */
package cn.evberex.myforecast.main.sub.index.weather.block;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.config2.AppSettings;
import cn.evberex.myforecast.base.config2.ToggleKeys;
import cn.evberex.myforecast.base.model.CommonItem;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.image.ImageLoader;
import com.dalnotra.easyuse.router.Router;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class NewsToolsBlock extends AbsViewBlock {

    private LinearLayout toolsContainer;
    /**
     * Holds the last list that parsed successfully. It is replaced in place and never reassigned.
     */
    private final List<CommonItem> tools = new ArrayList<>();

    public NewsToolsBlock(@NonNull Context context) {
        super(context);
    }

    private void findViews() {
        toolsContainer = findViewById(R.id.ll_dynamic);
    }

    @Override
    protected void bindData() {
        refresh();
    }

    @Override
    protected void initViews() {
        findViews();
    }

    public void refresh() {
    }

    private void loadTools() {
        AppSettings appSettings = AppSettings.getInstance();
        String toolsData = appSettings.getString(ToggleKeys.toolList, "");
        // If the setting is missing or empty, nothing changes: the old list and old views stay.
        if (TextUtils.isEmpty(toolsData)) return;

        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass captures the generic type List<CommonItem>, so Gson
            // builds CommonItem objects and not plain maps.
            Type type = new TypeToken<List<CommonItem>>(){}.getType();
            List<CommonItem> fetchedTools = gson.fromJson(toolsData, type);
            // If the JSON parses to null or to an empty list, the previous tools and views are
            // kept.
            if (CollectionUtils.isEmpty(fetchedTools)) return;
            this.tools.clear();
            this.tools.addAll(fetchedTools);

            // Old item views are removed first, so repeated loads do not pile up duplicates.
            toolsContainer.removeAllViews();

            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            for (final CommonItem item : tools) {
                // Inflating with attachToRoot false uses the container's layout params, and the
                // view is then added explicitly.
                View itemView = layoutInflater.inflate(R.layout.item_news_list, toolsContainer, false);
                toolsContainer.addView(itemView);

                ImageView iconView = itemView.findViewById(R.id.iv_icon);
                final TextView nameView = itemView.findViewById(R.id.tv_name);
                nameView.setText(item.name);
                ImageLoader.loadUrl(item.imgUrl, iconView);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.getInstance().openUrl(getContext(), item.url);
                    }
                });
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

}
