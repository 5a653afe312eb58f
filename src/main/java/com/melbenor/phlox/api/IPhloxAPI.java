package com.melbenor.phlox.api;

import com.melbenor.phlox.api.team.ITeam;

import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * The API interface for the PhloxAPI.
 */
public interface IPhloxAPI {

    /**
     * Gets a map of all teams.
     *
     * The key is the team ID, and the value is the team object.
     *
     * @return Map of teams
     */
    Map<Integer, ITeam> getTeams();

    /**
     * Gets a map of all player teams.
     *
     * The key is the player's uuid and the value is the team object
     * belonging to that player.
     *
     * @return Map of player teams
     */
    Map<UUID, ITeam> getPlayerTeams();

    /**
     * Gets a team by id.
     *
     * @param teamId Id of the team
     * @return The team object matching the team id
     */
    ITeam getTeam(int teamId);

    /**
     * Gets the team belonging to the specified player.
     *
     * @param player The player
     * @return The team object belonging to the specified player
     */
    ITeam getTeamByPlayer(Player player);

    /**
     * Gets the team belonging to the specified player uuid.
     *
     * @param id Uuid of the player
     * @return The team object belonging to the specified player uuid
     */
    ITeam getTeamByPlayerUniqueId(UUID id);

    /**
     * Checks if the specified player has a team.
     *
     * @param player The player to check
     * @return True if the player has a team, false otherwise
     */
    boolean hasTeam(Player player);

    /**
     * Creates a team for the specified player.
     *
     * @param player The player to add to the team
     * @return The newly created team object
     */
    ITeam createTeam(Player player);

    /**
     * Deletes the specified team.
     *
     * @param team The team to delete
     */
    void deleteTeam(ITeam team);
}
