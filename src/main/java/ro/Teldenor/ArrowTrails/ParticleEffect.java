package ro.Teldenor.ArrowTrails;

import org.bukkit.Effect;
import org.bukkit.Location;

/**
 * Particles that carry a material, drawn through the server's item break effect.
 */
public enum ParticleEffect {

	ITEM_CRACK;

	/**
	 * Shows the particles at center to players within range, the range rounded down to whole blocks.
	 */
	public void display(MaterialData data, float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range) {
		center.getWorld().spigot().playEffect(center, Effect.ITEM_BREAK, data.getMaterial().getId(), data.getData(), offsetX, offsetY, offsetZ, speed, amount, (int) range);
	}
}
