/*
 * Type adapter for rows that must span every column of a StaggeredGridLayoutManager: after each
 * normal or payload bind it marks the row's layout params as full span. Under other layout
 * managers the params are of another class and are left alone.
 */
package com.dalnotra.easyuse.base.holder3;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

/**
 * 类说明 ：整行
 */

public abstract class FullRowTypeAdapter<T> extends TypeAdapter<T> {

	public FullRowTypeAdapter(Context context) {
		super(context);
	}

	public FullRowTypeAdapter(Context context, LifecycleOwner lifecycleOwner) {
		super(context, lifecycleOwner);
	}

	@Override
	public void convert(@NonNull BaseRecyclerAdapter owner, @NonNull FluentViewHolder helper, @NonNull T item) {
		super.convert(owner, helper, item);
		// This runs after super even when the lifecycle is destroyed and the bind itself was
		// skipped.
		ViewGroup.LayoutParams lp = helper.itemView.getLayoutParams();
		if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
			StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) lp;
			layoutParams.setFullSpan(true);
			// Setting the params back makes the view request a new layout.
			helper.itemView.setLayoutParams(lp);
		}
	}

	@Override
	public void convertPayloads(@NonNull BaseRecyclerAdapter owner, @NonNull FluentViewHolder helper, @NonNull T item, List<Object> payloads) {
		super.convertPayloads(owner, helper, item, payloads);
		ViewGroup.LayoutParams lp = helper.itemView.getLayoutParams();
		if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
			StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) lp;
			layoutParams.setFullSpan(true);
			helper.itemView.setLayoutParams(lp);
		}
	}
}
