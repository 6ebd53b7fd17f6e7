// Stand-in for the Bukkit API: only what the plug-in and the stand-in server use.
package org.bukkit;

/** The effects that the plug-in's default trails and item-crack particles name. */
public enum Effect {
	CRIT, SPELL, FLAME, LAVA_POP, PARTICLE_SMOKE, ITEM_BREAK
}
