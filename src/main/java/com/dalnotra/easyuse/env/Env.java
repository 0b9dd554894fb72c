/*
 * Source-only annotation whose constants are the string names of four deployment environments.
 */
package com.dalnotra.easyuse.env;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 环境：
 * 开发环境(dev)
 * 测试环境(test)
 * 预发环境(st)
 * 正式环境(prod)
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Env {
    String PROD = "prod";
    String STAGING = "st";
    String TEST = "test";
    String DEV = "dev";
}
