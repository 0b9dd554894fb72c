/*
 * Shows the tools list in a four-column staggered grid. Presenter-supplied rows are rendered by
 * two type adapters, one for tool cells and one for group titles. Loading is delegated to
 * ToolPresenter, which groups the configured items and pushes them back through the view.
 */
package cn.evberex.myforecast.tool;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.tool.adapter.InnerToolsItemTypeAdapter;
import cn.evberex.myforecast.tool.adapter.InnerToolsTitleTypeAdapter;

import com.dalnotra.easyuse.app.BaseRecyclerFragment;
import com.dalnotra.easyuse.base.holder3.TypeAdapter;

import java.util.Arrays;
import java.util.List;

public class ToolFragment extends BaseRecyclerFragment<ToolPresenter> implements ToolView {
    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        // The list is a single fixed set with no pages, so load-more is turned off.
        adapter.setLoadMoreEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tools;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // The four columns match the item adapter, which sizes each cell to a quarter of the
        // usable width.
        return new StaggeredGridLayoutManager(4, RecyclerView.VERTICAL);
    }

    @NonNull
    @Override
    protected List<? extends TypeAdapter> getTypeAdapters() {
        // Both adapters use the host activity as their context. One renders CommonItem cells and
        // the other renders CommonTitle headers.
        return Arrays.asList(new InnerToolsItemTypeAdapter(getHostActivity()), new InnerToolsTitleTypeAdapter(getHostActivity()));
    }

    @Override
    protected ToolPresenter createLoader() {
        return new ToolPresenter(this);
    }
}
