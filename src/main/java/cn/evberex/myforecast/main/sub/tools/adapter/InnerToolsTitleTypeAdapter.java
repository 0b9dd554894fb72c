/*
 * Binds each CommonTitle as a header row through a different base class than the item cells, and
 * only writes the title's name into tv_title.
 */
package cn.evberex.myforecast.main.sub.tools.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.model.CommonTitle;

import com.dalnotra.easyuse.base.holder3.FullRowTypeAdapter;
import com.dalnotra.easyuse.base.holder3.TypeViewHolder;

public class InnerToolsTitleTypeAdapter extends FullRowTypeAdapter<CommonTitle> {

    public InnerToolsTitleTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.typeadapter_inner_tools_title;
    }

    @Override
    protected void bindView(@NonNull TypeViewHolder holder, @NonNull CommonTitle title) {
        // Unlike the item cells, there is no image, color or click handling here.
        holder.setText(R.id.tv_title, title.name);
    }

}
