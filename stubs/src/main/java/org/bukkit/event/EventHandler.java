/* Stand-in of the Bukkit server API, for building and testing the plug-in: not the real API. */
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {

    EventPriority priority() default EventPriority.NORMAL;

    /**
     * When true, the handler is skipped once an earlier one has cancelled the event.
     */
    boolean ignoreCancelled() default false;
}
