package net.jalvovia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 动态路径对应的参数
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Path {

    /**
     * 动态路径名
     */
    String value();

    /**
     * 参数是否已经编码过,默认false
     */
    boolean encoded() default false;
}
