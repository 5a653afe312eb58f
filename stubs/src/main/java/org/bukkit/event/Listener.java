// Stand-in for Paper's Listener (not the real server): marks a class holding @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
