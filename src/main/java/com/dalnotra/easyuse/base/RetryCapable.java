package com.dalnotra.easyuse.base;

import java.util.List;

/**
 * A list screen that a BaseController fills page by page.
 */
public interface RetryCapable extends ToastCapable {
  /**
   * Replaces the list.
   */
  void setData(List data);

  /**
   * Appends a page.
   */
  void addData(List data);

  /**
   * Whether another page may follow.
   */
  void setLoadingState(boolean hasMore);
}
