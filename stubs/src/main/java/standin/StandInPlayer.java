// Stand-in for a Minecraft server: no world, physics or network, only what the plug-in meets.
package standin;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * One online player, from joining to quitting, holding the permissions given at join and, in the
 * first hotbar slots, a bow, arrows and snowballs.
 */
public class StandInPlayer extends StandInEntity implements Player {

	private final Set<String> permissions;
	private final Inventory inventory = new StandInInventory(36, "container.inventory");
	InventoryView view;

	StandInPlayer(String name, Location location, Set<String> permissions) {
		super("PLAYER", name, location);
		this.permissions = permissions;
		inventory.setItem(0, new ItemStack(Material.BOW, 1, (short) 0));
		inventory.setItem(1, new ItemStack(Material.ARROW, 64, (short) 0));
		inventory.setItem(2, new ItemStack(Material.SNOW_BALL, 16, (short) 0));
	}

	@Override
	public void sendMessage(String message) {
		print("to " + getName() + ": " + message);
	}

	@Override
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	@Override
	public InventoryView openInventory(Inventory inventory) {
		view = new InventoryView() {
			@Override
			public Inventory getTopInventory() {
				return inventory;
			}

			@Override
			public Inventory getBottomInventory() {
				return StandInPlayer.this.inventory;
			}
		};
		print(getName() + " opens " + inventory);
		return view;
	}

	@Override
	public void closeInventory() {
		if (view != null) {
			print(getName() + " closes \"" + view.getTopInventory().getName() + "\"");
			view = null;
		}
	}
}
