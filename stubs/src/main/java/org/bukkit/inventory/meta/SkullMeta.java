// Stand-in for the Bukkit API: only what the plug-in and the stand-in server use.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {

	String getOwner();

	boolean setOwner(String owner);
}
