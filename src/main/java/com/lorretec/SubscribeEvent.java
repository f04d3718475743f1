/*
 * Runtime-visible method annotation for event handlers; its greenrobot ThreadMode defaults to
 * POSTING, which runs the handler on the posting thread.
 */
package com.lorretec;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.greenrobot.eventbus.ThreadMode;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {
    ThreadMode threadMode() default ThreadMode.POSTING;
}
