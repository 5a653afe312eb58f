/*
 * Describes a kick attempt as a cancellable Bukkit player event. The acting player, their team and
 * the member being removed are set once, and the cancelled flag starts false.
 */
package com.melbenor.phlox.api.event;

import com.melbenor.phlox.api.team.ITeam;
import com.melbenor.phlox.api.team.ITeamMember;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;
import org.jetbrains.annotations.NotNull;

/**
 * Called when a player attempts to kick another team member from their
 * team.
 */
public class PhloxPlayerKickEvent extends PlayerEvent implements Cancellable {

    /**
     * Static, so all instances share the HandlerList that Bukkit reaches through getHandlerList;
     * getHandlers returns the same object.
     */
    private static final HandlerList HANDLERS = new HandlerList();
    private final ITeam team;
    /**
     * The target is an ITeamMember, not a Player, so a kick names the member by getUniqueId and
     * getName without needing a Player object.
     */
    private final ITeamMember target;
    private boolean cancelled;

    public PhloxPlayerKickEvent(@NotNull Player player, ITeam team, ITeamMember target) {
        super(player);
        this.team = team;
        this.target = target;
    }

    /**
     * Gets the team the player belongs to.
     *
     * @return The team the player belongs to
     */
    public ITeam getTeam() {
        return team;
    }

    /**
     * Gets the team member who is being kicked.
     *
     * @return The team member to kick
     */
    public ITeamMember getTarget() {
        return target;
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
