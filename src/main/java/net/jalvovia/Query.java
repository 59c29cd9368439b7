package net.jalvovia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Query {
    /**
     * Applies to parameters. value defaults to empty, and encoding defaults to "binary".
     */
    String value() default "";

    String encoding() default "binary";
}
