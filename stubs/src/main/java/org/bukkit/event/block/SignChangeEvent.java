// Stand-in for the Bukkit API: only what the plug-in and the stand-in server use.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class SignChangeEvent extends Event implements Cancellable {

	private final Player player;
	private final String[] lines;
	private boolean cancelled;

	/**
	 * Takes no block, unlike Bukkit's constructor, which also takes the sign block.
	 */
	public SignChangeEvent(Player thePlayer, String[] theLines) {
		player = thePlayer;
		lines = theLines;
	}

	public Player getPlayer() {
		return player;
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
