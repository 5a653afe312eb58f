// Stand-in for Paper's Entity (not the real server): only what a damage event names.
package org.bukkit.entity;

public interface Entity {
}
