/*
 * Renders CommonItem tools as grid cells. The cell width is computed once per adapter from the
 * screen width. Each cell shows a name and a URL-loaded image on a background color cycled by
 * position, and a click routes to the item's url.
 */
package cn.evberex.myforecast.main.sub.tools.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.model.CommonItem;

import com.dalnotra.easyuse.base.holder3.TypeAdapter;
import com.dalnotra.easyuse.base.holder3.TypeViewHolder;
import com.dalnotra.easyuse.image.ImageLoader;
import com.dalnotra.easyuse.router.Router;
import com.dalnotra.easyuse.util.ScreenUtils;

public class InnerToolsItemTypeAdapter extends TypeAdapter<CommonItem> {
    /**
     * Field initializers run after super(context), so getContext() is already usable here; e.g. a
     * 1080-pixel screen with the 50dp margin at 150 pixels gives (1080 - 150) / 4 = 232 pixels,
     * remainder dropped.
     */
    private final int cellWidth = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dpToPx(getContext(), 50.0F)) / 4;//单行四个，宽度跟随屏幕宽度动态计算

    /**
     * Eight-entry palette, filled by the constructor and indexed modulo its length in bindView.
     */
    private final int[] cellColors = new int[8];

    public InnerToolsItemTypeAdapter(Context context) {
        super(context);
        cellColors[0] = Color.parseColor("#ff9a51");
        cellColors[1] = Color.parseColor("#fe8070");

        cellColors[2] = Color.parseColor("#25c7f4");
        cellColors[3] = Color.parseColor("#3cdd8c");

        cellColors[4] = Color.parseColor("#ff764c");
        cellColors[5] = Color.parseColor("#ff584f");

        cellColors[6] = Color.parseColor("#359bf6");
        cellColors[7] = Color.parseColor("#47e2d2");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_tools_cell;
    }

    @Override
    protected void bindView(@NonNull TypeViewHolder holder, @NonNull CommonItem item) {
        holder.itemView.getLayoutParams().width = cellWidth;
        holder.setText(R.id.tv_name, item.name);
        ImageLoader.loadUrl(item.imgUrl, (ImageView) holder.getView(R.id.iv_icon));
        // Position 10 gives 10 % 8 = 2, so the colors repeat every eight cells.
        holder.itemView.setBackgroundColor(cellColors[holder.getPosition() % cellColors.length]);
    }

    @Override
    protected void onItemClick(@NonNull View parent, int position, @NonNull CommonItem item) {
        // Navigation is handed to the Router singleton with the item's url; position is not used.
        Router.getInstance().open(getContext(), item.url);
    }
}
