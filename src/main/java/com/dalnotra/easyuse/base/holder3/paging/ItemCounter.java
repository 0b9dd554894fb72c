/*
 * Reports how many items a data source currently holds.
 */
package com.dalnotra.easyuse.base.holder3.paging;

/**
 * @describe 记录数据条数
 */
public interface ItemCounter {

    int getItemCount();
}
