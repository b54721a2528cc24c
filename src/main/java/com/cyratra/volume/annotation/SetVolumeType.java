/*
 * String constants naming where a volume change came from, used to mark parameters such as
 * IVolumeManager.setVolume's type; the annotation is source-only.
 */
package com.cyratra.volume.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
public @interface SetVolumeType {
    String NORMAL = "normal";
    String IR = "ir";
    String TOUCH = "touch";
    String NOTHING = "nothing";

}
