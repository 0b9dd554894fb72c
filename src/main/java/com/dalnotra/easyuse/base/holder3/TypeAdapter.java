/*
 * Base for one item type shown inside a MultiTypeAdapter: a subclass fixes T, gives a layout id
 * and fills rows in convertItem. The type id is read from the first generic argument found up the
 * class chain, and MultiTypeAdapter keys this adapter by it to route binds, clicks and change
 * notices here. Each bind stores the calling adapter in owner, which the data helpers and
 * postEvent rely on; before the first bind they return an empty list, -1 or 0, or do nothing. With
 * a LifecycleOwner known, binds and posted events are dropped once it is destroyed.
 */
package com.dalnotra.easyuse.base.holder3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class TypeAdapter<T> implements LifecycleObserver {
    private final String TAG = "TypeAdapter";
    protected Context context;
    protected BaseRecyclerAdapter owner;
    private LifecycleOwner lifecycleOwner;

    public TypeAdapter(Context context) {
        this.context = context;
        // Only a context that is itself a LifecycleOwner, such as a ComponentActivity, is
        // observed; otherwise isAlive always returns true.
        if (this.context instanceof LifecycleOwner) {
            lifecycleOwner = (LifecycleOwner) this.context;
            lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    public TypeAdapter(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        // lifecycleOwner is used right away, so this constructor needs a non-null owner.
        this.lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * 通过子类声明的泛型参数获取data type
     *
     * @return Type
     */
    private final Type resolveDataType() {
        Class<?> c = getClass();
        // E.g. class A extends FullRowTypeAdapter<String>: A's generic superclass is
        // parameterized, so the loop stops at once and String is returned. If no class up the
        // chain carries type arguments, the loop passes Object and fails with a
        // NullPointerException; if the argument is a type variable, DataTypeRegistry throws for
        // it.
        while (!(c.getGenericSuperclass() instanceof ParameterizedType)) {
            c = c.getSuperclass();
        }
        Type superClass = c.getGenericSuperclass();
        return ((ParameterizedType) superClass).getActualTypeArguments()[0];
    }

    /**
     * 这里的owner调用者并不是adapter，而是{@link MultiTypeAdapter}
     *
     * @param owner  BaseRecyclerAdapter
     * @param holder FluentViewHolder
     * @param item   Data
     */
    public void convert(@NonNull BaseRecyclerAdapter owner, @NonNull FluentViewHolder holder, @NonNull T item) {
        // owner is stored before the lifecycle check, so the helpers can reach the data even when
        // this bind is skipped.
        this.owner = owner;
        if (!isAlive()) {
            return;
        }
        convertItem(holder, item);
    }

    /**
     * 带payloads的绑定，这里的owner调用者是{@link MultiTypeAdapter}
     *
     * @param owner    BaseRecyclerAdapter
     * @param holder   FluentViewHolder
     * @param item     Data
     * @param payloads Object
     */
    public void convertPayloads(@NonNull BaseRecyclerAdapter owner, @NonNull FluentViewHolder holder, @NonNull T item, List<Object> payloads) {
        this.owner = owner;
        if (!isAlive()) {
            return;
        }
        convertItemPayloads(holder, item, payloads);
    }

    /**
     * convert调用，绘制item
     *
     * @param holder FluentViewHolder
     * @param item   Data
     */
    protected abstract void convertItem(@NonNull FluentViewHolder holder, @NonNull T item);

    /**
     * 绘制item
     *
     * @param holder   FluentViewHolder
     * @param item     Data
     * @param payloads Object
     */
    protected void convertItemPayloads(@NonNull FluentViewHolder holder, @NonNull T item, List<Object> payloads) {

    }

    /**
     * {@link MultiTypeAdapter}刷新时调用
     */
    protected void onAdapterChanged() {
    }

    /**
     * @param item data
     */
    public void onItemAdded(@NonNull T item) {
    }

    /**
     * @param view     被点击的view
     * @param position item的位置
     * @param item     data
     */
    protected void onItemClick(@NonNull View view, int position, @NonNull T item) {

    }

    @NonNull
    protected RecyclerView getRecyclerView() {
        return owner.getRecyclerView();
    }

    /**
     * 在{@link MultiTypeAdapter}注册的时候使用的data type id
     *
     * @return int
     */
    public final int getItemType() {
        // Recomputed on every call; the registry hands back the same id for the same type name, so
        // the result stays stable.
        return DataTypeRegistry.getTypeId(resolveDataType());
    }

    protected void refreshItem(T item) {
        // List.indexOf compares with equals, so the first equal item is the one replaced.
        int position = indexOf(item);
        if (position != -1) {
            if (owner != null) {
                owner.setItem(position, item);
            }
        }
    }

    protected void removeItem(T item) {
        if (owner != null) {
            owner.remove(item);
        }
    }

    protected void notifyDataChanged() {
        if (owner != null) {
            owner.notifyDataSetChanged();
        }
    }

    /**
     * @return Context
     */
    public Context getContext() {
        return context;
    }

    /**
     * @return 当前data的bind元素
     */
    @NonNull
    protected List getData() {
        if (owner == null) {
            return new ArrayList<>();
        }
        return owner.getData();
    }

    /**
     * 与目标相同类型的data元素个数
     *
     * @param target
     * @return
     */
    protected int countOf(T target) {
        if (owner == null) {
            return 0;
        }
        int count = 0;
        List<Object> items = owner.getData();
        if (items != null) {
            for (Object item : items) {
                // Exact runtime class match, which differs from the registry id for collections:
                // an ArrayList of String and an ArrayList of Integer are counted together here.
                if (item != null && item.getClass() == target.getClass()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 当目标数据在所有相同data type的data中index
     *
     * @param target
     * @return
     */
    protected int getTypeIndex(T target) {
        if (owner == null) {
            return -1;
        }
        // Counts same-class items up to and including target, found by identity; e.g. data [a1, b,
        // a2] with target a2 gives 1. If target is absent, the result is the number of same-class
        // items minus one.
        int index = -1;
        List<Object> items = owner.getData();
        if (items != null) {
            for (Object item : items) {
                if (item == null) {
                    continue;
                }
                if (item.getClass() == target.getClass()) {
                    index++;
                }
                if (item == target) {
                    return index;
                }
            }
        }
        return index;
    }

    /**
     * @param item T
     * @return item所在位置，如果不存在，返回-1
     */
    protected int indexOf(T item) {
        if (owner == null) {
            return -1;
        }
        // Matches with equals, so the first equal item gives the position, not necessarily the
        // same instance.
        return owner.getData().indexOf(item);
    }

    /**
     * 内部使用，校验生命周期是否已经销毁
     *
     * @return
     */
    protected boolean isAlive() {
        if (lifecycleOwner == null) {
            return true;
        }
        // Any state before DESTROYED counts as alive, including INITIALIZED and CREATED.
        return lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    /**
     * 可不重写
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onCreate() {
    }

    /**
     * 可不重写
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected void onResume() {
    }

    /**
     * 可不重写
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected void onPause() {
    }

    /**
     * 可不重写
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected void onStop() {
    }

    /**
     * 可不重写
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onDestroy() {
    }

    /**
     * 接收由'postEvent'分发的事件
     */
    protected void onEvent(String event, Object data) {

    }

    /**
     * 通过{@link MultiTypeAdapter}把事件分发给所有的adapter
     */
    protected void postEvent(final String event, final Object data) {
        // Only a MultiTypeAdapter owner can fan events out; the dispatch is posted to the
        // RecyclerView's queue, so it runs in a later pass of the main message loop, and the
        // sending adapter receives the event too.
        if (owner instanceof MultiTypeAdapter) {
            owner.getRecyclerView().post(new Runnable() {
                @Override
                public void run() {
                    // Checked again when the posted task runs, since the lifecycle may have ended
                    // in between.
                    if (!isAlive()) {
                        return;
                    }
                    ((MultiTypeAdapter) owner).dispatchEvent(event, data);
                }
            });
        }
    }

    /**
     * @param added
     * @param position
     * @param item
     */
    public void onItemChanged(boolean added, int position, T item) {
    }

    /**
     * @param view   被点击的子view
     * @param pos    item的位置
     * @param object data
     */
    protected void onItemChildClick(@NonNull View view, int pos, @NonNull T object) {
    }

    /**
     * @param view   被长按的子view
     * @param pos    item的位置
     * @param object data
     */
    protected boolean onItemChildLongClick(@NonNull View view, int pos, @NonNull T object) {
        return false;
    }

    public void setHeightWrap(@NonNull View view, boolean wrap) {
        // The view must already have layout params; height 0 collapses it while WRAP_CONTENT sizes
        // it to its content.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (wrap) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            lp.height = 0;
        }
        view.setLayoutParams(lp);
    }

    @NonNull
    protected List<T> getItemsOfType() {
        if (owner == null) {
            return new ArrayList<>();
        }
        List<Object> items = owner.getData();
        List<T> itemsOfType = new ArrayList<>();
        // Uses the registry id, so unlike countOf a collection only matches when its first
        // element's class agrees, and empty collections never match.
        int dataType = getItemType();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item != null && DataTypeRegistry.getTypeId(item) == dataType) {
                itemsOfType.add((T) item);
            }
        }
        return itemsOfType;
    }

    /**
     * @return item的布局id
     */
    protected abstract int getLayoutId();

    @SuppressWarnings("unchecked")
    protected void bindChildClick(@NonNull final FluentViewHolder holder, final T item, final Integer... ids) {
        for (int id : ids) {
            bindClick(item, holder.findView(id));
        }
    }

    protected void bindClicks(final T object, final View... views) {
        for (View v : views) {
            bindClick(object, v);
        }
    }

    protected void bindClick(final T object, View v) {
        // The position is taken at bind time and reported as is, so it is stale if the list shifts
        // without a rebind; the tap goes to onItemClick.
        final int index = indexOf(object);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(v, index, object);
            }
        });
    }

    interface ItemViewClickListener<T> {
        void onClick(View view, int position, T object);
    }

}
