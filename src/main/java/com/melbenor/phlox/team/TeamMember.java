package com.melbenor.phlox.team;

import com.melbenor.phlox.api.team.ITeamMember;

import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * A member of a team, kept by uuid and name so it outlasts the player
 * going offline.
 */
public class TeamMember implements ITeamMember {

    private final UUID uniqueId;
    private final String name;
    private boolean teamChat;

    public TeamMember(Player player) {
        this.uniqueId = player.getUniqueId();
        this.name = player.getName();
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isTeamChat() {
        return teamChat;
    }

    @Override
    public void setTeamChat(boolean teamChat) {
        this.teamChat = teamChat;
    }
}
