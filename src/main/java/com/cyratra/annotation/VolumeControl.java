/*
 * Type-level marker annotation with an optional string value; SOURCE retention means it is dropped
 * at compile time, so reflection never sees it.
 */
package com.cyratra.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE})
public @interface VolumeControl {
    String value() default "";
}
