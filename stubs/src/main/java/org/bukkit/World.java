// Stand-in for the Bukkit API: only what the plug-in and the stand-in server use.
package org.bukkit;

import org.bukkit.entity.Entity;

public interface World {

	<T extends Entity> T spawn(Location location, Class<T> clazz) throws IllegalArgumentException;

	Spigot spigot();

	class Spigot {

		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
				float offsetZ, float speed, int particleCount, int radius) {
			throw new UnsupportedOperationException("Not supported yet.");
		}
	}
}
