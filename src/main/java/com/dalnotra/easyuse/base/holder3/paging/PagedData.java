package com.dalnotra.easyuse.base.holder3.paging;

import java.util.List;

/**
 * @describe 带页数分页数据
 */
public interface PagedData<T> {

    /**
     * 是否正在加载数据中
     */
    boolean isLoading();

    /**
     * 设置正在加载数据中标志
     */
    void setLoading(boolean isLoading);

    /**
     * 加载T数据
     */
    List<T> getItems();

    /**
     * 总页数
     */
    int getPageCount();
}
