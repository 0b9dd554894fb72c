/*
 * Adapter base that keeps its own item list and passes each position's item to the holder's bind;
 * subclasses create the holders, and inflateItemView uses the stored context. setData replaces the
 * whole list and redraws every row.
 */
package com.dalnotra.easyuse.base.holder2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.easyuse.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明 ：  RecyclerView.Adapter<BaseViewHolder>
 */

public abstract class BuiRvAdapter<D, C extends ItemClickListener<D>> extends RecyclerView.Adapter<BaseViewHolder<D, C>> {
    protected final List<D> data = new ArrayList<>();
    protected final Context context;
    protected final C clickListener;

    public BuiRvAdapter(@NonNull Context context) {
        this(context, null);
    }

    public BuiRvAdapter(@NonNull Context context, @Nullable C listener) {
        this.context = context;
        this.clickListener = listener;
    }

    protected View inflateItemView(@LayoutRes int layout, ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView attaches
        // the view itself.
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<D, C> holder, int position) {
        holder.bind(position, CollectionUtils.getItem(data, position));
    }

    public void setData(List<D> newData) {
        this.data.clear();
        if (!CollectionUtils.isEmpty(newData)) {
            // Items are copied into the held list, so later changes to the caller's list are not
            // seen.
            data.addAll(newData);
        }
        notifyDataSetChanged();
    }
}
