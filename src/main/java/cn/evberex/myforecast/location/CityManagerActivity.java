/*
 * Shows the user's saved cities in a swipeable, drag-sortable list and lets them delete, reorder,
 * open or add cities. CityListPresenter loads the list and hands it back through setCityList,
 * which fills the private CityAdapter. Deleting and reordering edit the adapter's own list in
 * place and then ask the presenter to save the whole list. A successful save posts an
 * AddressEvent, and a failed save reloads the stored list. Tapping a row posts an AddressEvent
 * carrying that city and closes the screen. A footer row below the cities opens CityAddActivity.
 */
package cn.evberex.myforecast.location;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.AppBaseActivity;
import cn.evberex.myforecast.base.event.AddressEvent;
import cn.evberex.myforecast.base.model.IndexAddress;
import cn.evberex.myforecast.base.model.air.AirLevelStyle;
import cn.evberex.myforecast.location.presenter.CityListPresenter;
import cn.evberex.myforecast.location.view.CityListView;
import cn.evberex.myforecast.resource.AirQualityUtil;
import cn.evberex.myforecast.resource.DateUtil;
import cn.evberex.myforecast.resource.WeatherIcons;

import com.dalnotra.easyuse.router.Router;
import com.dalnotra.easyuse.base.mark.RequestCallback;
import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.prefs.CacheStore;
import com.dalnotra.easyuse.ui.dialog.TipDialog;
import com.dalnotra.easyuse.util.ActivityUtils;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.ImmersionUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ResUtils;
import com.dalnotra.easyuse.util.ScreenUtils;
import com.dalnotra.easyuse.util.ThreadUtil;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.util.ViewGroupUtils;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityManagerActivity extends AppBaseActivity implements CityListView {

    @BindView(R.id.title_layout)
    TitleLayoutView mTitleLayout;
    @BindView(R.id.rv_address)
    SwipeRecyclerView mRvAddress;
    @BindView(R.id.fl_ad_container)
    FrameLayout mFlAdContainer;

    /**
     * Created in onViewReady after the adapter exists. It loads the list, which comes back through
     * setCityList, and it saves edits.
     */
    private CityListPresenter presenter;
    /**
     * Holds the live city list that the drag and delete handlers mutate directly.
     */
    CityAdapter cityAdapter;

    /**
     * The footer is an extra row after the cities, so any adapter position equal to or above the
     * city count belongs to the footer, not to a city.
     */
    private void initFooterView() {
        View footerView = ResUtils.inflate(R.layout.footer_add_city, mRvAddress, false);
        // 添加"添加城市"的尾部视图
        mRvAddress.addFooterView(footerView);
        footerView.findViewById(R.id.iv_add_city).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().open(getContext(),CityAddActivity.class);
            }
        });
    }

    private void initRecyclerView() {
        mRvAddress.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Swipe-to-dismiss is off, so deletion only goes through the swipe menu's delete button.
        // Long-press drag is on for reordering.
        mRvAddress.setItemViewSwipeEnabled(false);
        mRvAddress.setLongPressDragEnabled(true);
        initSwipeListeners();
        cityAdapter = new CityAdapter();
        mRvAddress.setAdapter(cityAdapter);
    }

    private void initSwipeListeners() {
        // Builds a single red delete button in the right-side menu for each row the list asks
        // about.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                        .setText("删除") // 文字。
                        .setBackgroundColor(getResources().getColor(R.color.deleteBgColor)) // 背景。
                        .setTextColor(Color.WHITE) // 文字颜色。
                        .setTextSize(15) // 文字大小。
                        .setWidth(ScreenUtils.dpToPx(getContext(), 80)) // 宽。
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); //高
                rightMenu.addMenuItem(deleteItem);
            }
        };
        mRvAddress.setSwipeMenuCreator(creator);

        mRvAddress.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The open menu is closed first, before the row under it is removed.
                menuBridge.closeMenu();
                removeCity(position);
            }
        });
        mRvAddress.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // Adapter positions of the dragged row and of the row it is being dropped on.
                int from = srcHolder.getAdapterPosition();
                int to = targetHolder.getAdapterPosition();
                int cityCount = cityAdapter.getData().size();
                // Returning false refuses the move. This keeps the footer from being dragged or
                // used as a drop target. With 3 cities, the footer sits at position 3 and any move
                // involving it is rejected.
                if (from >= cityCount || to >= cityCount) {
                    return false;
                }
                // Rows flagged as the current location stay pinned. Nothing can move onto them and
                // they cannot be moved.
                if (cityAdapter.getData().get(from).isCurrent || cityAdapter.getData().get(to).isCurrent) {
                    ToastUtils.show("当前位置无法交换");
                    return false;
                }
                Collections.swap(cityAdapter.getData(), from, to);
                // Swaps the backing list first so the data matches the moved row when the view
                // animates.
                cityAdapter.notifyItemMoved(from, to);

                // The whole list is saved after every single swap step. On success a refresh event
                // is posted. On failure the stored list is shown again.
                presenter.saveCities(cityAdapter.getData(), new RequestCallback() {
                    @Override
                    public void onSuccess(int type, Object data) {
                        EventApi.postMessage(new AddressEvent(false, null));
                    }

                    @Override
                    public void onFail(int type, Object data) {
                        presenter.loadCityList();
                    }
                });
                // Tells the drag helper that the move was accepted, so it keeps the dragged row at
                // its new position.
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

            }
        });
        mRvAddress.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            // Shared by drag start and drag end. It holds the background of whichever row started
            // dragging so it can be put back afterwards.
            private Drawable savedBackground;

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder vh, int actionState) {
                LogUtils.log("CityManager", "#onSelectdChanged,%d", actionState);
                // Drag start tints the row light gray. Any other state change puts the saved
                // background back on the holder passed in.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    savedBackground = vh.itemView.getBackground();
                    vh.itemView.setBackground(new ColorDrawable(Color.LTGRAY));
                } else {
                    vh.itemView.setBackground(savedBackground);
                }
            }
        });
    }

    /**
     * Explains the gestures: swipe left to delete, long press to reorder.
     */
    private void showHelpDialog() {
        TipDialog dialog = new TipDialog(this);
        dialog.setContent("帮助", "左滑删除，长按排序", "", "知道了");
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_manager;
    }

    @Override
    protected void onViewReady() {
        mTitleLayout.setCenterText("城市管理")
                .setRightText("帮助")
                .setClickListener(new TitleLayoutView.DefaultTitleClickListener() {
                    @Override
                    public void onRightClick(View view) {
                        showHelpDialog();

                    }
                });
        ImmersionUtils.fitStatusBar(mTitleLayout);
        // The adapter is created before the presenter loads, because the load answers through
        // setCityList, which uses cityAdapter.
        initRecyclerView();
        initFooterView();
        presenter = new CityListPresenter(this);
        presenter.loadCityList();
        // The base activity's retry action reloads the list from the presenter.
        setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadCityList();
            }
        });
        // Runs 200 ms later and skips if the activity is already finishing. Once the dialog is
        // shown, the stored flag is set so it never appears automatically again.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!ActivityUtils.isFinishing(CityManagerActivity.this)) {
                    if (!CacheStore.getInstance().getBoolean("hasShowHelperDlg", false)) {
                        showHelpDialog();
                        CacheStore.getInstance().putBoolean("hasShowHelperDlg", true);
                    }
                }
            }
        }, 200);
    }

    /**
     * 设置城市列表数据
     */
    @Override
    public void setCityList(List<IndexAddress> addresses) {
        // Replaces the adapter's contents. The adapter copies the elements into its own list.
        cityAdapter.setData(addresses);
    }

    /**
     * 删除城市
     */
    private void removeCity(int position) {
        // Position 0 is treated as the located city and is never deleted.
        if (position == 0) {
            ToastUtils.show("不能删除当前定位");
            return;
        }
        // The loading indicator is hidden in both callbacks, so it never stays up after the save
        // ends.
        showLoading();
        List<IndexAddress> cities = cityAdapter.getData();
        // The adapter's list is edited in place before saving; if the save fails, the stored list
        // is shown again.
        cities.remove(position);
        cityAdapter.notifyItemRemoved(position);
        // Rebinds the rows that moved up one slot. With 5 cities, removing index 2 leaves a size
        // of 4, so rows 2 and 3 (a count of 2) are rebound.
        cityAdapter.notifyItemRangeChanged(position, cities.size() - position);
        presenter.saveCities(cities, new RequestCallback() {
            @Override
            public void onSuccess(int type, Object data) {
                hideLoading();
                EventApi.postMessage(new AddressEvent(false, null));
            }

            @Override
            public void onFail(int type, Object data) {
                hideLoading();
                presenter.loadCityList();
            }
        });
    }

    /**
     * Owns a private list. getData returns that same list, which the move and delete handlers
     * change before they call notify.
     */
    private class CityAdapter extends RecyclerView.Adapter<CityViewHolder> {
        private final List<IndexAddress> data = new ArrayList<>();

        @Override
        public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = ResUtils.inflate(R.layout.item_city_manager, parent, false);
            return new CityViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CityViewHolder holder, int position) {
            holder.bind(CollectionUtils.getItem(data, position));
        }

        public List<IndexAddress> getData() {
            return data;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Copies the given elements into the adapter's own list. A null or empty list leaves the
         * adapter empty.
         */
        public void setData(List<IndexAddress> cityList) {
            data.clear();
            if (!CollectionUtils.isEmpty(cityList)) {
                data.addAll(cityList);
            }
            notifyDataSetChanged();
        }
    }

    private class CityViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView,descView,temperatureView,airLevelView;
        private ImageView locateIcon,weatherIcon;

        public CityViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            descView = itemView.findViewById(R.id.tv_desc);
            temperatureView = itemView.findViewById(R.id.tv_temperature);
            airLevelView = itemView.findViewById(R.id.tv_air_level);
            locateIcon = itemView.findViewById(R.id.iv_locate);
            weatherIcon = itemView.findViewById(R.id.iv_wtype);
        }

        /**
         * Every field is set on both branches so that recycled rows do not show stale values.
         */
        public void bind(final IndexAddress address) {
            // A null item leaves the recycled row showing whatever it showed before.
            if (address == null) {
                return;
            }
            nameView.setText(address.name);
            if (address.isCurrent) {
                ViewGroupUtils.show(locateIcon);
            }else{
                ViewGroupUtils.hide(locateIcon);
            }
            descView.setText(address.getCityDesc());
            if(!TextUtils.isEmpty(address.weatherTemperature)) {
                temperatureView.setText(address.weatherTemperature + "℃");
            }else{
                temperatureView.setText("-℃");
            }
            if(!TextUtils.isEmpty(address.weatherType)) {
                // The icon variant depends on whether DateUtil reports night at the moment the row
                // is bound.
                weatherIcon.setImageResource(WeatherIcons.getWeatherIconRes(address.weatherType, DateUtil.isNight()));
            }else{
                weatherIcon.setImageDrawable(null);
            }

            int air = address.airAqi;
            // An AQI of 0 or below shows "-" with no badge. For example, 75 shows "75 " followed
            // by the label from AirQualityUtil, on that level's highlight drawable.
            if (air > 0) {
                AirLevelStyle aqiLevel = AirQualityUtil.buildAirQuality(air);
                airLevelView.setText(address.airAqi+" "+aqiLevel.label);
                airLevelView.setBackground(aqiLevel.getHighlightDrawable());
            } else {
                airLevelView.setText("-");
                airLevelView.setBackground(null);
            }
            // The listener is set again on every bind so it holds this row's current address.
            // Tapping the row posts the city and closes the screen.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventApi.postMessage(new AddressEvent(false, address));
                    finish();
                }
            });
        }
    }
}
