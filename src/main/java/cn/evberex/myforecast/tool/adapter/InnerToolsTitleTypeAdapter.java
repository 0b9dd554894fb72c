/*
 * Renders a group title row for the tools list by showing the CommonTitle's name. It extends
 * FullRowTypeAdapter rather than the plain TypeAdapter used for the tool cells.
 */
package cn.evberex.myforecast.tool.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.model.CommonTitle;

import com.dalnotra.easyuse.base.holder3.FluentViewHolder;
import com.dalnotra.easyuse.base.holder3.FullRowTypeAdapter;

public class InnerToolsTitleTypeAdapter extends FullRowTypeAdapter<CommonTitle> {
    public InnerToolsTitleTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.typeadapter_inner_tools_title;
    }

    @Override
    protected void convertItem(@NonNull FluentViewHolder holder,
                               @NonNull CommonTitle item) {
        // The name here is the group's typeName key that the presenter set when it built the
        // title.
        holder.setText(R.id.tv_title, item.name);
    }
}
