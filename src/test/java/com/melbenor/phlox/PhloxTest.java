/*
 * Tests that load the plugin from its built plugin.yml and check, through the public api, team
 * lookups, membership events, leaving rules, friendly fire, colored messages and team chat. Before
 * each test all registered listeners are dropped and a new plugin instance is loaded and enabled.
 * Alice and Bob then join, and Alice leads a fresh team, so each test begins with one team of one
 * member. Listeners added by listen record Phlox events into seen and set their cancelled flag, so
 * a test can check both what fired and what cancelling does.
 */
package com.melbenor.phlox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melbenor.phlox.api.IPhloxAPI;
import com.melbenor.phlox.api.PhloxAPI;
import com.melbenor.phlox.api.event.PhloxPlayerInviteEvent;
import com.melbenor.phlox.api.event.PhloxPlayerJoinTeamEvent;
import com.melbenor.phlox.api.event.PhloxPlayerKickEvent;
import com.melbenor.phlox.api.event.PhloxPlayerLeaveTeamEvent;
import com.melbenor.phlox.api.event.PhloxTeamDisbandEvent;
import com.melbenor.phlox.api.team.ITeam;

import java.awt.Color;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PhloxTest {

    /**
     * Static server state shared by all tests, hence the clearing before each one.
     */
    private final PluginManager server = Bukkit.getPluginManager();
    private final List<PlayerEvent> seen = new ArrayList<>();
    private JavaPlugin plugin;
    private IPhloxAPI api;
    private Player alice;
    private Player bob;
    private ITeam team;

    @BeforeEach
    void enable() throws Exception {
        // Without this, earlier tests' listeners, such as a listen(true) one, would keep
        // cancelling events, and older plugin instances would keep handling damage and chat.
        server.clearPlugins();
        plugin = server.loadPlugin(new File("target/classes/plugin.yml"));
        server.enablePlugin(plugin);
        // onEnable of the freshly enabled plugin set it as the api, so this is that same instance.
        api = PhloxAPI.getApi();
        // Online players pile up across tests, but every join makes a player with a random uuid,
        // so earlier tests' players have no team in this api.
        alice = Bukkit.join("Alice");
        bob = Bukkit.join("Bob");
        team = api.createTeam(alice);
    }

    /** Records every Phlox event and cancels it when asked. */
    private void listen(boolean cancel) {
        server.registerEvents(new Listener() {
            @EventHandler
            public void onJoin(PhloxPlayerJoinTeamEvent event) {
                record(event);
            }

            @EventHandler
            public void onLeave(PhloxPlayerLeaveTeamEvent event) {
                record(event);
            }

            @EventHandler
            public void onInvite(PhloxPlayerInviteEvent event) {
                record(event);
            }

            @EventHandler
            public void onKick(PhloxPlayerKickEvent event) {
                record(event);
            }

            @EventHandler
            public void onDisband(PhloxTeamDisbandEvent event) {
                record(event);
            }

            private void record(PlayerEvent event) {
                seen.add(event);
                ((Cancellable) event).setCancelled(cancel);
            }
        }, plugin);
    }

    @Test
    void enabledApiFindsCreatedTeamsByEveryLookUp() {
        assertSame(plugin, api);
        ITeam other = api.createTeam(bob);
        // Compared as a map, so the test holds whatever ids the counter gave out.
        assertEquals(Map.of(team.getTeamId(), team, other.getTeamId(), other), api.getTeams());
        assertSame(team, api.getTeamByPlayer(alice));
        assertSame(other, api.getTeamByPlayerUniqueId(bob.getUniqueId()));
        assertEquals("Alice", team.getTeamLeader().getName());
        // Carol has just joined and never got a team.
        assertFalse(api.hasTeam(Bukkit.join("Carol")));
    }

    @Test
    void deletedTeamLeavesNoMemberWithATeam() {
        team.addTeamMember(bob);
        // Both the creator and a member who joined later must lose their mapping.
        api.deleteTeam(team);
        assertTrue(api.getTeams().isEmpty() && api.getPlayerTeams().isEmpty());
    }

    @Test
    void membersJoinAndLeaveWithTheirEvents() {
        // Recording without cancelling, so the join and the leave go through.
        listen(false);
        team.addTeamMember(bob);
        assertSame(team, api.getTeamByPlayer(bob));
        team.setTeamLeader(bob);
        assertEquals("Bob", team.getTeamLeader().getName());
        // With both leaving settings off, the team survives its leader Bob going.
        team.removeTeamMember(bob);
        assertFalse(api.hasTeam(bob));
        // Exactly one join event and one leave event were fired, both for Bob.
        assertEquals(List.of(bob, bob), seen.stream().map(PlayerEvent::getPlayer).toList());
        assertSame(team, ((PhloxPlayerLeaveTeamEvent) seen.get(1)).getTeam());

        team.addTeamMember(bob);
        // After Bob quits, removal by uuid still drops him from the team and from the api map,
        // firing no event.
        Bukkit.quit(bob);
        team.removeTeamMember(bob.getUniqueId());
        assertEquals(1, team.getTeamMembers().size());
        assertFalse(api.hasTeam(bob));
    }

    @Test
    void cancelledJoinAndLeaveLeaveTheTeamAsItWas() {
        // Every Phlox event is now cancelled, so neither Bob's join nor Alice's leave takes
        // effect.
        listen(true);
        team.addTeamMember(bob);
        team.removeTeamMember(alice);
        assertFalse(api.hasTeam(bob));
        assertSame(team, api.getTeamByPlayer(alice));
        assertEquals(1, team.getTeamMembers().size());
    }

    @Test
    void teamIsFullAtItsSize() {
        // The size starts unlimited, and size 2 with one member is not yet full.
        assertFalse(team.isFull());
        team.setTeamSize(2);
        assertFalse(team.isFull());
        team.addTeamMember(bob);
        assertTrue(team.isFull());
    }

    @Test
    void invitationsAreAddedAndRemoved() {
        team.addTeamInvitation(bob);
        assertEquals(List.of(bob.getUniqueId()), team.getTeamInvitations());
        team.removeTeamInvitation(bob);
        assertTrue(team.getTeamInvitations().isEmpty());
    }

    @Test
    void leavingRulesDeleteTheTeam() {
        team.addTeamMember(bob);
        team.setDisbandOnLeaderLeft(true);
        // Bob is not the leader, so disbandOnLeaderLeft keeps the team.
        team.removeTeamMember(bob);
        assertSame(team, api.getTeam(team.getTeamId()));
        team.addTeamMember(bob);
        // Alice leads, so her leaving deletes the team and unlinks Bob as well.
        team.removeTeamMember(alice);
        assertNull(api.getTeam(team.getTeamId()));
        assertFalse(api.hasTeam(bob));

        ITeam removing = api.createTeam(alice);
        removing.addTeamMember(bob);
        removing.setRemoveOnLeft(true);
        // removeOnLeft waits for the last member: Bob is still in after Alice goes.
        removing.removeTeamMember(alice);
        assertSame(removing, api.getTeam(removing.getTeamId()));
        removing.removeTeamMember(bob);
        assertNull(api.getTeam(removing.getTeamId()));
    }

    @Test
    void friendlyFireRulesDamageWithinATeamOnly() {
        team.addTeamMember(bob);
        // Friendly fire is off, so Alice's hit on a teammate is cancelled and Bob stays at 20.
        bob.damage(4.0, alice);
        assertEquals(20.0, bob.getHealth());
        Player carol = Bukkit.join("Carol");
        api.createTeam(carol);
        bob.damage(4.0, carol);
        bob.damage(4.0, Bukkit.join("Dave"));
        // Carol leads another team and Dave has none, so both hits land: 20 - 4 - 4 = 12.
        assertEquals(12.0, bob.getHealth());
        team.setFriendlyFire(true);
        bob.damage(4.0, alice);
        // On with the normal damage setting, the full hit lands: 12 - 4 = 8.
        assertEquals(8.0, bob.getHealth());
        team.setFriendlyFireDamage(1.0);
        bob.damage(4.0, alice);
        // The team's damage replaces the hit's 4.0: 8 - 1 = 7.
        assertEquals(7.0, bob.getHealth());
    }

    @Test
    void messagesReachOnlineMembersInTheTeamColor() {
        Player carol = Bukkit.join("Carol");
        team.addTeamMember(bob);
        team.addTeamMember(carol);
        // Carol stays a member while offline, and Dave is online but not a member, so neither
        // should receive anything.
        Bukkit.quit(carol);
        Player dave = Bukkit.join("Dave");
        team.setTeamColor(new Color(0x12ab34));
        team.sendRichMessage(team.getTeamColorTag() + "hi");
        team.sendMessage("plain");
        assertEquals(List.of("<#12AB34>hi", "plain"), bob.getMessages());
        assertEquals(alice.getMessages(), bob.getMessages());
        assertTrue(carol.getMessages().isEmpty() && dave.getMessages().isEmpty());
    }

    @Test
    void teamChatGoesToTheTeamAlone() {
        Player dave = Bukkit.join("Dave");
        api.createTeam(dave);
        // Bob has not joined yet, so his line goes to everyone online.
        bob.chat("solo");
        team.addTeamMember(bob);
        alice.chat("all");
        team.getTeamLeader().setTeamChat(true);
        alice.chat("team");
        dave.chat("other");
        // Alice's team line reaches Bob but not Dave, who leads another team; Dave's own chat
        // stays public since his flag is off.
        assertEquals(List.of("Bob: solo", "Alice: all", "[Team] Alice: team", "Dave: other"), bob.getMessages());
        assertEquals(List.of("Bob: solo", "Alice: all", "Dave: other"), dave.getMessages());
    }

    @Test
    void eventsReachTheirListenersAndCanBeCancelled() {
        listen(true);
        List<PlayerEvent> events = List.of(new PhloxPlayerJoinTeamEvent(bob, team),
                new PhloxPlayerLeaveTeamEvent(bob, team), new PhloxPlayerInviteEvent(alice, team, bob),
                new PhloxPlayerKickEvent(alice, team, team.getTeamLeader()), new PhloxTeamDisbandEvent(alice, team));
        // Each event is fired directly, without going through Team.
        events.forEach(server::callEvent);
        // Same events in firing order, so each one reached its handler once.
        assertEquals(events, seen);
        assertTrue(events.stream().allMatch(event -> ((Cancellable) event).isCancelled()));
    }
}
