/*
 * Base list fragment that wires a RecyclerView with id base_recyclerview to a MultiTypeAdapter
 * built from getTypeAdapters, with load-more enabled and an AutoLoadMoreView footer. A lazily
 * created BaseController drives it: loadData calls load(false), the retry button calls load(true)
 * and reaching the list end calls loadMore. The controller pushes results back through setData,
 * addData and setLoadingState.
 */
package com.dalnotra.easyuse.app;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.base.BaseController;
import com.dalnotra.easyuse.base.RetryCapable;
import com.dalnotra.easyuse.base.holder3.BaseRecyclerAdapter;
import com.dalnotra.easyuse.base.holder3.MultiTypeAdapter;
import com.dalnotra.easyuse.base.holder3.TypeAdapter;
import com.dalnotra.easyuse.base.holder3.paging.ItemCounter;
import com.dalnotra.easyuse.base.holder3.loadmore.AutoLoadMoreView;
import com.dalnotra.easyuse.util.CollectionUtils;

import java.util.List;

public abstract class BaseRecyclerFragment<T extends BaseController> extends BaseFragment implements BaseRecyclerAdapter.ListCallback, RetryCapable, ItemCounter {
  private T loader;
  protected MultiTypeAdapter adapter;
  protected RecyclerView recyclerView;
  protected RecyclerView.LayoutManager layoutManager;

  @Override
  protected abstract int getLayoutId();

  @Override
  protected void initView(View root) {
    recyclerView = findViewById(R.id.base_recyclerview);
    if (recyclerView == null) {
      // The layout is required to contain this id; failing here stops null use in the setup below.
      throw new RuntimeException("xml has not contain recyclerview with id base_recyclerview");
    }
    // 布局
    layoutManager = createLayoutManager();
    recyclerView.setLayoutManager(layoutManager);
    // 适配器
    adapter = new MultiTypeAdapter(getTypeAdapters());
    adapter.init();
    adapter.setLoadMoreEnabled(true);
    // 自动加载
    adapter.setOnLoadMoreListener(this, recyclerView);
    adapter.setLoadMoreView(new AutoLoadMoreView());
    recyclerView.setAdapter(adapter);
    // Retry reloads with load(true), unlike the first loadData, which passes false.
    setOnRetryListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getLoader().load(true);
      }
    });
  }

  @NonNull
  protected abstract List<? extends TypeAdapter> getTypeAdapters();

  protected RecyclerView.LayoutManager createLayoutManager() {
    return new LinearLayoutManager(getHostActivity(),  LinearLayoutManager.VERTICAL, false);
  }

  @Override
  public void addData(List result) {
    adapter.addData(result);
  }

  @Override
  public int getItemCount() {
    return adapter.getData().size();
  }

  @Override
  public void loadMore() {
    getLoader().loadMore();
  }


  @Override
  public void setData(List result) {
    adapter.setNewData(result);
    // A null or empty result still replaces the adapter data before the empty state is shown.
    if (CollectionUtils.isEmpty(result)) {
      showEmpty(null);
    }
  }

  @Override
  public void setLoadingState(boolean hasMore) {
    // Load-more is re-enabled on every update before the footer is shown or hidden.
    adapter.setLoadMoreEnabled(true);
    if (hasMore) {
      // show load
      adapter.showLoadMore();
    } else {
      // hide load
      adapter.hideLoadMore();
    }
  }

  @Override
  protected void loadData() {
    getLoader().load(false);
  }

  /**
   * The default controller is cast unchecked to T; a subclass whose T is a narrower controller
   * type must override this.
   */
  protected T createLoader() {
    //noinspection unchecked
    return (T) new BaseController<>(this);
  }

  @Override
  public void showLoading() {
    // When the loader reports load type 1, the status view's loading indicator is left unchanged,
    // here and in hideLoading.
    if (getLoader().getLoadType() == 1) {
      return;
    }
    super.showLoading();
  }

  @Override
  public void hideLoading() {
    if (getLoader().getLoadType() == 1) {
      return;
    }
    super.hideLoading();
  }

  @Override
  protected T getLoader() {
    // Created on first use, so every caller, including onDestroy in BaseFragment, gets the same
    // controller.
    if (loader == null) {
      loader = createLoader();
    }
    return loader;
  }
}
