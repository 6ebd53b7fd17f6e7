// Stand-in for the Bukkit API: only what the plug-in and the stand-in server use.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	String getName();

	boolean hasPermission(String name);
}
