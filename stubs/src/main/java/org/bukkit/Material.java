// Stand-in for the Bukkit API: only what the plug-in and the stand-in server use.
package org.bukkit;

/** The materials that the plug-in's default config, armor stands and the players' hotbars name, with their 1.8 ids. */
public enum Material {
	BEDROCK(7), WOOL(35), DIAMOND_BLOCK(57), EMERALD_ORE(129), STAINED_CLAY(159), DIAMOND(264),
	BOW(261), ARROW(262), IRON_INGOT(265), GOLD_INGOT(266), GRILLED_PORK(320), LAVA_BUCKET(327), SNOW_BALL(332), COOKED_BEEF(364),
	EMERALD(388), SKULL_ITEM(397), COOKED_RABBIT(412), COOKED_MUTTON(424);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
