/*
 * Marks a task class with the name runPass records for it and with whether startUp registers it on
 * the event bus; the annotation is kept at runtime because both read it by reflection.
 */
package gg.normetro.client.plugins.fw;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a task for the info box; a task with register = true gets the client's events while the plug-in runs.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskDesc {
    String name();

    boolean register() default false;
}
