/*
 * Shows lifestyle index entries in a five-column grid and opens a detail screen when one is
 * tapped. bindLifestyle hands the response list to the adapter. Its view holders draw each entry's
 * brief text, plus a title and icon looked up by entry type through IndexIcons. Taps come back to
 * this block through the listener it passes to every holder, and onItemClick packs the entry into
 * a Bundle for LifeDetailActivity.
 */
package cn.evberex.myforecast.main.sub.index.weather.block;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.model.LifestyleResponse;
import cn.evberex.myforecast.resource.IndexIcons;
import cn.evberex.myforecast.lifedetail.LifeDetailActivity;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.base.holder2.BaseViewHolder;
import com.dalnotra.easyuse.base.holder2.BuiRvAdapter;
import com.dalnotra.easyuse.base.holder2.ItemClickListener;
import com.dalnotra.easyuse.router.Router;
import com.dalnotra.easyuse.util.CollectionUtils;

import java.text.SimpleDateFormat;

public class LifestyleBlock extends AbsViewBlock implements ItemClickListener<LifestyleResponse.LifestyleItem> {

    private BuiRvAdapter<LifestyleResponse.LifestyleItem, ItemClickListener<LifestyleResponse.LifestyleItem>> adapter =
        new BuiRvAdapter(getContext(), this) {

            // Every holder gets this block as its click listener, so a tap on any cell ends up in
            // onItemClick.
            @Override public LifestyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = inflateItemView(R.layout.item_lifestyle, parent);
                return new LifestyleViewHolder(itemView, LifestyleBlock.this);
            }
        };
    private RecyclerView recyclerView;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public LifestyleBlock(@NonNull Context context) {
        super(context);
    }

    @Override protected void initViews() {
        recyclerView = findView(R.id.rv_lifestyle);
        // With nested scrolling off, the grid scrolls along with the page around it and not on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.clearFocus();
        recyclerView.setAdapter(adapter);
        // Five columns fill row by row, so eight entries give a row of five and a row of three.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
    }

    public void bindLifestyle(LifestyleResponse response) {
        // A null response or an empty list hides the whole block, and the adapter keeps whatever
        // data it had before.
        if (response == null || CollectionUtils.isEmpty(response.lifestyle)) {
            hide();
        } else {
            show();
            // Each call replaces the adapter data with the new list.
            adapter.setData(response.lifestyle);
        }
    }

    @Override
    protected void bindData() {

    }

    @Override
    public void onItemClick(int position, LifestyleResponse.LifestyleItem item, View v) {
        Bundle bundle = new Bundle();
        // The title is the icon text for the entry's type with the 指数 suffix added, and the full
        // entry is passed along serialized.
        bundle.putString(LifeDetailActivity.KEY_TITLE, IndexIcons.getIcon(item.type).text + "指数");
        bundle.putSerializable(LifeDetailActivity.KEY_CONTENT, item);
        Router.getInstance().open(getContext(), LifeDetailActivity.class, bundle);
    }

    private static class LifestyleViewHolder extends BaseViewHolder<LifestyleResponse.LifestyleItem, ItemClickListener> {

        private ImageView iconView;
        private TextView descView;
        private TextView titleView;

        public LifestyleViewHolder(View view, ItemClickListener listener) {
            super(view, listener);
        }

        @Override protected void initView() {
            iconView = findView(R.id.iv_icon);
            descView = findView(R.id.tv_desc);
            titleView = findView(R.id.tv_title);
        }

        /**
         * The brief text comes straight from the entry, while the title and icon both come from a
         * single IndexIcons lookup on its type.
         */
        @Override protected void bindItem(int position, LifestyleResponse.LifestyleItem data) {
            descView.setText(data.brf);
            IndexIcons.IconInfo iconInfo = IndexIcons.getIcon(data.type);
            titleView.setText(iconInfo.text);
            iconView.setImageResource(iconInfo.iconRes);
        }
    }

}
