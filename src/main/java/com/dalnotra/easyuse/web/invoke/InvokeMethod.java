package com.dalnotra.easyuse.web.invoke;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 供WebView进行Java/Native方法调用的方法加入的注解，在运行时注解方法(加入到Java方法集合)
 *
 **/

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface InvokeMethod {

    /**
     * 方法的注册名称，通过注册名称进行Java/Native方法调用.
     */
    String invokeName();

    /**
     * 注册的方法版本号，便于进行系统维护和兼容版本判断等用处
     */
    int versionCode() default 1;
}
