/*
 * Renders one tool as a grid cell showing its name and an icon loaded from a URL. Each cell is
 * given a fixed width of a quarter of the screen minus margins, and a background colour cycled by
 * its list position. Tapping a child view of the cell opens the item's URL through the router.
 */
package cn.evberex.myforecast.tool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.model.CommonItem;

import com.dalnotra.easyuse.base.holder3.FluentViewHolder;
import com.dalnotra.easyuse.base.holder3.TypeAdapter;
import com.dalnotra.easyuse.image.ImageLoader;
import com.dalnotra.easyuse.router.Router;
import com.dalnotra.easyuse.util.ScreenUtils;

public class InnerToolsItemTypeAdapter extends TypeAdapter<CommonItem> {
    private final int itemWidth;
    /**
     * These eight background colours are reused in turn by adapter position.
     */
    private final int[] colors = new int[8];

    {
        colors[0] = Color.parseColor("#ff9a51");
        colors[1] = Color.parseColor("#fe8070");
        colors[2] = Color.parseColor("#25c7f4");
        colors[3] = Color.parseColor("#3cdd8c");
        colors[4] = Color.parseColor("#ff764c");
        colors[5] = Color.parseColor("#ff584f");
        colors[6] = Color.parseColor("#359bf6");
        colors[7] = Color.parseColor("#47e2d2");
    }

    public InnerToolsItemTypeAdapter(Context context) {
        super(context);
        // The width is the screen width minus 50dp, divided by four with integer division. For
        // example, a 1080 px screen at 3x density gives (1080 − 150) / 4 = 232 px.
        itemWidth = (ScreenUtils.getScreenWidth(getContext())
                - ScreenUtils.dpToPx(getContext(), 50.0F)) / 4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_tools_cell;
    }

    @Override
    protected void convertItem(@NonNull FluentViewHolder holder,
                               @NonNull CommonItem item) {
        // The width is set on every bind, so recycled views always keep the same cell size.
        holder.itemView.getLayoutParams().width = itemWidth;
        holder.setText(R.id.tv_name, item.name);
        ImageLoader.loadUrl(item.imgUrl, holder.findView(R.id.iv_icon));
        // The position counts title rows too, so colours follow the overall list position. For
        // example, position 10 uses colors[2].
        holder.itemView.setBackgroundColor(colors[holder.getAdapterPosition() % colors.length]);
    }

    @Override
    protected void onItemChildClick(@NonNull View viewClicked,
                                    int position,
                                    @NonNull CommonItem item) {
        // The click goes straight to the item's URL. Nothing here checks it first.
        Router.getInstance().openUrl(getContext(), item.url);
    }
}
