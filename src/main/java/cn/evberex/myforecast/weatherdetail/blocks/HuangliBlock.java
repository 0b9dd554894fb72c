/*
 * Fills a panel of five text views from a YiJiItem looked up by date, first in a static map and
 * otherwise through WeatherApi.getYiJi. loadByDate either renders a cached item at once or
 * enqueues the request. Both callbacks lead to showItem, which hides the block for a null item or
 * empty yangli and otherwise caches, shows and fills it. The map is static, so every instance
 * shares it.
 */
package cn.evberex.myforecast.weatherdetail.blocks;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.WeatherApi;
import cn.evberex.myforecast.base.constants.WebUrls;
import cn.evberex.myforecast.base.model.YiJiResponse;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.http.net.response.BaseBean;
import com.dalnotra.easyuse.network.ApiManager;
import com.dalnotra.easyuse.util.ActivityUtils;
import com.dalnotra.easyuse.util.LogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class HuangliBlock extends AbsViewBlock implements WebUrls {
    private TextView dateView;
    private TextView weekView;
    private TextView yingliView;
    private TextView yiView;
    private TextView jiView;

    /**
     * Only items that reach showItem with a non-empty yangli are stored, so a failed lookup is
     * requested again the next time that date is loaded.
     */
    private static Map<String, YiJiResponse.YiJiItem> itemCache = new HashMap<>();

    public HuangliBlock(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        dateView = findViewById(R.id.tv_date);
        weekView = findViewById(R.id.tv_week);
        yingliView = findViewById(R.id.tv_yingli);
        yiView = findViewById(R.id.tv_yi);
        jiView = findViewById(R.id.tv_ji);
    }

    @Override
    protected void bindData() {

    }

    public void loadByDate(final String date) {
        YiJiResponse.YiJiItem item = itemCache.get(date);
        if (item != null) {
            showItem(date, item);
        } else {
            ApiManager.getService(WeatherApi.class)
                    .getYiJi(date)
                    .enqueue(new Callback<BaseBean<YiJiResponse.YiJiItem>>() {
                        @Override
                        public void onResponse(Call<BaseBean<YiJiResponse.YiJiItem>> call, Response<BaseBean<YiJiResponse.YiJiItem>> response) {
                            // Skips all view work when the hosting activity is finishing, since
                            // the reply can arrive after the screen has closed.
                            if (ActivityUtils.isFinishing(view.getContext())) {
                                return;
                            }
                            BaseBean<YiJiResponse.YiJiItem> baseBean = response.body();
                            if (baseBean != null) {
                                showItem(date, baseBean.data);
                            } else {
                                // A response without a body hides the block the same way a network
                                // failure does.
                                showItem(date, null);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseBean<YiJiResponse.YiJiItem>> call, Throwable t) {
                            if (ActivityUtils.isFinishing(view.getContext())) {
                                return;
                            }
                            showItem(date, null);
                        }
                    });
        }
    }

    private void showItem(String requestDate, YiJiResponse.YiJiItem item) {
        if (item == null || TextUtils.isEmpty(item.yangli)) {
            hide();
            return;
        }
        show();
        // Keyed by the requested date rather than item.yangli, so it matches the lookup in
        // loadByDate.
        itemCache.put(requestDate, item);

        show();

        final SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyy-MM-dd");
        final SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE");
        final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");

        // Consumes clicks on the block
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        try {
            // A yangli that does not match yyyy-MM-dd throws here; the catch logs it and hides the
            // block, though the item stays in the cache.
            Date date = ymdFormat.parse(item.yangli);
            // The same parsed day appears twice: as month-day here and as the full weekday name
            // below, both in the default locale.
            dateView.setText(monthDayFormat.format(date));
            weekView.setText(weekdayFormat.format(date));
            yingliView.setText(item.yinli);
            yiView.setText(item.yi);
            jiView.setText(item.ji);
        } catch (Exception ex) {
            LogUtils.error(ex);
            hide();
        }
    }
}
