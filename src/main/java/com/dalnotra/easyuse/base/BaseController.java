/*
 * Subclasses override the empty hooks and read getLoadType inside them to tell a first page from a
 * further one. loadedCount lets them page by how many items the view already shows. The call list
 * only grows until release empties it, and nothing here calls the view.
 */
package com.dalnotra.easyuse.base;

import com.dalnotra.easyuse.base.holder3.paging.ItemCounter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Drives a view: load starts over through onRefresh and loadData, loadMore asks for the next page
 * through onLoadMore. Calls handed to addCall are cancelled on release.
 */
public class BaseController<V> implements BasePresenter {
  private final V view;
  private final List<Call<?>> calls = new ArrayList<>();
  /**
   * 0 while loading from the start, 1 while loading a further page.
   */
  private int loadType = 0;

  public BaseController(V view) {
    this.view = view;
  }

  public V getView() {
    return view;
  }

  public int getLoadType() {
    return loadType;
  }

  public void load(boolean byUser) {
    // loadType is set before the hooks run, so getLoadType inside onRefresh or loadData already
    // reports 0.
    loadType = 0;
    onRefresh(byUser);
    loadData(byUser);
  }

  public void loadMore() {
    loadType = 1;
    onLoadMore();
  }

  protected void onRefresh(boolean byUser) {
  }

  protected void loadData(boolean force) {
  }

  protected void onLoadMore() {
  }

  /**
   * How many items the view holds; 0 unless the view counts them.
   */
  public int loadedCount() {
    return view instanceof ItemCounter ? ((ItemCounter) view).getItemCount() : 0;
  }

  public void addCall(Call<?> call) {
    calls.add(call);
  }

  @Override
  public void release() {
    for (Call<?> call : calls) {
      call.cancel();
    }
    // After clearing, a second release cancels nothing; calls added afterwards wait for the next
    // release.
    calls.clear();
  }
}
