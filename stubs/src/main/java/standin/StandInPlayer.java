// Stand-in for a Minecraft server: no world, physics or network, only what the plug-in meets.
package standin;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/** One online player, from joining to quitting, holding the permissions given at join. */
public class StandInPlayer extends StandInEntity implements Player {

	private final Set<String> permissions;
	InventoryView view;

	StandInPlayer(String name, Location location, Set<String> permissions) {
		super("PLAYER", name, location);
		this.permissions = permissions;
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
