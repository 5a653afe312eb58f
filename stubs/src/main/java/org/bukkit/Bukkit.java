// Stand-in for Paper's Bukkit (not the real server).
package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private static final PluginManager PLUGIN_MANAGER = new PluginManager();
    private static final Map<UUID, Player> PLAYERS = new LinkedHashMap<>();

    private Bukkit() {}

    public static PluginManager getPluginManager() {
        return PLUGIN_MANAGER;
    }

    public static Player getPlayer(UUID id) {
        return PLAYERS.get(id);
    }

    /**
     * This is the map's live values view, which allows removal, unlike Paper's unmodifiable view
     * of online players.
     */
    public static Collection<Player> getOnlinePlayers() {
        return PLAYERS.values();
    }

    /** Stand-in only: a new player joins. */
    public static Player join(String name) {
        Player player = new Player(name);
        PLAYERS.put(player.getUniqueId(), player);
        return player;
    }

    /** Stand-in only. */
    public static void quit(Player player) {
        PLAYERS.remove(player.getUniqueId());
    }
}
