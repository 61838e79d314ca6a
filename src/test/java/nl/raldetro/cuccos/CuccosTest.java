package nl.raldetro.cuccos;

import static org.junit.Assert.*;

import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;

import com.sk89q.worldguard.WorldGuard;
import com.sun.net.httpserver.HttpServer;
import me.clip.placeholderapi.PlaceholderAPI;
import nl.raldetro.cuccos.helpers.UpdateChecker;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class CuccosTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	Server server;
	Main main;
	Player steve;
	World world;

	@Before public void setUp() throws Exception { System.setProperty("cuccos.updateurl", "http://127.0.0.1:1/"); start(); }
	@After public void stop() { server.shutdown(); }

	void start(String... standIns) throws Exception {
		server = new Server(folder.getRoot());
		main = (Main) server.loadPlugins(standIns);
		steve = server.join("Steve");
		steve.setOp(true);
		world = steve.getWorld();
	}

	void restart(String... standIns) throws Exception { server.shutdown(); start(standIns); }
	String cmd(Player p, String line) { p.messages.clear(); server.dispatchCommand(p, line); return ChatColor.stripColor(String.join("\n", p.messages)); }
	List<Entity> named(String name) { return world.getEntities().stream().filter(e -> e.getName().equals(name)).toList(); }
	boolean cancelled(Event e) { server.getPluginManager().callEvent(e); return e.isCancelled(); }
	void set(String path, Object value) { main.getConfig().set("config." + path, value); }
	Chicken cucco() { main.getCuccoHandler().spawnPeacefulCucco(world, steve.getLocation()); return (Chicken) named("Cucco").get(0); }
	Chicken carried() { Chicken c = cucco(); cancelled(new PlayerInteractEntityEvent(steve, c)); return c; }
	Location at(double x, double y) { return new Location(world, x, y, x); }
	void chicken(double x) { world.spawn(at(x, 64), EntityType.CHICKEN, SpawnReason.NATURAL); }
	Item drop(Material type) { return world.dropItem(steve.getLocation(), new ItemStack(type)); }

	@Test public void startAndStopKeepCounters() throws Exception {
		assertEquals(12, server.getPluginManager().listeners.size());
		server.damage(steve, cucco(), 4);
		server.shutdown();
		assertTrue(server.getPluginManager().listeners.isEmpty());
		start();
		assertEquals("Players killed: 0\nCuccos killed: 1", cmd(steve, "cucco stats"));
	}

	@Test public void helpDependsOnOp() {
		assertTrue(cmd(steve, "cucco").contains("/cucco reload"));
		assertFalse(cmd(server.join("Alex"), "cucco help").contains("/cucco spawn"));
	}

	@Test public void spawnPeaceful() {
		cmd(steve, "cucco spawn peaceful Steve 3");
		assertEquals(3, named("Cucco").size());
	}

	@Test public void spawnAngry() {
		cmd(steve, "cucco spawn angry Steve 2");
		assertSame(steve, ((Chicken) named("Angry Cucco").get(0)).getTarget());
		assertEquals(6, named("Angry Cucco").size());
	}

	@Test public void killall() {
		cucco();
		main.getCuccoHandler().spawnPeacefulCucco(world, at(30, 64));
		cmd(steve, "cucco killall 10");
		assertEquals(1, named("Cucco").size());
	}

	@Test public void reloadReadsFileInPlace() throws Exception {
		Path file = folder.getRoot().toPath().resolve("plugins/Cuccos/config.yml");
		Files.writeString(file, Files.readString(file).replace("Angry Cucco", "Mad Cucco"));
		assertTrue(cmd(steve, "cucco reload").contains("Name: Mad Cucco"));
		cmd(steve, "cucco spawn angry");
		assertEquals(3, named("Mad Cucco").size());
	}

	@Test public void dropsForOpsOnly() {
		cmd(steve, "cucco dropangry");
		assertEquals(1, named("CHICKEN Plucked Chicken").size());
		assertTrue(cmd(server.join("Alex"), "cucco droppeaceful").contains("not recognised"));
	}

	@Test public void consoleIsRefused() {
		List<String> out = new ArrayList<>();
		server.dispatchCommand(out::add, "cucco help");
		assertEquals(List.of("This command can not be performed from console!"), out);
	}

	@Test public void tabCompletion() {
		assertEquals(List.of("spawn", "stats"), server.tabComplete(steve, "cucco s"));
		assertEquals(List.of("angry", "peaceful"), server.tabComplete(steve, "cucco spawn "));
		assertEquals(List.of("Steve"), server.tabComplete(steve, "cucco spawn angry "));
	}

	@Test public void pickUpAndPutDownOnTheGround() {
		Chicken c = carried();
		assertSame(steve, c.getVehicle().getVehicle());
		steve.teleport(at(0, 70));
		cancelled(new PlayerToggleSneakEvent(steve, true));
		assertNotNull(c.getVehicle());
		steve.teleport(at(0, 64));
		cancelled(new PlayerToggleSneakEvent(steve, true));
		assertNull(c.getVehicle());
	}

	@Test public void hittingCuccoInSurvivalBringsAngryOnes() {
		set("angrycuccos.damage", 3);
		server.damage(steve, cucco(), 1);
		server.damage(named("Angry Cucco").get(0), steve, 1);
		assertEquals(17, steve.getHealth(), 0);
		steve.setGameMode(GameMode.CREATIVE);
		server.damage(steve, named("Cucco").get(0), 1);
		assertEquals(15, named("Angry Cucco").size());
	}

	@Test public void cuccoDeathDropsAndCountsPlayerKills() {
		server.damage(steve, cucco(), 4);
		assertEquals(1, named("FEATHER Soft Feather").size());
		server.damage(world.spawnEntity(steve.getLocation(), EntityType.SILVERFISH), named("Angry Cucco").get(0), 4);
		assertEquals(12, named("Angry Cucco").size());
		assertEquals(1, main.getCuccosKilledByPlayers());
	}

	@Test public void deathByAngryCuccoCounts() {
		cmd(steve, "cucco spawn angry");
		set("angrycuccos.damage", 20);
		server.damage(named("Angry Cucco").get(0), steve, 1);
		assertEquals(1, main.getPlayersKilledByCuccos());
		assertTrue(named("Angry Cucco").isEmpty());
	}

	@Test public void chickenReplacement() throws Exception {
		set("general.replacechickens", true);
		set("general.replacechance", 0);
		chicken(0);
		set("general.replacechance", 100);
		chicken(0);
		set("general.useWorldGuard", true);
		chicken(0);
		assertEquals(1, named("Cucco").size());
		assertEquals(2, named("CHICKEN").size());
		main.getConfig().save();
		restart("WorldGuard");
		WorldGuard.getInstance().getPlatform().getRegionContainer().addRegion(0, 0, 10, 10, "spawn-cuccos");
		chicken(5);
		chicken(50);
		assertEquals(1, named("Cucco").size());
		assertEquals(1, named("CHICKEN").size());
	}

	@Test public void eggsArePrevented() {
		set("general.preventeggs", true);
		drop(Material.EGG);
		drop(Material.FEATHER);
		assertEquals(2, world.getEntities().size());
	}

	@Test public void quitWhileChased() {
		Player alex = server.join("Alex");
		cmd(steve, "cucco spawn angry");
		Chicken c = carried();
		server.quit(steve);
		assertTrue(alex.messages.contains("Steve fled the server while being chased by Angry Cucco"));
		assertNull(c.getVehicle());
	}

	@Test public void carryingFillsHands() {
		Item feather = drop(Material.FEATHER);
		carried();
		cancelled(new PlayerMoveEvent(steve, steve.getLocation(), at(0, 70)));
		assertNull(steve.getPotionEffect(PotionEffectType.SLOW_FALLING));
		cancelled(new PlayerMoveEvent(steve, steve.getLocation(), at(0, 60)));
		assertNotNull(steve.getPotionEffect(PotionEffectType.SLOW_FALLING));
		assertTrue(cancelled(new PlayerInteractEvent(steve)) && cancelled(new PlayerItemHeldEvent(steve)) && cancelled(new PlayerPickupItemEvent(steve, feather)));
	}

	@Test public void placeholders() throws Exception {
		restart("PlaceholderAPI");
		main.setCuccosKilledByPlayers(4);
		assertEquals("4 0", PlaceholderAPI.setPlaceholders(steve, "%cuccos_cuccoskilled% %cuccos_playerskilled%"));
	}

	@Test public void updateCheck() throws Exception {
		String[] newest = {"1.0.1"};
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", x -> { x.sendResponseHeaders(200, 0); x.getResponseBody().write(newest[0].getBytes()); x.close(); });
		http.start();
		System.setProperty("cuccos.updateurl", "http://127.0.0.1:" + http.getAddress().getPort() + "/%d");
		restart();
		for (int i = 0; i < 100 && !main.isNewVersionIsAvailable(); i++) Thread.sleep(50);
		assertTrue(cmd(steve, "cucco help").endsWith("There is a new version of this plugin available!"));
		for (String reason : List.of("1.0 UP_TO_DATE", "0.9 UNRELEASED_VERSION", "x UNSUPPORTED_VERSION_SCHEME", "- COULD_NOT_CONNECT")) {
			newest[0] = reason.split(" ")[0];
			if (newest[0].equals("-")) http.stop(0);
			assertEquals(reason.split(" ")[1], UpdateChecker.init(main, 1).requestUpdateCheck().get().getReason().name());
		}
	}

	@Test public void refusals() {
		Player alex = server.join("Alex");
		for (String line : List.of("spawn", "spawn angry", "spawn peaceful", "killall", "reload"))
			assertEquals("Seems like you don't have permission to do this", cmd(alex, "cucco " + line));
		alex.setGameMode(GameMode.CREATIVE);
		assertEquals("Alex is not in Survival mode!", cmd(steve, "cucco spawn angry Alex"));
		steve.setGameMode(GameMode.CREATIVE);
		assertEquals("You are not in Survival mode!", cmd(steve, "cucco spawn angry"));
		assertEquals("Nobody is not a player or not online!", cmd(steve, "cucco spawn peaceful Nobody"));
	}

	@Test public void badNumbers() {
		cmd(steve, "cucco spawn angry Steve many");
		assertTrue(named("Angry Cucco").isEmpty());
		cucco();
		assertTrue(cmd(steve, "cucco killall far").startsWith("Invalid radius value"));
		assertTrue(named("Cucco").isEmpty());
	}
}
