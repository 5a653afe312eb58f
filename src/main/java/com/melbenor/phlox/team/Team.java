/*
 * Holds one team's members in join order keyed by uuid, its invitations, leader and settings, and
 * keeps the api's player-to-team map in step with joins and leaves. Joining or leaving by Player
 * first fires a cancellable Phlox event and changes nothing if a listener cancels it. Removal by
 * uuid fires no event; the Player form delegates to it. After any removal the team may delete
 * itself through the api, per its two leaving settings. Messages reach only members who are online
 * at that moment.
 */
package com.melbenor.phlox.team;

import com.melbenor.phlox.api.IPhloxAPI;
import com.melbenor.phlox.api.event.PhloxPlayerJoinTeamEvent;
import com.melbenor.phlox.api.event.PhloxPlayerLeaveTeamEvent;
import com.melbenor.phlox.api.team.ITeam;
import com.melbenor.phlox.api.team.ITeamMember;

import java.awt.Color;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Consumer;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * A player team, keeping the api's player-to-team map in step with its
 * members.
 */
public class Team implements ITeam {

    private final IPhloxAPI api;
    private final int teamId;
    /**
     * LinkedHashMap keeps join order, so the leader lists first; re-adding a uuid replaces its
     * TeamMember, resetting team chat, without a duplicate.
     */
    private final Map<UUID, ITeamMember> members = new LinkedHashMap<>();
    /**
     * A list, so a uuid can be invited twice; removeTeamInvitation drops the first match only.
     */
    private final List<UUID> invitations = new ArrayList<>();
    private ITeamMember leader;
    private Color teamColor = Color.WHITE;
    private int teamSize = TEAM_SIZE_UNLIMITED;
    private boolean disbandOnLeaderLeft;
    private boolean removeOnLeft;
    private boolean friendlyFire;
    private double friendlyFireDamage = FRIENDLY_FIRE_DAMAGE_NORMAL;

    public Team(IPhloxAPI api, int teamId, Player leader) {
        this.api = api;
        this.teamId = teamId;
        this.leader = new TeamMember(leader);
        members.put(leader.getUniqueId(), this.leader);
    }

    @Override
    public int getTeamId() {
        return teamId;
    }

    @Override
    public String getTeamColorTag() {
        // Masks off the alpha byte and prints six hex digits as a MiniMessage color tag: new
        // Color(0x12ab34) gives <#12ab34>.
        return String.format("<#%06x>", teamColor.getRGB() & 0xFFFFFF);
    }

    @Override
    public Color getTeamColor() {
        return teamColor;
    }

    @Override
    public void setTeamColor(Color teamColor) {
        this.teamColor = teamColor;
    }

    @Override
    public ITeamMember getTeamLeader() {
        return leader;
    }

    @Override
    public void setTeamLeader(Player leader) {
        // Reuses the member's existing entry, so the new leader keeps its team chat flag.
        this.leader = members.get(leader.getUniqueId());
    }

    @Override
    public List<ITeamMember> getTeamMembers() {
        // A snapshot in join order; changing the returned list leaves the team as it was.
        return new ArrayList<>(members.values());
    }

    @Override
    public void addTeamMember(Player player) {
        PhloxPlayerJoinTeamEvent event = new PhloxPlayerJoinTeamEvent(player, this);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            // Neither isFull nor the invitations are checked here, and an invitation stays in
            // place after joining.
            members.put(player.getUniqueId(), new TeamMember(player));
            api.getPlayerTeams().put(player.getUniqueId(), this);
        }
    }

    @Override
    public void removeTeamMember(Player player) {
        PhloxPlayerLeaveTeamEvent event = new PhloxPlayerLeaveTeamEvent(player, this);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            removeTeamMember(player.getUniqueId());
        }
    }

    @Override
    public void removeTeamMember(UUID playerId) {
        // The api entry is removed only while it still names this team.
        ITeamMember removed = members.remove(playerId);
        api.getPlayerTeams().remove(playerId, this);
        // Here && binds tighter than ||: the team is deleted when the leader left with
        // disbandOnLeaderLeft set, or when the last member left with removeOnLeft set. With Alice
        // leading and Bob a member, Bob leaving keeps the team and Alice leaving deletes it.
        if (disbandOnLeaderLeft && removed == leader || removeOnLeft && members.isEmpty()) {
            api.deleteTeam(this);
        }
    }

    @Override
    public int getTeamSize() {
        return teamSize;
    }

    @Override
    public void setTeamSize(int teamSize) {
        this.teamSize = teamSize;
    }

    @Override
    public boolean isFull() {
        // With size 2, the leader alone is not full and one more member makes the team full.
        return teamSize != TEAM_SIZE_UNLIMITED && members.size() >= teamSize;
    }

    @Override
    public List<UUID> getTeamInvitations() {
        return invitations;
    }

    @Override
    public void addTeamInvitation(Player player) {
        invitations.add(player.getUniqueId());
    }

    @Override
    public void removeTeamInvitation(Player player) {
        invitations.remove(player.getUniqueId());
    }

    @Override
    public boolean isDisbandOnLeaderLeft() {
        return disbandOnLeaderLeft;
    }

    @Override
    public void setDisbandOnLeaderLeft(boolean disband) {
        this.disbandOnLeaderLeft = disband;
    }

    @Override
    public boolean isRemoveOnLeft() {
        return removeOnLeft;
    }

    @Override
    public void setRemoveOnLeft(boolean remove) {
        this.removeOnLeft = remove;
    }

    @Override
    public boolean isFriendlyFire() {
        return friendlyFire;
    }

    @Override
    public void setFriendlyFire(boolean friendlyFire) {
        this.friendlyFire = friendlyFire;
    }

    @Override
    public double getFriendlyFireDamage() {
        return friendlyFireDamage;
    }

    @Override
    public void setFriendlyFireDamage(double friendlyFireDamage) {
        this.friendlyFireDamage = friendlyFireDamage;
    }

    @Override
    public void sendMessage(Component component) {
        forEachOnline(player -> player.sendMessage(component));
    }

    @Override
    public void sendMessage(String message) {
        forEachOnline(player -> player.sendMessage(message));
    }

    @Override
    public void sendRichMessage(String richMessage) {
        forEachOnline(player -> player.sendRichMessage(richMessage));
    }

    private void forEachOnline(Consumer<Player> action) {
        // Offline members stay in the map, but Bukkit.getPlayer gives null for them, so they are
        // filtered out.
        members.keySet().stream().map(Bukkit::getPlayer).filter(Objects::nonNull).forEach(action);
    }
}
