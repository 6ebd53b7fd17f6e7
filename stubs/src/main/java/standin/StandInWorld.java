// Stand-in for a Minecraft server: no world, physics or network, only what the plug-in meets.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;

/** Holds the entities and signs by number; each new entity is printed once the action that made it is done. */
class StandInWorld implements World {

	final StandInServer server;
	final Map<Integer, Object> things = new LinkedHashMap<>();
	private final List<StandInEntity> spawned = new ArrayList<>();
	private int lastId;

	private final Spigot spigot = new Spigot() {
		@Override
		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
				float offsetZ, float speed, int particleCount, int radius) {
			server.print(String.format(Locale.ROOT, "effect %s id %d data %d offset %s %s %s speed %s count %d radius %d at %s",
					effect, id, data, offsetX, offsetY, offsetZ, speed, particleCount, radius, StandInServer.format(location)));
		}
	};

	StandInWorld(StandInServer server) {
		this.server = server;
	}

	<T extends StandInEntity> T add(T entity) {
		entity.id = ++lastId;
		things.put(entity.id, entity);
		spawned.add(entity);
		return entity;
	}

	void printSpawned() {
		for (StandInEntity entity : spawned) {
			server.print("spawned " + entity.describe());
		}
		spawned.clear();
	}

	@Override
	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		if (clazz != ArmorStand.class) {
			throw new IllegalArgumentException("The stand-in world spawns only armor stands, not " + clazz.getName());
		}
		return clazz.cast(add(new StandInEntity.StandInArmorStand(location)));
	}

	@Override
	public Spigot spigot() {
		return spigot;
	}

	/** A sign standing in the world, holding the lines that its last sign change left. */
	class StandInSign implements Block, Sign {

		final int id = ++lastId;
		final String[] lines = {"", "", "", ""};

		StandInSign() {
			things.put(id, this);
		}

		@Override
		public BlockState getState() {
			return this;
		}

		@Override
		public String getLine(int index) {
			return lines[index];
		}
	}
}
