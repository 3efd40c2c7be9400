package com.evbevia.shop.base.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * SingleClick 防连点时间限制注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
    /**
     * 两次点击按钮之间的间隔: 单位默认为毫秒：
     */
    long value() default 1000;
}
