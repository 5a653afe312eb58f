package com.melbenor.phlox.api.team;

import java.util.UUID;

/**
 * The object for a team member.
 *
 * Contains the member uuid and the name.
 */
public interface ITeamMember {

    /**
     * Gets the player's unique id.
     *
     * @return The player uuid
     */
    UUID getUniqueId();

    /**
     * Gets the player's name.
     *
     * @return The player name
     */
    String getName();

    /**
     * Checks if team chat is enabled for the team member.
     *
     * @return True if team chat is enabled, false otherwise
     */
    boolean isTeamChat();

    /**
     * Sets if team chat is enabled for the team member.
     *
     * @param teamChat True if team chat should be enabled, false otherwise
     */
    void setTeamChat(boolean teamChat);
}
