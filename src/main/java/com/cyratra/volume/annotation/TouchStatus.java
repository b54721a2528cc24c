/*
 * String constants for the three phases of a touch drag: start, ongoing and stop. The annotation
 * itself is source-only.
 */
package com.cyratra.volume.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
public @interface TouchStatus {
    String STARTDRAG = "STARTDRAG";
    String DRAGING = "DRAGING";
    String DRAGSTOP = "DRAGSTOP";
}
