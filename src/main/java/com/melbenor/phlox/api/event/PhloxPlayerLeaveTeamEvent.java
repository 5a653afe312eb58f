/*
 * Reports a player leaving a team as a cancellable Bukkit player event. It holds that team as
 * given at construction, with a cancelled flag that starts false.
 */
package com.melbenor.phlox.api.event;

import com.melbenor.phlox.api.team.ITeam;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;
import org.jetbrains.annotations.NotNull;

public class PhloxPlayerLeaveTeamEvent extends PlayerEvent implements Cancellable {

    /**
     * Shared by every instance and also exposed statically so Bukkit can register listeners for
     * this event class.
     */
    private static final HandlerList HANDLERS = new HandlerList();
    private final ITeam team;
    private boolean cancelled;

    public PhloxPlayerLeaveTeamEvent(@NotNull Player player, ITeam team) {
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

    /**
     * Only stores the flag; any effect of cancelling depends on whoever fires the event reading
     * isCancelled afterwards.
     */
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
