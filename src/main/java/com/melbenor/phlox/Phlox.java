/*
 * Keeps teams by id and each player's team by uuid, and registers itself as the PhloxAPI and as an
 * event listener when enabled. Ids come from a counter that starts at zero and only grows. Team
 * instances write into the uuid map as members join and leave, and deleteTeam unlinks whatever
 * members remain. The two handlers act only when both sides are players of one team: damage is
 * cancelled or reset to the team's value, and a member's chat with team chat on is diverted to the
 * team.
 */
package com.melbenor.phlox;

import com.melbenor.phlox.api.IPhloxAPI;
import com.melbenor.phlox.api.PhloxAPI;
import com.melbenor.phlox.api.team.ITeam;
import com.melbenor.phlox.team.Team;

import io.papermc.paper.event.player.AsyncChatEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The main class of the plugin: holds the teams, serves them as the
 * PhloxAPI and applies friendly fire and team chat.
 */
public class Phlox extends JavaPlugin implements IPhloxAPI, Listener {

    private final Map<Integer, ITeam> teams = new HashMap<>();
    /**
     * One entry per uuid, so the latest createTeam or addTeamMember call for a player decides
     * which team lookups return.
     */
    private final Map<UUID, ITeam> playerTeams = new HashMap<>();
    private int nextTeamId;

    @Override
    public void onEnable() {
        PhloxAPI.setApi(this);
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    @Override
    public Map<Integer, ITeam> getTeams() {
        return teams;
    }

    @Override
    public Map<UUID, ITeam> getPlayerTeams() {
        // The live map, not a copy: Team adds and removes entries in it directly to stay in step
        // with membership.
        return playerTeams;
    }

    @Override
    public ITeam getTeam(int teamId) {
        return teams.get(teamId);
    }

    @Override
    public ITeam getTeamByPlayer(Player player) {
        return playerTeams.get(player.getUniqueId());
    }

    @Override
    public ITeam getTeamByPlayerUniqueId(UUID id) {
        return playerTeams.get(id);
    }

    @Override
    public boolean hasTeam(Player player) {
        return playerTeams.containsKey(player.getUniqueId());
    }

    @Override
    public ITeam createTeam(Player player) {
        // The post-increment hands out the current value, so the first team gets id 0; Team's
        // constructor makes the creator its first member.
        ITeam team = new Team(this, nextTeamId++, player);
        teams.put(team.getTeamId(), team);
        playerTeams.put(player.getUniqueId(), team);
        return team;
    }

    @Override
    public void deleteTeam(ITeam team) {
        teams.remove(team.getTeamId());
        // The two-argument remove drops an entry only while it still names this team, so a member
        // since mapped to another team keeps that mapping.
        team.getTeamMembers().forEach(member -> playerTeams.remove(member.getUniqueId(), team));
    }

    /**
     * Applies friendly fire between members of one team.
     *
     * @param event The damage event
     */
    @EventHandler
    public void onDamage(EntityDamageByEntityEvent event) {
        if (!(event.getDamager() instanceof Player damager) || !(event.getEntity() instanceof Player victim)) {
            return;
        }
        ITeam team = getTeamByPlayer(damager);
        // Identity check: both players must map to the same team instance, and a teamless attacker
        // is left alone.
        if (team == null || team != getTeamByPlayer(victim)) {
            return;
        }
        // Off cancels the hit; on replaces its damage with the team's value unless that equals the
        // normal constant, e.g. a 4.0 hit with friendly fire damage 1.0 deals 1.0.
        if (!team.isFriendlyFire()) {
            event.setCancelled(true);
        } else if (team.getFriendlyFireDamage() != ITeam.FRIENDLY_FIRE_DAMAGE_NORMAL) {
            event.setDamage(team.getFriendlyFireDamage());
        }
    }

    /**
     * Sends the chat of a member with team chat on to the team alone.
     *
     * @param event The chat event
     */
    @EventHandler
    public void onChat(AsyncChatEvent event) {
        Player player = event.getPlayer();
        ITeam team = getTeamByPlayer(player);
        // The team chat flag is per member, so the sender's own entry has to be found in the
        // team's member list.
        if (team != null && team.getTeamMembers().stream()
                .anyMatch(member -> member.getUniqueId().equals(player.getUniqueId()) && member.isTeamChat())) {
            event.setCancelled(true);
            team.sendMessage(Component.text("[Team] " + player.getName() + ": ").append(event.message()));
        }
    }
}
