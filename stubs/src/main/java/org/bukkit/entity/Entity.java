// Stand-in for the Bukkit API: only what the plug-in and the stand-in server use.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {

	Location getLocation();

	World getWorld();

	boolean isOnGround();

	boolean isDead();

	String getCustomName();

	void setCustomName(String name);

	void setCustomNameVisible(boolean flag);
}
