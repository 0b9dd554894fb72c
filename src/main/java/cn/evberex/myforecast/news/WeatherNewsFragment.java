/*
 * Shows the paged weather news list. The presenter created here fetches pages and sends loading,
 * error and list updates back through the WeatherNewsView it is given. A single item adapter draws
 * each NewsItem as an icon, title and time row, and opens the item's url when the row is tapped.
 * The title bar gets status-bar padding and a fixed centered title.
 */
package cn.evberex.myforecast.news;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.model.NewsResponse.NewsItem;
import cn.evberex.myforecast.news.presenter.WeatherNewsPresenter;
import cn.evberex.myforecast.news.view.WeatherNewsView;

import com.dalnotra.easyuse.app.BaseRecyclerFragment;
import com.dalnotra.easyuse.base.holder3.FluentViewHolder;
import com.dalnotra.easyuse.base.holder3.TypeAdapter;
import com.dalnotra.easyuse.image.ImageLoader;
import com.dalnotra.easyuse.router.Router;
import com.dalnotra.easyuse.util.ImmersionUtils;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;

import java.util.Arrays;
import java.util.List;

public class WeatherNewsFragment extends BaseRecyclerFragment<WeatherNewsPresenter> implements WeatherNewsView {

    @Override
    protected void onTitleCreated(@NonNull TitleLayoutView titleLayoutView) {
        ImmersionUtils.fitStatusBar(titleLayoutView);
        titleLayoutView.setCenterText("天气快讯");
    }

    @NonNull
    @Override
    protected List<? extends TypeAdapter> getTypeAdapters() {
        // There is only one adapter type, so every row is bound as a NewsItem using
        // item_weather_news.
        return Arrays.asList(
                new InnerTypeAdapter(getHostActivity())
        );
    }

    @Override
    protected WeatherNewsPresenter createLoader() {
        // This fragment is passed as the view, so the presenter's loading, error and data calls
        // land here.
        return new WeatherNewsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_default_list_module;
    }


    /**
     * Static, so it holds no reference to the fragment; its context is the host activity given at
     * construction.
     */
    private static class InnerTypeAdapter extends TypeAdapter<NewsItem> {

        public InnerTypeAdapter(Context context) {
            super(context);
        }

        @Override
        protected void convertItem(@NonNull FluentViewHolder holder, @NonNull NewsItem item) {
            ImageView iconView = holder.findView(R.id.iv_icon);
            TextView titleView = holder.findView(R.id.tv_title);
            TextView timeView = holder.findView(R.id.tv_time);
            ImageLoader.loadUrl(item.image, iconView);
            titleView.setText(item.title);
            timeView.setText(item.time);
        }

        @Override
        protected void onItemClick(@NonNull View v, int position, @NonNull NewsItem item) {
            // Uses the adapter's own context, which is the host activity passed in
            // getTypeAdapters.
            Router.getInstance().openUrl(getContext(), item.url);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_weather_news;
        }
    }

}
