/*
 * Shows place-search suggestions as rows of a name followed by a district, and forwards a tapped
 * suggestion to a listener. setTips replaces the whole list and redraws it. Each tap first logs
 * the suggestion's fields, then calls the listener if one is set.
 */
package cn.evberex.myforecast.location.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.evberex.myforecast.R;

import com.amap.api.services.help.Tip;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * [搜索提示Adapter]
 */
public class SuggestAdapter extends RecyclerView.Adapter<SuggestAdapter.SearchTipViewHolder> {
    /**
     * The log tag for tap events.
     */
    private static final String TAG = "SearchTipAdapter";

    /**
     * Filled only through setTips. A null or empty list clears it.
     */
    private final List<Tip> tips = new ArrayList<>();

    /**
     * May be null. In that case a tap is only logged.
     */
    private OnTipSelectedListener listener;

    @Override
    public int getItemCount() {
        return tips.size();
    }

    @Override
    public void onBindViewHolder(SearchTipViewHolder holder, int position) {
        holder.bind(CollectionUtils.getItem(tips, position));
    }

    @Override
    public SearchTipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchTipViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_tip, parent, false));
    }

    public void setTips(List<Tip> tipList) {
        tips.clear();
        if (!CollectionUtils.isEmpty(tipList)) {
            tips.addAll(tipList);
        }
        notifyDataSetChanged();
    }

    public interface OnTipSelectedListener {
        void onSelected(Tip tip);
    }

    public void setListener(OnTipSelectedListener listener) {
        this.listener = listener;
    }

    class SearchTipViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView districtView;

        public SearchTipViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            districtView = itemView.findViewById(R.id.tv_subname);
        }

        void bind(final Tip tip) {
            // A null suggestion leaves the recycled row as it was.
            if (tip == null) {
                return;
            }
            nameView.setText(tip.getName());
            if (!TextUtils.isEmpty(tip.getDistrict())) {
                // The district is shown with a leading dash: district "D" becomes "-D".
                districtView.setText("-" + tip.getDistrict());
            } else {
                // Cleared explicitly so a recycled row does not keep the previous suggestion's
                // district.
                districtView.setText("");
            }
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Logs every location field of the tapped suggestion before handing it on.
                    LogUtils.log(TAG, "adCode=%s,address=%s,district=%s,name=%s,poiid=%s,point=%s,typecode=%s",
                            tip.getAdcode(), tip.getAddress(), tip.getDistrict(), tip.getName(), tip.getPoiID(),
                            tip.getPoint(), tip.getTypeCode());

                    if (listener != null) {
                        listener.onSelected(tip);
                    }
                }
            });
        }
    }
}
