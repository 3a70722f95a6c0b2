/* Stand-in of the Bukkit server API, for building and testing the plug-in: not the real API. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

    // Every registered handler method with the listener it runs on, in the order of registration
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();

    /**
     * Registers the listener's public methods that carry {@link EventHandler} and take one event.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                this.handlers.put(method, listener);
            }
        }
    }

    /**
     * Runs the handlers of the event in priority order, skipping those that ignore cancelled
     * events once the event is cancelled.
     */
    public void callEvent(Event event) {
        List<Method> methods = new ArrayList<>(this.handlers.keySet());
        methods.sort(Comparator.comparing(method -> method.getAnnotation(EventHandler.class).priority()));
        for (Method method : methods) {
            boolean skip = method.getAnnotation(EventHandler.class).ignoreCancelled()
                    && event instanceof Cancellable && event.isCancelled();
            if (!skip && method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(this.handlers.get(method), event);
                } catch (InvocationTargetException e) {
                    // Bukkit logs a handler's exception and runs the rest; here the first one
                    // stops the event.
                    throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
