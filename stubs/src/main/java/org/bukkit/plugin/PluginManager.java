// Stand-in for Paper's PluginManager (not the real server).
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    /** Creates the main class that plugin.yml names. */
    public JavaPlugin loadPlugin(File description) throws Exception {
        String main = Files.readAllLines(description.toPath()).stream()
                .filter(line -> line.startsWith("main:")).findFirst().orElseThrow();
        return (JavaPlugin) Class.forName(main.substring(5).trim()).getDeclaredConstructor().newInstance();
    }

    public void enablePlugin(JavaPlugin plugin) {
        // Only calls onEnable; Paper also marks the plugin enabled and skips one already enabled.
        plugin.onEnable();
    }

    /** Drops every registered listener. */
    public void clearPlugins() {
        HandlerList.unregisterAll();
    }

    /**
     * The plugin argument is ignored here; Paper binds listeners to it and rejects a plugin that
     * is not enabled.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        try {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class)) {
                    Method handlerList = method.getParameterTypes()[0].getMethod("getHandlerList");
                    ((HandlerList) handlerList.invoke(null)).register(listener, method);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void callEvent(Event event) {
        event.getHandlers().call(event);
    }
}
