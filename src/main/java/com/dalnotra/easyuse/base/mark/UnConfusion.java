package com.dalnotra.easyuse.base.mark;

/**
 * 标记接口：实现类不参与混淆
 */
public interface UnConfusion {
}
