// Stand-in for a Minecraft server: no world, physics or network, only what the plug-in meets.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * Loads one plug-in and plays the players' part from console lines, one action a line, printing
 * what the plug-in does.
 */
public class StandInServer implements Server, PluginManager, BukkitScheduler, ItemFactory {

	static final String ACTIONS = "actions: join NAME [PERMISSION...] | quit NAME | run NAME|console COMMAND... | click NAME SLOT"
			+ " | shoot [NAME] | throw [NAME] | tick [N] | land ID | remove ID | stand NAME | rightclick NAME ID | hit NAME ID"
			+ " | sign NAME LINE1|LINE2|LINE3|LINE4 | stop";

	private final File root;
	private final PrintStream out;
	private final StandInWorld world = new StandInWorld(this);
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private final Map<String, StandInPlayer> players = new HashMap<>();
	private long currentTick;

	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			print("to console: " + message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	/** A server whose plug-ins keep their data under root/plugins, printing to out. */
	public StandInServer(File root, PrintStream out) {
		this.root = root;
		this.out = out;
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("usage: java -jar bukkit-standin-1.8.8.jar PLUGIN.jar");
			System.exit(2);
		}
		StandInServer server = new StandInServer(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.load(new File(args[0]));
		server.print("ready; " + ACTIONS);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		do {
			line = in.readLine();
			if (line != null && System.console() == null) {
				server.print("> " + line);
			}
		} while (line != null && server.perform(line));
	}

	void print(String line) {
		out.println(line);
	}

	static String format(Location location) {
		return String.format(Locale.ROOT, "%.1f,%.1f,%.1f", location.getX(), location.getY(), location.getZ());
	}

	static String describe(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		String text = item.getType() + ":" + item.getDurability();
		text += meta.getDisplayName() == null ? "" : " \"" + meta.getDisplayName() + "\"";
		return meta instanceof SkullMeta ? text + " owner " + ((SkullMeta) meta).getOwner() : text;
	}

	/**
	 * Reads plugin.yml from a plug-in jar or class folder, loads its main class in a class loader of
	 * its own, and enables it with its data folder plugins/NAME.
	 */
	public JavaPlugin load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
			PluginCommand command = new PluginCommand(entry.getKey());
			// Only the bare name and its aliases are registered, lower-cased; Bukkit also
			// registers each command under a plug-in name prefix, as in plugin:command.
			commands.put(entry.getKey().toLowerCase(Locale.ROOT), command);
			Object aliases = entry.getValue() == null ? null : entry.getValue().get("aliases");
			for (Object alias : aliases instanceof List ? (List<?>) aliases : Collections.singletonList(aliases)) {
				if (alias != null) {
					commands.put(alias.toString().toLowerCase(Locale.ROOT), command);
				}
			}
		}
		Logger logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				print("[" + description.getName() + "] " + record.getLevel() + ": " + record.getMessage()
						+ (record.getThrown() == null ? "" : " " + record.getThrown()));
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).newInstance();
		plugin.init(this, description, new File(root, "plugins/" + description.getName()), logger);
		plugin.onEnable();
		return plugin;
	}

	/** The online player of that name, as the plug-in sees it. */
	public StandInPlayer getPlayer(String name) {
		// Throws when no player has exactly this name, while Bukkit's Server.getPlayer returns
		// null and also matches a name prefix.
		StandInPlayer player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException("no player named " + name);
		}
		return player;
	}

	private Object thing(String id) {
		Object thing = world.things.get(Integer.valueOf(id));
		if (thing == null) {
			throw new IllegalArgumentException("nothing numbered " + id);
		}
		return thing;
	}

	/** Carries out one console line; false once it says stop. */
	public boolean perform(String line) {
		String[] words = line.trim().split("\\s+", 3);
		try {
			switch (words[0]) {
			case "join":
				StandInPlayer joined = new StandInPlayer(words[1], new Location(world, 0.5, 64, 0.5),
						new HashSet<>(words.length > 2 ? Arrays.asList(words[2].split("\\s+")) : Collections.<String>emptyList()));
				players.put(words[1], joined);
				print(words[1] + " joined the game");
				break;
			case "quit":
				StandInPlayer quitting = getPlayer(words[1]);
				players.remove(words[1]);
				print(words[1] + " left the game");
				callEvent(new PlayerQuitEvent(quitting));
				break;
			case "run":
				dispatchCommand(words[1].equals("console") ? console : getPlayer(words[1]), words[2]);
				break;
			case "click":
				StandInPlayer clicking = getPlayer(words[1]);
				if (clicking.view == null) {
					print(words[1] + " has no inventory open");
				} else {
					callEvent(new InventoryClickEvent(clicking, clicking.view, Integer.parseInt(words[2])));
				}
				break;
			case "shoot":
			case "throw":
				StandInPlayer shooter = words.length > 1 ? getPlayer(words[1]) : null;
				Location at = shooter == null ? new Location(world, 0.5, 64, 0.5) : shooter.getLocation();
				StandInEntity.StandInProjectile projectile = world.add(words[0].equals("shoot")
						? new StandInEntity.StandInArrow(at, shooter) : new StandInEntity.StandInSnowball(at, shooter));
				world.printSpawned();
				callEvent(new ProjectileLaunchEvent(projectile));
				break;
			case "tick":
				tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
				break;
			case "land":
				((StandInEntity) thing(words[1])).onGround = true;
				print("#" + words[1] + " lies on the ground");
				break;
			case "remove":
				((StandInEntity) thing(words[1])).dead = true;
				world.things.remove(Integer.valueOf(words[1]));
				print("#" + words[1] + " is removed");
				break;
			case "stand":
				Location beside = getPlayer(words[1]).getLocation();
				world.add(new StandInEntity.StandInArmorStand(new Location(world, beside.getX() + 1, beside.getY(), beside.getZ())));
				break;
			case "rightclick":
				Object clicked = thing(words[2]);
				callEvent(clicked instanceof Entity ? new PlayerInteractAtEntityEvent(getPlayer(words[1]), (Entity) clicked)
						: new PlayerInteractEvent(getPlayer(words[1]), Action.RIGHT_CLICK_BLOCK, (Block) clicked));
				break;
			case "hit":
				callEvent(new EntityDamageByEntityEvent(getPlayer(words[1]), (Entity) thing(words[2])));
				break;
			case "sign":
				StandInWorld.StandInSign sign = world.new StandInSign();
				String[] lines = Arrays.copyOf((words[2] + "|||").split("\\|", -1), 4);
				SignChangeEvent change = new SignChangeEvent(getPlayer(words[1]), lines);
				callEvent(change);
				if (!change.isCancelled()) {
					System.arraycopy(lines, 0, sign.lines, 0, 4);
				}
				print("sign #" + sign.id + ": \"" + String.join("\" | \"", sign.lines) + "\"");
				break;
			case "stop":
				print("stopping");
				return false;
			default:
				print(ACTIONS);
			}
		} catch (RuntimeException e) {
			print("error: " + e);
		}
		world.printSpawned();
		return true;
	}

	/** Runs a command line, with or without its slash, as the sender. */
	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] parts = commandLine.replaceFirst("^/", "").split("\\s+");
		PluginCommand command = commands.get(parts[0].toLowerCase(Locale.ROOT));
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
		}
	}

	/** Lets n ticks pass; each runs every task that is due. */
	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			currentTick++;
			for (Task task : new ArrayList<>(tasks)) {
				if (!task.cancelled && task.next <= currentTick) {
					task.next += task.period;
					try {
						task.runnable.run();
					} catch (RuntimeException e) {
						print("task " + task.runnable.getClass().getSimpleName() + " threw " + e);
					}
				}
			}
			tasks.removeIf(task -> task.cancelled);
		}
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public ItemFactory getItemFactory() {
		return this;
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase(Locale.ROOT));
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The holder is dropped and the size goes unchecked, while Bukkit keeps the holder and
		// rejects sizes that are not multiples of 9.
		return new StandInInventory(size, title);
	}

	@Override
	public ItemMeta getItemMeta(Material material) {
		// Only skulls get meta of their own kind here; Bukkit gives type-specific meta for many
		// materials and null for air.
		return material == Material.SKULL_ITEM ? new StandInItemMeta.StandInSkullMeta() : new StandInItemMeta();
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are found, and the plugin argument is not used; Bukkit also
		// registers the listener class's private and protected handlers.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				handlers.add(new SimpleEntry<>(listener, method));
			}
		}
	}

	/** Hands the event to each handler whose parameter it fits, then says whether it was cancelled. */
	@Override
	public void callEvent(Event event) {
		// Handlers run in registration order, with no priorities and no skipping of
		// ignoreCancelled handlers, and Bukkit has no counterpart to the closing print of the
		// cancel state.
		for (Map.Entry<Listener, Method> handler : handlers) {
			if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getValue().invoke(handler.getKey(), event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
					print("Could not pass event " + event.getClass().getSimpleName() + " to "
							+ handler.getKey().getClass().getSimpleName() + "." + handler.getValue().getName() + ": " + cause);
				}
			}
		}
		if (event instanceof Cancellable) {
			print(event.getClass().getSimpleName() + (((Cancellable) event).isCancelled() ? " cancelled" : " not cancelled"));
		}
	}

	@Override
	public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
		// A period below 1 becomes 1, so the task repeats every tick, where on Bukkit a negative
		// period makes it run only once; a delay below 1 likewise becomes 1.
		Task task = new Task(runnable, currentTick + Math.max(1, delay), Math.max(1, period));
		tasks.add(task);
		return task;
	}

	private static final class Task implements BukkitTask {

		final Runnable runnable;
		final long period;
		long next;
		boolean cancelled;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}

		@Override
		public void cancel() {
			cancelled = true;
		}
	}
}
