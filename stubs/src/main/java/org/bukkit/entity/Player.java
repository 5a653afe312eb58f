// Stand-in for Paper's Player (not the real server): records what it is sent, chats, takes damage.
package org.bukkit.entity;

import io.papermc.paper.event.player.AsyncChatEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.Bukkit;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class Player implements Entity {

    private final UUID uniqueId = UUID.randomUUID();
    private final String name;
    private final List<String> messages = new ArrayList<>();
    private double health = 20.0;

    public Player(String name) {
        this.name = name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public String getName() {
        return name;
    }

    public double getHealth() {
        return health;
    }

    public void sendMessage(Component message) {
        messages.add(MiniMessage.miniMessage().serialize(message));
    }

    public void sendMessage(String message) {
        sendMessage(Component.text(message));
    }

    public void sendRichMessage(String message) {
        sendMessage(MiniMessage.miniMessage().deserialize(message));
    }

    /** Stand-in only: what it was sent, as MiniMessage. */
    public List<String> getMessages() {
        return messages;
    }

    /** Everyone online sees it, unless the chat event is cancelled. */
    public void chat(String message) {
        AsyncChatEvent event = new AsyncChatEvent(this, Component.text(message));
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            Bukkit.getOnlinePlayers().forEach(p -> p.sendMessage(Component.text(name + ": ").append(event.message())));
        }
    }

    /** Unless the damage event is cancelled. */
    public void damage(double amount, Entity source) {
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(source, this, amount);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            health -= event.getDamage();
        }
    }
}
