// Stand-in for the Bukkit API: only what the plug-in and the stand-in server use.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerInteractAtEntityEvent extends PlayerEvent implements Cancellable {

	private final Entity clickedEntity;
	private boolean cancelled;

	public PlayerInteractAtEntityEvent(Player who, Entity clickedEntity) {
		super(who);
		this.clickedEntity = clickedEntity;
	}

	public Entity getRightClicked() {
		return clickedEntity;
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
