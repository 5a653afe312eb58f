/*
 * Wraps a player joining a team as a cancellable Bukkit player event. The team is fixed at
 * construction, and the cancelled flag starts false until a listener changes it.
 */
package com.melbenor.phlox.api.event;

import com.melbenor.phlox.api.team.ITeam;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;
import org.jetbrains.annotations.NotNull;

/**
 * Called when a player joins a team.
 */
public class PhloxPlayerJoinTeamEvent extends PlayerEvent implements Cancellable {

    /**
     * One HandlerList is shared by all instances and is returned both by the instance getHandlers
     * and by the static getHandlerList that Bukkit uses at registration.
     */
    private static final HandlerList HANDLERS = new HandlerList();
    private final ITeam team;
    private boolean cancelled;

    public PhloxPlayerJoinTeamEvent(@NotNull Player player, ITeam team) {
        super(player);
        this.team = team;
    }

    /**
     * Gets the joined team.
     *
     * @return The joined team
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

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
