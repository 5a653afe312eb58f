// Stand-in for Paper's JavaPlugin (not the real server).
package org.bukkit.plugin.java;

public abstract class JavaPlugin {

    public void onEnable() {
    }
}
