package com.dalnotra.easyuse.base.holder3.multitype;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;

import java.util.List;

/**
 * @describe 对于RecyclerView，用一个Adapter即可处理多种不同类型的item的逻辑
 */
public abstract class MultiTypeAdapter<T> {

    /**
     * Returned by getLayoutId when no layout is registered for a type.
     */
    public static final int NOT_FOUND = -404;
    /**
     * Type given to null items; getLayoutId finds a layout for it only if one is registered under
     * this value.
     */
    private static final int NO_TYPE = -255;
    private boolean singleRegistered;
    private boolean multiRegistered;
    private SparseIntArray layoutIds;

    public MultiTypeAdapter() {
    }

    public MultiTypeAdapter(SparseIntArray layoutIds) {
        this.layoutIds = layoutIds;
    }

    /**
     * 请参照{@link #register(int, int)}
     */
    public MultiTypeAdapter register(@LayoutRes int... layouts) {
        // Each layout's position becomes its view type, e.g. register(a, b, c) maps types 0, 1, 2.
        // With exactly two ints, Java picks register(int, int) instead of this overload.
        multiRegistered = true;
        checkMode(singleRegistered);
        for (int i = 0; i < layouts.length; i++) {
            this.putLayout(i, layouts[i]);
        }
        return this;
    }

    /**
     * 添加{@link com.dalnotra.easyuse.base.holder3.FluentViewHolder}对应的布局
     *
     * @param viewType 对于复杂的item布局，查看{@link #getItemType(Object)}使用细节
     * @param layout   布局文件
     */
    public MultiTypeAdapter register(int viewType, @LayoutRes int layout) {
        // Mixing modes throws IllegalArgumentException. The flag is set before the check, so once
        // either overload has run, the other always fails.
        singleRegistered = true;
        checkMode(multiRegistered);
        putLayout(viewType, layout);
        return this;
    }

    private void checkMode(boolean registered) {
        if (registered) throw new IllegalArgumentException("Don't mess two register mode");
    }

    private void putLayout(int viewType, @LayoutRes int layout) {
        // Created lazily unless a map was passed to the constructor; a passed map is written into
        // directly.
        if (layoutIds == null) {
            layoutIds = new SparseIntArray();
        }
        // A repeated view type replaces the earlier layout.
        layoutIds.put(viewType, layout);
    }

    /**
     * For {@link Adapter#getItemViewType}
     * or if you have too many complex logical to getCount item's type ,as well you can
     * directly override this method. But code is recommended to separate the model and logic
     * if it can.
     *
     * @param data db mData
     * @param pos  current pos
     */
    public final int getItemViewType(List<T> data, int pos) {
        T item = data.get(pos);
        // Null items never reach getItemType. pos must be a valid index into data.
        return null == item ? NO_TYPE : getItemType(item);
    }

    /**
     * for data item has a lot of different style which cannot simply use pos of data as index to
     * getCount item type , you should filter the style from data and render them
     * using different layout.
     *
     * @return your customize item type for a single data.
     * otherwise return a standard item type.
     */
    protected abstract int getItemType(T data);

    /**
     * 根据itemType类型获取对应的LayoutId
     *
     * @throws NullPointerException if there is no one
     */
    public final int getLayoutId(int type) {
        // NOT_FOUND for an unregistered type; throws NullPointerException if nothing was ever
        // registered and no map was given.
        return layoutIds.get(type, NOT_FOUND);
    }

}
