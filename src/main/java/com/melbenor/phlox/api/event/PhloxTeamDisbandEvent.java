/*
 * Represents a player's attempt to disband their team as a cancellable Bukkit player event. The
 * team is fixed at construction and cancelled starts false, so nothing is blocked unless a
 * listener calls setCancelled(true).
 */
package com.melbenor.phlox.api.event;

import com.melbenor.phlox.api.team.ITeam;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;
import org.jetbrains.annotations.NotNull;

/**
 * Called when a player attempts to disband their team.
 */
public class PhloxTeamDisbandEvent extends PlayerEvent implements Cancellable {

    private static final HandlerList HANDLERS = new HandlerList();
    private final ITeam team;
    private boolean cancelled;

    public PhloxTeamDisbandEvent(@NotNull Player player, ITeam team) {
        super(player);
        this.team = team;
    }

    /**
     * Gets the team the player belongs to.
     *
     * @return The team the player belongs to
     */
    public ITeam getTeam() {
        return team;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }

    @Override
    public @NotNull HandlerList getHandlers() {
        return HANDLERS;
    }

    /**
     * Bukkit requires this static accessor on each event class to register listeners; it returns
     * the same HandlerList as getHandlers.
     */
    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
