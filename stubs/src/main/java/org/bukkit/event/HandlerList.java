// Stand-in for Paper's HandlerList (not the real server).
package org.bukkit.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HandlerList {

    private static final List<HandlerList> ALL = new ArrayList<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    public HandlerList() {
        ALL.add(this);
    }

    public static void unregisterAll() {
        ALL.forEach(list -> list.handlers.clear());
    }

    public void register(Listener listener, Method method) {
        method.setAccessible(true);
        handlers.add(Map.entry(listener, method));
    }

    public void call(Event event) {
        // Runs in registration order and rethrows a handler's failure; Paper orders by priority
        // and logs failures.
        for (Map.Entry<Listener, Method> handler : handlers) {
            try {
                handler.getValue().invoke(handler.getKey(), event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
