package com.dalnotra.easyuse.base.mark;

import java.io.Serializable;

/**
 * 数据实体标记，可序列化以便放入 Bundle
 */
public interface BuiEntity extends Serializable {
}
