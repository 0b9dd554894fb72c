/*
 * Fills a list with hot-city entries and reports a tapped city to a listener. setCities copies the
 * given cities into the adapter's own list and redraws everything. Each row shows the city name
 * and takes its selected state from the city. The auto-locate entry is drawn in the app color, and
 * other rows use a color state list.
 */
package cn.evberex.myforecast.location.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.model.IndexAddress;
import cn.evberex.myforecast.location.presenter.CitySelectPresenter;

import com.dalnotra.easyuse.util.ActivityUtils;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * [热门城市Adapter]
 *
 */
public class HotCityAdapter extends RecyclerView.Adapter<HotCityAdapter.HotCityViewHolder> {

    /**
     * The adapter's own copy. setCities clears it and refills it from the caller's list.
     */
    private final List<IndexAddress> cities = new ArrayList<>();

    /**
     * Read at tap time, so it can be set or replaced after the rows are bound. If it is null, taps
     * do nothing.
     */
    private OnHotCitySelectedListener listener;

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(HotCityViewHolder holder, int position) {
        holder.bind(CollectionUtils.getItem(cities, position));
    }

    @Override
    public HotCityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotCityViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hot_city, parent, false));
    }

    public void setCities(List<IndexAddress> cityList) {
        cities.clear();
        // A null or empty list leaves the adapter with no rows.
        if (!CollectionUtils.isEmpty(cityList)) {
            cities.addAll(cityList);
        }
        notifyDataSetChanged();
    }

    public interface OnHotCitySelectedListener {
        void onSelected(IndexAddress address);
    }

    public void setListener(OnHotCitySelectedListener listener) {
        this.listener = listener;
    }

    class HotCityViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;

        public HotCityViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }


        void bind(@Nullable final IndexAddress city) {
            // A null city leaves the recycled row unchanged.
            if (city == null) {
                return;
            }
            nameView.setText(city.name);
            // The selected state is set before the text color so that the color state list can
            // show it.
            itemView.setSelected(city.isSelected);
            // Only the auto-locate entry (AUTO_LOCATE_KEY) gets the fixed app color. Every other
            // entry uses the color state list, which can follow the selected state set above.
            if(CitySelectPresenter.AUTO_LOCATE_KEY.equals(city.cityKey)){
                nameView.setTextColor(ResUtils.getColor(R.color.appColor));
            }else{
                ColorStateList colorStateList = ActivityUtils.getContext().getResources().getColorStateList(R.color.hot_city_text_color);
                nameView.setTextColor(colorStateList);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The city captured at bind time is passed on, not a position.
                        listener.onSelected(city);
                    }
                }
            });
        }
    }
}
