/*
 * Wraps a raw, untyped List in a public mutable field set by the constructor.
 */
package com.dalnotra.easyuse.base.mark;

import java.util.List;

/**
 * 列表结果的包装
 */
public class WrapEntity {
    public List list;

    public WrapEntity(List list) {
        this.list = list;
    }
}
