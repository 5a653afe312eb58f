package com.melbenor.phlox.api.team;

import java.awt.Color;
import java.util.List;
import java.util.UUID;

import net.kyori.adventure.text.Component;

import org.bukkit.entity.Player;

/**
 * The object for a created player team.
 *
 * Handles everything regarding player teams, team invitations, and team
 * friendly fire options.
 *
 * Also handles the sending of messages to all team members.
 */
public interface ITeam {

    /**
     * The default friendly fire damage.
     */
    double FRIENDLY_FIRE_DAMAGE_NORMAL = -1.0;

    /**
     * The team size indicating the team size is unlimited.
     */
    int TEAM_SIZE_UNLIMITED = -1;

    /**
     * Gets the id of the team.
     *
     * @return The team id
     */
    int getTeamId();

    /**
     * Gets the team color tag.
     *
     * @return The team color tag
     */
    String getTeamColorTag();

    /**
     * Gets the team color.
     *
     * @return The team color
     */
    Color getTeamColor();

    /**
     * Sets the team color.
     *
     * @param teamColor The new team color
     */
    void setTeamColor(Color teamColor);

    /**
     * Gets the team leader.
     *
     * @return The leader of the team
     */
    ITeamMember getTeamLeader();

    /**
     * Sets the team leader.
     *
     * @param leader The leader of the team
     */
    void setTeamLeader(Player leader);

    /**
     * Gets the members of the team.
     *
     * @return The team members
     */
    List<ITeamMember> getTeamMembers();

    /**
     * Adds a team member.
     *
     * @param player The player to add to the team
     */
    void addTeamMember(Player player);

    /**
     * Removes a team member.
     *
     * @param player The player to remove from the team
     */
    void removeTeamMember(Player player);

    /**
     * Removes a team member.
     *
     * @param playerId The id of the player to remove
     */
    void removeTeamMember(UUID playerId);

    /**
     * Gets the max team size.
     *
     * @return The max team size, -1 if unlimited
     */
    int getTeamSize();

    /**
     * Sets the max team size.
     *
     * @param teamSize The new max team size, -1 for unlimited
     */
    void setTeamSize(int teamSize);

    /**
     * Checks if the team is full.
     *
     * @return True if the team is full, false otherwise
     */
    boolean isFull();

    /**
     * Gets the team invitations.
     *
     * @return The team invitations
     */
    List<UUID> getTeamInvitations();

    /**
     * Invites a player to the team.
     *
     * @param player The player to invite
     */
    void addTeamInvitation(Player player);

    /**
     * Removes a team invitation.
     *
     * @param player The player to remove the invite for
     */
    void removeTeamInvitation(Player player);

    /**
     * Checks if the team should be disbanded when the leader leaves.
     *
     * @return True if the team is disbanded on leader leave, false
     *         otherwise
     */
    boolean isDisbandOnLeaderLeft();

    /**
     * Sets if the team should be disbanded when the leader leaves.
     *
     * @param disband True if the team should be disbanded when the team
     *                leader leaves the team, false otherwise
     */
    void setDisbandOnLeaderLeft(boolean disband);

    /**
     * Checks if the team should be removed when no one is left in it.
     *
     * @return True if the team is to be removed when no one belonging to
     *         the team is left, false otherwise
     */
    boolean isRemoveOnLeft();

    /**
     * Sets if the team should be removed when no one is left in it.
     *
     * @param remove True if the team is to be removed when no one belonging
     *               to the team is left, false otherwise
     */
    void setRemoveOnLeft(boolean remove);

    /**
     * Checks if friendly fire is enabled.
     *
     * Friendly fire indicates whether team members can damage other team
     * members.
     *
     * @return True if friendly fire is enabled, false otherwise
     */
    boolean isFriendlyFire();

    /**
     * Sets if friendly fire is enabled.
     *
     * Friendly fire indicates whether team members can damage other team
     * members.
     *
     * @param friendlyFire True if friendly fire should be enabled, false
     *                     otherwise
     */
    void setFriendlyFire(boolean friendlyFire);

    /**
     * Gets the friendly fire damage.
     *
     * A value of -1.0 indicates the normal damage.
     *
     * @return The friendly fire damage
     */
    double getFriendlyFireDamage();

    /**
     * Sets the friendly fire damage.
     *
     * @param friendlyFireDamage The friendly fire damage to set
     */
    void setFriendlyFireDamage(double friendlyFireDamage);

    /**
     * Sends a message to all team members.
     *
     * @param component The component to send to all players
     */
    void sendMessage(Component component);

    /**
     * Sends a message to all team members.
     *
     * @param message The message to send to all players
     */
    void sendMessage(String message);

    /**
     * Sends a rich message to all team members.
     *
     * @param richMessage The rich message to send to all players
     */
    void sendRichMessage(String richMessage);
}
