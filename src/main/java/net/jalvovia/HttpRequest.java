package net.jalvovia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 修饰在方法上表示一个http请求 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface HttpRequest {

    /** @return 请求方式 */
    String method();

    /** @return 是否含请求体 */
    boolean hasBody() default false;

    /** @return 请求路径 */
    String path() default "";

}
