package com.dalnotra.easyuse.http.displayer.core;

import android.content.Context;

import com.dalnotra.easyuse.debug.record.HttpRecord;

import java.util.List;

/**
 * 数据显示的接口
 *
 */
interface DataView {

    /**
     * 刷新数据内容
     *
     * @param records HTTP记录集合
     */
    void setData(List<HttpRecord> records);

    /**
     * 获取上下文
     *
     * @return 当前上下文 context
     */
    Context getContext();
}
