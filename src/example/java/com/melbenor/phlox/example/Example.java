/*
 * Enables the plugin from its built plugin.yml, makes Alice and Bob join, then works through the
 * api that was registered on enabling. Alice's team gains Bob and gets a colored welcome. Bob is
 * then hit with friendly fire off and then on, and Alice's team chat goes out. Last, each online
 * player's received messages are printed.
 */
package com.melbenor.phlox.example;

import com.melbenor.phlox.api.IPhloxAPI;
import com.melbenor.phlox.api.PhloxAPI;
import com.melbenor.phlox.api.team.ITeam;

import java.awt.Color;
import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * The start example: the server's part on the stand-in in stubs/, then a
 * plugin's part through PhloxAPI.
 */
public final class Example {

    private Example() {}

    public static void main(String[] args) throws Exception {
        System.out.println("api before enabling: " + PhloxAPI.getApi());
        PluginManager server = Bukkit.getPluginManager();
        server.enablePlugin(server.loadPlugin(new File("target/classes/plugin.yml")));
        Player alice = Bukkit.join("Alice");
        Player bob = Bukkit.join("Bob");

        IPhloxAPI api = PhloxAPI.getApi();
        ITeam team = api.createTeam(alice);
        team.addTeamInvitation(bob);
        // Joining does not consume the invitation, so Bob's uuid still shows among the printed
        // invitations.
        team.addTeamMember(bob);
        System.out.println("team " + team.getTeamId() + " led by " + team.getTeamLeader().getName()
                + ", members " + team.getTeamMembers().size() + ", invited " + team.getTeamInvitations());
        team.setTeamColor(Color.RED);
        team.sendRichMessage(team.getTeamColorTag() + "Welcome!");
        // Cancelled, since friendly fire starts off; the second hit lands in full at the normal
        // damage setting, so health prints 16.0.
        bob.damage(4.0, alice);
        team.setFriendlyFire(true);
        bob.damage(4.0, alice);
        System.out.println("Bob hit twice, friendly fire off then on: health " + bob.getHealth());
        // The flag lives on Alice's member entry, which onChat reads to send her next line to the
        // team alone.
        team.getTeamLeader().setTeamChat(true);
        alice.chat("team only");
        Bukkit.getOnlinePlayers().forEach(p -> System.out.println(p.getName() + " got " + p.getMessages()));
    }
}
