// Stand-in for Bukkit's server, with one flat world; it is also the console.
package org.bukkit;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;

import com.sk89q.worldguard.WorldGuard;
import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server is an interface, while this class is a console harness: it loads an empty plugin
 * for each name given as an argument, then the plugin that plugin.yml names, and turns each input
 * line into a command, spawn, hit or player event until stop or end of input.
 */
public class Server {
	private final File pluginsFolder;
	private final World world = new World();
	private final List<Player> players = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Logger logger = Logger.getLogger("Minecraft");
	private final CommandSender console = message -> System.out.println(ChatColor.stripColor(message));

	public Server(File folder) {
		pluginsFolder = new File(folder, "plugins");
		System.setProperty("bstats.relocatecheck", "false"); // bStats runs unshaded here
		Bukkit.setServer(this);
	}

	public Logger getLogger() { return logger; }
	public PluginManager getPluginManager() { return pluginManager; }
	public PluginCommand getPluginCommand(String name) { return commands.get(name); }
	/**
	 * Only an exact name matches, ignoring case, whereas Bukkit also falls back to the closest
	 * name that starts with the given text.
	 */
	public Player getPlayer(String name) { return players.stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null); }
	public void shutdown() { pluginManager.disablePlugins(); }

	public int broadcastMessage(String message) { console.sendMessage(message); players.forEach(player -> player.sendMessage(message)); return players.size(); }

	public JavaPlugin loadPlugins(String... standIns) throws IOException, ReflectiveOperationException {
		File bStats = new File(pluginsFolder, "bStats/config.yml");
		bStats.getParentFile().mkdirs();
		if (!bStats.exists()) Files.writeString(bStats.toPath(), "enabled: false\n"); // no network to send metrics over
		for (String name : standIns) load(new JavaPlugin() {}, new PluginDescriptionFile(new ByteArrayInputStream(("name: " + name).getBytes())));
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		description.getCommands().keySet().forEach(name -> commands.put(name, new PluginCommand(name)));
		return load((JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance(), description);
	}

	private JavaPlugin load(JavaPlugin plugin, PluginDescriptionFile description) {
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		plugin.onLoad();
		pluginManager.enablePlugin(plugin);
		return plugin;
	}

	public Player join(String name) { Player player = world.add(new Player(name), new Location(world, 0.5, 64, 0.5), null); players.add(player); return player; }
	public void quit(Player player) { pluginManager.callEvent(new PlayerQuitEvent(player)); player.remove(); players.remove(player); }

	/**
	 * An unknown command just gives false with no message, a false from the executor sends no
	 * usage text, and no permission is checked, all unlike Bukkit.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0]);
		return command != null && command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public List<String> tabComplete(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ", -1), args = Arrays.copyOfRange(words, 1, words.length);
		PluginCommand command = commands.get(words[0]);
		List<String> completions = command.getTabCompleter().onTabComplete(sender, command, words[0], args);
		return completions != null ? completions : players.stream().map(Player::getName).filter(name -> name.startsWith(args[args.length - 1])).toList();
	}

	public void damage(Entity damager, Entity victim, double amount) {
		if (!(victim instanceof LivingEntity living) || victim.isInvulnerable()) return;
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, victim, amount);
		pluginManager.callEvent(event);
		if (event.isCancelled()) return;
		living.setLastDamageCause(event);
		living.setHealth(Math.max(0, living.getHealth() - event.getDamage()));
		if (living.getHealth() > 0) return;
		// A killed player is set back to 20 health at once with no respawn step, unlike Bukkit.
		if (living instanceof Player player) {
			pluginManager.callEvent(new PlayerDeathEvent(player, new ArrayList<>()));
			player.setHealth(20);
			return;
		}
		EntityDeathEvent death = new EntityDeathEvent(living, new ArrayList<>());
		pluginManager.callEvent(death);
		living.remove();
		for (ItemStack drop : death.getDrops()) world.dropItem(living.getLocation(), drop);
	}

	private Entity entity(String nameOrId) { return world.getEntities().stream().filter(e -> e.getName().equals(nameOrId) || nameOrId.equals("" + e.getEntityId())).findFirst().orElseThrow(); }

	private Location location(String[] words, int from) {
		return new Location(world, number(words[from]), number(words[from + 1]), number(words[from + 2]));
	}

	private static double number(String word) { return Double.parseDouble(word); }

	public void run(String line) {
		String[] w = line.trim().split(" +");
		if (line.startsWith("/")) dispatchCommand(console, line.substring(1));
		else if (w[0].equals("list")) world.getEntities().forEach(System.out::println);
		else if (w[0].equals("spawn")) world.spawn(location(w, 2), EntityType.valueOf(w[1].toUpperCase()), SpawnReason.NATURAL);
		else if (w[0].equals("egg")) world.dropItem(location(w, 1), new ItemStack(Material.EGG));
		else if (w[0].equals("region")) WorldGuard.getInstance().getPlatform().getRegionContainer().addRegion(number(w[1]), number(w[2]), number(w[3]), number(w[4]), w[5]);
		else if (w.length > 2 && w[1].equals("hit")) damage(entity(w[0]), entity(w[2]), w.length > 3 ? number(w[3]) : 1);
		else run(getPlayer(w[0]) != null ? getPlayer(w[0]) : join(w[0]), w, line.stripLeading().substring(w[0].length()).stripLeading());
	}

	private void run(Player player, String[] w, String rest) {
		Event event = switch (rest.startsWith("/") ? "/" : w.length > 1 ? w[1] : "") {
			case "/" -> { dispatchCommand(player, rest.substring(1)); yield null; }
			case "op" -> { player.setOp(true); yield null; }
			case "mode" -> { player.setGameMode(GameMode.valueOf(w[2].toUpperCase())); yield null; }
			case "quit" -> { quit(player); yield null; }
			case "papi" -> { System.out.println(PlaceholderAPI.setPlaceholders(player, rest.substring(5))); yield null; }
			case "tab" -> { System.out.println(tabComplete(player, rest.substring(5))); yield null; }
			case "click" -> new PlayerInteractEntityEvent(player, entity(w[2]));
			case "sneak", "unsneak" -> new PlayerToggleSneakEvent(player, w[1].equals("sneak"));
			case "move" -> new PlayerMoveEvent(player, player.getLocation(), location(w, 2));
			case "use" -> new PlayerInteractEvent(player);
			case "slot" -> new PlayerItemHeldEvent(player);
			case "pickup" -> new PlayerPickupItemEvent(player, (Item) entity(w[2]));
			default -> throw new IllegalArgumentException("Unknown line");
		};
		if (event == null) return;
		pluginManager.callEvent(event);
		if (event.isCancelled()) System.out.println("cancelled");
		else if (event instanceof PlayerMoveEvent move) player.teleport(move.getTo());
		else if (event instanceof PlayerPickupItemEvent pickup) pickup.getItem().remove();
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
		Server server = new Server(new File("."));
		server.loadPlugins(args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
			try {
				if (!line.isBlank()) server.run(line);
			} catch (RuntimeException e) {
				System.out.println("? " + e);
			}
		}
		server.shutdown();
	}
}
