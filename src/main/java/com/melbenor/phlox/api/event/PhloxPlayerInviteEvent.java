/*
 * Describes an invite attempt as a cancellable Bukkit player event. The inviting player, their
 * team and the invited player are fixed at construction, and the cancelled flag starts false until
 * a listener changes it.
 */
package com.melbenor.phlox.api.event;

import com.melbenor.phlox.api.team.ITeam;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;
import org.jetbrains.annotations.NotNull;

/**
 * Called when a player attempts to invite a player to their team.
 */
public class PhloxPlayerInviteEvent extends PlayerEvent implements Cancellable {

    /**
     * Bukkit finds listeners through the static getHandlerList, so every instance of this class
     * shares one HandlerList, which getHandlers also returns.
     */
    private static final HandlerList HANDLERS = new HandlerList();
    private final ITeam team;
    private final Player target;
    private boolean cancelled;

    public PhloxPlayerInviteEvent(@NotNull Player player, ITeam team, Player target) {
        super(player);
        this.team = team;
        this.target = target;
    }

    /**
     * Gets the team which the player is inviting to.
     *
     * This is the team the player belongs to, and is the team the target
     * is being invited to.
     *
     * @return The team the target will be invited to
     */
    public ITeam getTeam() {
        return team;
    }

    /**
     * Gets the target of the invite.
     *
     * This is who the player is inviting to their team.
     *
     * @return The player being invited to the team
     */
    public Player getTarget() {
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
