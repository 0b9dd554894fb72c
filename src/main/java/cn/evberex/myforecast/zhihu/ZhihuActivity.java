/*
 * Screen that lists items from ZhihuPresenter in a two-column grid. onViewReady sets the title,
 * builds the presenter and adapter, then asks the presenter to load, and the retry listener
 * repeats that load. The presenter answers through setItems, which replaces the adapter's
 * contents. Tapping a card hands its url to the Router.
 */
package cn.evberex.myforecast.zhihu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.AppBaseActivity;
import cn.evberex.myforecast.base.model.ZhihuResponse;
import cn.evberex.myforecast.zhihu.presenter.ZhihuPresenter;
import cn.evberex.myforecast.zhihu.view.ZhihuView;

import com.dalnotra.easyuse.image.ImageLoader;
import com.dalnotra.easyuse.router.Router;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.ImmersionUtils;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;

import java.util.ArrayList;
import java.util.List;

public class ZhihuActivity extends AppBaseActivity implements ZhihuView {
    @BindView(R.id.title_layout)
    TitleLayoutView titleLayout;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.fl_ad_container)
    FrameLayout flAdContainer;

    private ZhihuPresenter presenter;

    private ZhihuItemAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhihu;
    }

    @Override
    protected void onViewReady() {
        applyImmersive();

        titleLayout.setCenterText("知乎-最热");
        ImmersionUtils.fitStatusBar(titleLayout);

        // The presenter receives this activity as its ZhihuView, so it must exist before loadItems
        // and the retry listener use it.
        presenter = new ZhihuPresenter(this);

        adapter = new ZhihuItemAdapter();
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        rvList.setAdapter(adapter);

        // The adapter is attached before loading, so setItems always has an adapter to fill.
        presenter.loadItems();

        setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadItems();
            }
        });
    }

    @Override
    public void setItems(List<ZhihuResponse.ZhihuItem> items) {
        adapter.setData(items);
    }

    private void applyImmersive() {
    }

    private class ZhihuItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        /**
         * setData copies into this list, so later changes to the caller's list do not reach the
         * grid until setData is called again.
         */
        private final List<ZhihuResponse.ZhihuItem> items = new ArrayList<>();

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhihu, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // bind returns without changes when the looked-up item is null.
            holder.bind(CollectionUtils.getItem(items, position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setData(List<ZhihuResponse.ZhihuItem> items) {
            this.items.clear();
            // A null or empty list leaves the grid empty instead of failing; three items, for
            // example, fill two rows of the two-column grid.
            if (!CollectionUtils.isEmpty(items))
                this.items.addAll(items);

            notifyDataSetChanged();
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView titleView;
        private TextView hintView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
            titleView = itemView.findViewById(R.id.tv_title);
            hintView = itemView.findViewById(R.id.tv_hint);
        }

        void bind(final ZhihuResponse.ZhihuItem data) {
            if (data == null) {
                return;
            }
            ImageLoader.loadUrl(data.image, imageView);
            titleView.setText(data.title);
            hintView.setText(data.hint);

            // A fresh listener is set on every bind, so a recycled view always opens the url of
            // the item it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Router.getInstance().open(ZhihuActivity.this.getContext(), data.url);
                }
            });
        }
    }
}
