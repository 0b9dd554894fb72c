/*
 * Shows a vertical list of rain forecast entries that arrive in the launching intent as a
 * serialized RainTipResponse under the key list. If that extra is missing, it shows a toast and
 * closes. Each entry becomes a row with a formatted time and a rain level. A non-empty level is
 * shown in warning red, and an empty one shows a placeholder in the normal description color.
 */
package cn.evberex.myforecast.raindetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.AppBaseActivity;
import cn.evberex.myforecast.base.model.RainTipResponse;
import cn.evberex.myforecast.base.model.RainTipResponse.RainItem;
import cn.evberex.myforecast.resource.DateUtil;

import com.dalnotra.easyuse.base.holder2.BaseViewHolder;
import com.dalnotra.easyuse.base.holder2.BuiRvAdapter;
import com.dalnotra.easyuse.base.holder2.ItemClickListener;
import com.dalnotra.easyuse.util.ResUtils;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.util.ImmersionUtils;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;

public class RainDetailActivity extends AppBaseActivity {

    @BindView(R.id.title_layout)
    TitleLayoutView titleLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.fl_ad_container)
    FrameLayout flAdContainer;

    private RainTipAdapter adapter;
    private RainTipResponse tipResponse;

    @Override
    protected void onViewReady() {
        ImmersionUtils.fitStatusBar(titleLayout);
        titleLayout.setCenterText("降雨预测");

        // Returns null when the extra is missing, which is the case handled just below.
        tipResponse = (RainTipResponse) getIntent().getSerializableExtra("list");
        if (tipResponse == null) {
            ToastUtils.show("数据异常");
            finish();
            // The return is needed because finish only schedules the close, and the lines that
            // follow would dereference the null response.
            return;
        }

        // Passes null as the click listener, which each holder receives.
        adapter = new RainTipAdapter(getContext(), null);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        adapter.setData(tipResponse.data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rain_detail;
    }

    /**
     * Supplies a RainItemHolder for every view type, inflating item_rain_item under the list.
     */
    private class RainTipAdapter extends BuiRvAdapter<RainItem, ItemClickListener<RainItem>> {
        public RainTipAdapter(Context mContext, ItemClickListener<RainItem> clickListener) {
            super(mContext, clickListener);
        }

        @NonNull
        @Override
        public BaseViewHolder<RainItem, ItemClickListener<RainItem>> onCreateViewHolder(ViewGroup group, int viewType) {
            return new RainItemHolder(inflateItemView(R.layout.item_rain_item, group), clickListener);
        }
    }


    private static class RainItemHolder extends BaseViewHolder<RainItem, ItemClickListener<RainItem>> {
        private TextView timeView;
        private TextView descView;

        public RainItemHolder(View itemView, ItemClickListener<RainItem> itemClickListener) {
            super(itemView, itemClickListener);
        }

        /**
         * Caches the two text views in fields that bindItem writes to.
         */
        @Override
        protected void initView() {
            timeView = findView(R.id.tv_time);
            descView = findView(R.id.tv_desc);
        }

        @Override
        protected void bindItem(int position, RainItem rainItem) {
            // ":00" is appended to time before DateUtil.formatDateTime reads it.
            timeView.setText(DateUtil.formatDateTime(rainItem.time + ":00"));
            // A null or empty level shows the placeholder text instead of a blank cell.
            descView.setText(TextUtils.isEmpty(rainItem.level) ? "无" : rainItem.level);
            if (!TextUtils.isEmpty(rainItem.level)) {
                descView.setTextColor(ResUtils.getColor(R.color.warning_level_red));
            } else {
                // The color is set in both branches because holders are reused. Without this
                // reset, a row that was red would stay red when it is rebound to an item with no
                // level.
                descView.setTextColor(ResUtils.getColor(R.color.textDesc));
            }
        }
    }
}
