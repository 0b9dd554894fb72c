/*
 * Adapter for a mixed list that hands each item to the TypeAdapter registered for its runtime
 * type. The id from DataTypeRegistry serves both as RecyclerView view type and as key into
 * typeAdapters, so holder creation, binding, payload binding, child clicks and long clicks, change
 * notices and events are all routed through it. Null items map to NO_TYPE and get an empty
 * placeholder view that is never bound.
 */
package com.dalnotra.easyuse.base.holder3;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

public class MultiTypeAdapter extends BaseRecyclerAdapter<Object, FluentViewHolder> implements BaseRecyclerAdapter.OnItemChildClickListener, BaseRecyclerAdapter.OnItemChildLongClickListener {
	/**
	 * One adapter per type id; registerAdapter refuses a second one for an id already taken.
	 */
	private SparseArray<TypeAdapter> typeAdapters;

	public MultiTypeAdapter(TypeAdapter adapter) {
		this(Arrays.asList(adapter));
	}

	public MultiTypeAdapter(List<? extends TypeAdapter> adapters) {
		this(null, adapters);
	}

	public MultiTypeAdapter(List data, TypeAdapter adapter) {
		this(data, Arrays.asList(adapter));
	}

	public MultiTypeAdapter(List data, List<? extends TypeAdapter> adapters) {
		super(data);
		registerAdapters(adapters);
		this.setOnItemChangeListener(new OnItemChangeListener() {
			@Override
			public void onItemChanged(int position, Object item, boolean isAdd) {
				if (item == null) {
					return;
				}
				int dataType = DataTypeRegistry.getTypeId(item);
				TypeAdapter adapter = MultiTypeAdapter.this.typeAdapters.get(dataType);
				// Change notices for types with no registered adapter are dropped here.
				if (adapter != null) {
					// An add calls onItemAdded, then onItemChanged(true); a removal only calls
					// onItemChanged(false).
					if (isAdd) {
						adapter.onItemAdded(item);
					}
					adapter.onItemChanged(isAdd, position, item);
				}
			}

			@Override
			public void onItemViewClick(View view, int pos, Object object) {
				if (object == null) {
					return;
				}
				TypeAdapter adapter = MultiTypeAdapter.this.typeAdapters.get(DataTypeRegistry.getTypeId(object));
				adapter.onItemClick(view, pos, object);
			}
		});
		// The adapter is its own child click and long click listener, so child ids a holder
		// registers reach the matching TypeAdapter.
		this.setOnItemChildClickListener(this);
		this.setOnItemChildLongClickListener(this);
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		// typeAdapters stays null until the first registerAdapter call.
		if (typeAdapters == null) {
			return;
		}
		for (int index = 0; index < typeAdapters.size(); index++) {
			TypeAdapter adapter = typeAdapters.valueAt(index);
			adapter.onAdapterChanged();
		}
	}

	@Override
	protected FluentViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
		if (viewType == DataTypeRegistry.NO_TYPE) {
			// A bare View keeps RecyclerView supplied with a holder for null items; convert and
			// convertPayloads return early for them.
			return createViewHolderFor(new View(parent.getContext()));
		}
		TypeAdapter adapter = typeAdapters.get(viewType);
		// Reached when the data holds a type no adapter declared, e.g. a String item with only an
		// adapter for another class.
		if (adapter == null) {
			String typeName = DataTypeRegistry.getTypeName(viewType);
			throw new RuntimeException("without found TypeAdapter<" + typeName + "> for data type of " + typeName);
		}
		return inflateViewHolder(parent, adapter.getLayoutId());
	}

	@Override
	protected int getDefItemViewType(int position) {
		Object item = data.get(position);
		if (item != null) {
			return DataTypeRegistry.getTypeId(item);
		}
		return DataTypeRegistry.NO_TYPE;
	}

	@Override
	protected void convert(FluentViewHolder holder, Object data) {
		// The type comes from the holder, which got it from getDefItemViewType when it was
		// created.
		int type = holder.getItemViewType();
		if (type == DataTypeRegistry.NO_TYPE) {
			return;
		}
		TypeAdapter adapter = typeAdapters.get(type);
		adapter.convert(this, holder, data);
	}

	@Override
	protected void convertPayloads(FluentViewHolder holder, Object data, List<Object> payloads) {
		// The base handling runs first, then the type adapter's payload bind.
		super.convertPayloads(holder, data, payloads);
		int type = holder.getItemViewType();
		if (type == DataTypeRegistry.NO_TYPE) {
			return;
		}
		TypeAdapter adapter = typeAdapters.get(type);
		adapter.convertPayloads(this, holder, data, payloads);
	}

	private void registerAdapters(List<? extends TypeAdapter> adapters) {
		if (adapters == null || adapters.isEmpty()) {
			throw new RuntimeException("type adapter list should not be empty");
		}
		for (TypeAdapter adapter : adapters) {
			registerAdapter(adapter);
		}
	}

	private void registerAdapter(TypeAdapter adapter) {
		if (typeAdapters == null) {
			typeAdapters = new SparseArray<>();
		}
		// Two adapters declaring the same T, e.g. two TypeAdapter<String> subclasses, share one id
		// and clash.
		if (typeAdapters.get(adapter.getItemType()) != null) {
			throw new RuntimeException(adapter.getClass() + " has same data type conflicts with already existed " + typeAdapters.get(adapter.getItemType()).getClass());
		}
		typeAdapters.put(adapter.getItemType(), adapter);
	}

	@Override
	public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
		Object item = getItem(position);
		if (item == null) {
			return;
		}
		int type = DataTypeRegistry.getTypeId(item);
		TypeAdapter typeAdapter = typeAdapters.get(type);
		typeAdapter.onItemChildClick(view, position, item);
	}

	@Override
	public boolean onItemChildLongClick(BaseRecyclerAdapter adapter, View view, int position) {
		Object item = getItem(position);
		if (item == null) {
			return false;
		}
		int type = DataTypeRegistry.getTypeId(item);
		TypeAdapter typeAdapter = typeAdapters.get(type);
		return typeAdapter.onItemChildLongClick(view, position, item);
	}

	/**
	 * Reached through TypeAdapter.postEvent; every registered adapter, the sender included, gets
	 * the event in ascending type id order.
	 */
	void dispatchEvent(String event, Object data) {
		if (this.typeAdapters == null) {
			return;
		}
		for (int i = 0; i < typeAdapters.size(); i++) {
			TypeAdapter adapter = this.typeAdapters.valueAt(i);
			adapter.onEvent(event, data);
		}
	}
}
