/*
 * Base row holder: subclasses find their views in initView and fill them in bindItem. bind skips
 * null data and, when a listener was given, sets a row click that reports the bound position and
 * data.
 */
package com.dalnotra.easyuse.base.holder2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 类说明 ： ViewHolder
 */

public abstract class BaseViewHolder<D, C extends ItemClickListener> extends RecyclerView.ViewHolder {
    protected final C listener;

    public BaseViewHolder(View itemView) {
        this(itemView, null);
    }

    public BaseViewHolder(View itemView, C listener) {
        super(itemView);
        this.listener = listener;
        // Called from the constructor, so subclass field initializers run afterwards and can
        // overwrite views assigned in initView.
        initView();
    }

    protected <T extends View> T findView(int id) {
        return itemView.findViewById(id);
    }

    public void bind(int position, D data) {
        if (data == null) {
            return;
        }
        bindItem(position, data);
        if (listener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position,data,v);
                }
            });
        }
    }

    protected abstract void initView();

    protected abstract void bindItem(int position, D data);
}
