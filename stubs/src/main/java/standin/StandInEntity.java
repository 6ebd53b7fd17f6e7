// Stand-in for a Minecraft server: no world, physics or network, only what the plug-in meets.
package standin;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Snowball;
import org.bukkit.inventory.ItemStack;
import org.bukkit.projectiles.ProjectileSource;

/** An entity that stands where it was put until the console makes it land or removes it. */
class StandInEntity implements Entity {

	private final String type;
	private final String kindName;
	final Location location;
	int id;
	boolean onGround, dead;
	private String customName;
	private boolean customNameVisible;

	StandInEntity(String type, String kindName, Location location) {
		this.type = type;
		this.kindName = kindName;
		this.location = location;
	}

	void print(String line) {
		((StandInWorld) location.getWorld()).server.print(line);
	}

	String describe() {
		String text = type + " #" + id + " at " + StandInServer.format(location);
		return customName == null ? text : text + " name \"" + customName + "\" " + (customNameVisible ? "shown" : "hidden");
	}

	/**
	 * Returns the entity's own Location rather than a copy as Bukkit does, so changing the
	 * returned object moves the entity here.
	 */
	@Override
	public Location getLocation() {
		return location;
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public boolean isOnGround() {
		return onGround;
	}

	@Override
	public boolean isDead() {
		return dead;
	}

	@Override
	public String getCustomName() {
		return customName;
	}

	@Override
	public void setCustomName(String name) {
		customName = name;
	}

	@Override
	public void setCustomNameVisible(boolean flag) {
		customNameVisible = flag;
	}

	@Override
	public String getName() {
		return customName == null ? kindName : customName;
	}

	@Override
	public void sendMessage(String message) {
	}

	@Override
	public boolean hasPermission(String name) {
		return false;
	}

	static class StandInArmorStand extends StandInEntity implements ArmorStand {

		private ItemStack helmet;

		StandInArmorStand(Location location) {
			super("ARMOR_STAND", "Armor Stand", location);
		}

		@Override
		public void setHelmet(ItemStack item) {
			helmet = item;
		}

		@Override
		String describe() {
			return helmet == null ? super.describe() : super.describe() + " helmet " + StandInServer.describe(helmet);
		}
	}

	static class StandInProjectile extends StandInEntity implements org.bukkit.entity.Projectile {

		private final ProjectileSource shooter;

		StandInProjectile(String type, String kindName, Location location, ProjectileSource shooter) {
			super(type, kindName, location);
			this.shooter = shooter;
		}

		@Override
		public ProjectileSource getShooter() {
			return shooter;
		}

		@Override
		String describe() {
			return super.describe() + " shot by " + (shooter == null ? "no player" : ((Entity) shooter).getName());
		}
	}

	static class StandInArrow extends StandInProjectile implements Arrow {

		StandInArrow(Location location, ProjectileSource shooter) {
			super("ARROW", "Arrow", location, shooter);
		}
	}

	static class StandInSnowball extends StandInProjectile implements Snowball {

		StandInSnowball(Location location, ProjectileSource shooter) {
			super("SNOWBALL", "Snowball", location, shooter);
		}
	}
}
