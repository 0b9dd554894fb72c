/*
 * Keeps one list as the data source and reports adds, replacements and removals both to
 * RecyclerView and to an OnItemChangeListener. Subclasses supply holder creation, view types and
 * binding; the base adds tap handling to data rows and one footer row after the data. The footer's
 * LoadMoreView state gates paging. In the normal state it asks ListCallback once and moves to
 * loading; showLoadMore returns it to normal, and hideLoadMore moves it to end. Both
 * setLoadMoreView and setOnLoadMoreListener must be called before the footer can appear.
 */
package com.dalnotra.easyuse.base.holder3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.easyuse.base.holder3.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds the data list; subclasses create and bind the rows. A row tap goes to the item-change
 * listener and, with the row itself as the child view, to the child listeners, as do the ids added
 * through FluentViewHolder.addChildIds. With load-more on and data shown, a footer row follows the
 * data, and binding it in the normal state asks the listener for the next page.
 */
public abstract class BaseRecyclerAdapter<T, K extends FluentViewHolder> extends RecyclerView.Adapter<K> {
	/**
	 * The footer's view type. getDefItemViewType must return other values, or a data row would be
	 * created and bound as the footer.
	 */
	private static final int LOAD_MORE_TYPE = 0x00000222;
	/**
	 * The constructor and setNewData store an empty list in place of null. A list passed in is
	 * kept itself, so outside changes to it change the rows.
	 */
	protected List<T> data;
	private RecyclerView recyclerView;
	private OnItemChangeListener onItemChangeListener;
	private OnItemChildClickListener onItemChildClickListener;
	private OnItemChildLongClickListener onItemChildLongClickListener;
	private ListCallback onLoadMoreListener;
	private LoadMoreView loadMoreView;
	private boolean loadMoreEnabled = false;

	public BaseRecyclerAdapter(List<T> data) {
		this.data = data == null ? new ArrayList<T>() : data;
	}

	protected abstract K onCreateDefViewHolder(ViewGroup parent, int viewType);

	protected abstract int getDefItemViewType(int position);

	protected abstract void convert(K holder, T item);

	protected void convertPayloads(K holder, T item, List<Object> payloads) {
	}

	/**
	 * Called when the whole list has been replaced.
	 */
	public void onRefresh() {
		notifyDataSetChanged();
	}

	/**
	 * Starts over with an empty list.
	 */
	public void init() {
		setNewData(null);
	}

	@SuppressWarnings("unchecked")
	protected K createViewHolderFor(View view) {
		// The cast is unchecked, so the footer holder, which is built here, is a plain
		// FluentViewHolder whatever K is.
		K holder = (K) new FluentViewHolder(view);
		holder.setOwner(this);
		return holder;
	}

	protected K inflateViewHolder(ViewGroup parent, int layoutId) {
		return createViewHolderFor(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
	}

	@NonNull
	@Override
	public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		if (viewType == LOAD_MORE_TYPE) {
			// This is reached only when getItemCount counted the footer, and that needs
			// loadMoreView to be set.
			return inflateViewHolder(parent, loadMoreView.getLayoutId());
		}
		final K holder = onCreateDefViewHolder(parent, viewType);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is read when the tap happens, because a holder is reused for other
				// rows after it is created.
				int position = holder.getDataPosition();
				if (onItemChangeListener != null) {
					// getItem gives null when the position is out of range, so the listener must
					// accept a null item.
					onItemChangeListener.onItemViewClick(v, position, getItem(position));
				}
				if (onItemChildClickListener != null) {
					onItemChildClickListener.onItemChildClick(BaseRecyclerAdapter.this, v, position);
				}
			}
		});
		holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return onItemChildLongClickListener != null && onItemChildLongClickListener.onItemChildLongClick(BaseRecyclerAdapter.this, v, holder.getDataPosition());
			}
		});
		return holder;
	}

	@Override
	public void onBindViewHolder(@NonNull K holder, int position) {
		if (holder.getItemViewType() == LOAD_MORE_TYPE) {
			// The footer asks once; showLoadMore puts it back to normal when the page has come.
			if (loadMoreView.getState() == LoadMoreView.STATE_NORMAL) {
				loadMoreView.setState(LoadMoreView.STATE_LOADING);
				// The state becomes loading before the listener runs, so a rebind caused by the
				// listener or by scrolling does not ask again. The sequence is normal, then
				// loading with one loadMore call, then only updateViews until showLoadMore.
				onLoadMoreListener.loadMore();
			}
			loadMoreView.updateViews(holder);
			return;
		}
		convert(holder, data.get(position));
	}

	@Override
	public void onBindViewHolder(@NonNull K holder, int position, @NonNull List<Object> payloads) {
		if (payloads.isEmpty() || holder.getItemViewType() == LOAD_MORE_TYPE) {
			onBindViewHolder(holder, position);
		} else {
			convertPayloads(holder, data.get(position), payloads);
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Only the footer sits past the data.
		if (position == data.size()) {
			return LOAD_MORE_TYPE;
		}
		return getDefItemViewType(position);
	}

	@Override
	public int getItemCount() {
		// All four conditions must hold: a LoadMoreView, a ListCallback, canLoadMore true, and at
		// least one item. An empty list never shows the footer, so paging can only start after a
		// first page.
		boolean footer = loadMoreView != null && onLoadMoreListener != null && loadMoreView.canLoadMore() && !data.isEmpty();
		return data.size() + (footer ? 1 : 0);
	}

	/**
	 * @return the item, or null when position is out of range
	 */
	public T getItem(int position) {
		return position >= 0 && position < data.size() ? data.get(position) : null;
	}

	public List<T> getData() {
		return data;
	}

	public void setNewData(List<T> newData) {
		this.data = newData == null ? new ArrayList<T>() : newData;
		// onRefresh redraws the whole list first. The listener then hears each new item as added
		// at 0, 1, 2 and so on, while the replaced items are not reported as removed.
		onRefresh();
		notifyItemsAdded(0, data);
	}

	public void addData(@NonNull Collection<? extends T> newData) {
		int start = data.size();
		// With 10 items and 5 added, start is 10 and the listener hears positions 10 to 14; the
		// whole list is redrawn, not only the new range.
		data.addAll(newData);
		notifyDataSetChanged();
		notifyItemsAdded(start, newData);
	}

	public void setItem(int position, T item) {
		// The listener hears a replacement as an add, with isAdd true, at the same position.
		data.set(position, item);
		notifyItemChanged(position);
		if (onItemChangeListener != null) {
			onItemChangeListener.onItemChanged(position, item, true);
		}
	}

	public void remove(T item) {
		// indexOf matches by equals and takes the first match, so with duplicates only the first
		// copy is removed. An item not in the list changes nothing and notifies no one.
		int position = data.indexOf(item);
		if (position < 0) {
			return;
		}
		data.remove(position);
		notifyDataSetChanged();
		if (onItemChangeListener != null) {
			onItemChangeListener.onItemChanged(position, item, false);
		}
	}

	private void notifyItemsAdded(int start, Collection<? extends T> items) {
		if (onItemChangeListener == null) {
			return;
		}
		for (T item : items) {
			onItemChangeListener.onItemChanged(start++, item, true);
		}
	}

	/**
	 * No header rows are supported.
	 */
	public int getHeaderLayoutCount() {
		return 0;
	}

	public RecyclerView getRecyclerView() {
		return recyclerView;
	}

	public void setLoadMoreEnabled(boolean enabled) {
		// The flag goes to the LoadMoreView if one is set, and it is also kept for a view set
		// later. The refresh lets getItemCount show or drop the footer.
		loadMoreEnabled = enabled;
		if (loadMoreView != null) {
			loadMoreView.setEnabled(enabled);
		}
		notifyDataSetChanged();
	}

	public void setLoadMoreView(@NonNull LoadMoreView loadMoreView) {
		this.loadMoreView = loadMoreView;
		loadMoreView.setEnabled(loadMoreEnabled);
	}

	public void setOnLoadMoreListener(ListCallback listener, RecyclerView recyclerView) {
		this.onLoadMoreListener = listener;
		this.recyclerView = recyclerView;
	}

	/**
	 * More may follow: the footer asks again when it is next bound.
	 */
	public void showLoadMore() {
		setLoadMoreState(LoadMoreView.STATE_NORMAL);
	}

	/**
	 * Nothing more: the footer shows its end view.
	 */
	public void hideLoadMore() {
		setLoadMoreState(LoadMoreView.STATE_END);
	}

	private void setLoadMoreState(int state) {
		// Without a LoadMoreView, both the state change and the refresh are skipped.
		if (loadMoreView != null) {
			loadMoreView.setState(state);
			notifyDataSetChanged();
		}
	}

	public void setOnItemChangeListener(OnItemChangeListener listener) {
		this.onItemChangeListener = listener;
	}

	public OnItemChildClickListener getOnItemChildClickListener() {
		return onItemChildClickListener;
	}

	public void setOnItemChildClickListener(OnItemChildClickListener listener) {
		this.onItemChildClickListener = listener;
	}

	public OnItemChildLongClickListener getOnItemChildLongClickListener() {
		return onItemChildLongClickListener;
	}

	public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
		this.onItemChildLongClickListener = listener;
	}

	public interface OnItemChangeListener {
		void onItemChanged(int position, Object item, boolean isAdd);

		void onItemViewClick(View view, int position, Object item);
	}

	public interface OnItemChildClickListener {
		void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position);
	}

	public interface OnItemChildLongClickListener {
		boolean onItemChildLongClick(BaseRecyclerAdapter adapter, View view, int position);
	}

	/**
	 * Asked for the next page when the list has scrolled to its end.
	 */
	public interface ListCallback {
		void loadMore();
	}
}
