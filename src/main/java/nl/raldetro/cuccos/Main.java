/*
 * Plugin entry point that wires up the cucco features: handlers, listeners, commands and optional
 * hooks, plus two kill counters. The counters are loaded from data.yml on enable and kept in
 * memory, and they are written back only in onDisable. The metrics charts and the getTotal getters
 * read data.yml directly, so they show the last saved values. Startup order matters: onLoad
 * detects WorldGuard, and onEnable must create the configs before CuccoHandler, which reads the
 * config in its constructor.
 */
package nl.raldetro.cuccos;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

import nl.raldetro.cuccos.commands.Commands;
import nl.raldetro.cuccos.commands.PlayerHelp;
import nl.raldetro.cuccos.commands.TabCompleter;
import nl.raldetro.cuccos.helpers.UpdateChecker;
import nl.raldetro.cuccos.hooks.PlaceholderAPI.Expansion;
import nl.raldetro.cuccos.hooks.WorldGuard.WgHook;
import nl.raldetro.cuccos.hooks.bStats.Metrics;
import nl.raldetro.cuccos.listeners.CombatListener;
import nl.raldetro.cuccos.listeners.CuccoClickListener;
import nl.raldetro.cuccos.listeners.CuccoDeathListener;
import nl.raldetro.cuccos.listeners.EntitySpawnListener;
import nl.raldetro.cuccos.listeners.ItemSpawnListener;
import nl.raldetro.cuccos.listeners.PlayerDeathListener;
import nl.raldetro.cuccos.listeners.PlayerInteractListener;
import nl.raldetro.cuccos.listeners.PlayerItemHeldListener;
import nl.raldetro.cuccos.listeners.PlayerMoveListener;
import nl.raldetro.cuccos.listeners.PlayerPickupItemListener;
import nl.raldetro.cuccos.listeners.PlayerQuitListener;
import nl.raldetro.cuccos.listeners.SneakListener;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Server logger shared statically; assigned in the constructor.
     */
    public static Logger log;

    private Config config;
    private Config data;

    private CombatListener combatListener;
    private ItemSpawnListener eggSpawnListener;
    private CuccoDeathListener cuccoDeathListener;
    private PlayerDeathListener playerDeathListener;
    private EntitySpawnListener entitySpawnListener;
    private CuccoClickListener cuccoClickListener;
    private SneakListener sneakListener;
    private PlayerMoveListener playerMoveListener;
    private PlayerQuitListener playerQuitListener;
    private PlayerInteractListener playerInteractListener;
    private PlayerItemHeldListener playerItemHeldListener;
    private PlayerPickupItemListener playerPickupItemListener;
    private PlayerHelp playerHelp;

    private CuccoHandler cuccoHandler;
    private DropHandler dropHandler;

    private Metrics metrics;
    private WgHook wgHook;

    /**
     * Set by the update-check callback once the check completes, which can be after onEnable has
     * returned.
     */
    private boolean newVersionIsAvailable = false;

    private int playersKilledByCuccos;
    private int cuccosKilledByPlayers;

    public boolean useWorldGuard;
    public boolean usePlaceholderAPI;

    /**
     * Runs before onLoad and onEnable, so only objects that do not need the config are made here.
     */
    public Main(){
        log = Bukkit.getServer().getLogger();
        this.useWorldGuard = false;
        this.usePlaceholderAPI = false;
        dropHandler = new DropHandler(this);
    }

    @Override
    public void onLoad(){
        // A null lookup means WorldGuard is absent; the hook then stays null and the flag stays
        // false.
        if(this.getServer().getPluginManager().getPlugin("WorldGuard") != null) {
            this.wgHook = new WgHook(this);
            this.useWorldGuard = true;
        }
    }

    @Override
    public void onEnable(){
        // Writes the bundled config.yml only if no file exists yet, so the Config wrapper below
        // has a file to load.
        this.saveDefaultConfig();

        config = new Config(this, "config.yml");
        data = new Config(this, "data.yml");

        cuccoHandler = new CuccoHandler(this);
        playerHelp = new PlayerHelp(this);

        // Other classes change these counters through the setters; the new values reach disk only
        // through SaveData.
        cuccosKilledByPlayers = data.getInt("data.totalcuccoskilled");
        playersKilledByCuccos = data.getInt("data.totalplayerskilled");

        // Each listener receives the plugin. onDisable unregisters these same instances, which is
        // why each one is kept in a field.
        combatListener = new CombatListener(this);
        eggSpawnListener = new ItemSpawnListener(this);
        cuccoDeathListener = new CuccoDeathListener(this);
        playerDeathListener = new PlayerDeathListener(this);
        entitySpawnListener = new EntitySpawnListener(this);
        cuccoClickListener = new CuccoClickListener(this);
        sneakListener = new SneakListener(this);
        playerMoveListener = new PlayerMoveListener(this);
        playerQuitListener = new PlayerQuitListener(this);
        playerInteractListener = new PlayerInteractListener(this);
        playerItemHeldListener = new PlayerItemHeldListener(this);
        playerPickupItemListener = new PlayerPickupItemListener(this);

        // Charts are added right after Metrics is created; their callbacks read data.yml each time
        // they are polled.
        metrics = new Metrics(this, 1353);
        AddMetricsCharts();

        if(this.getServer().getPluginManager().getPlugin("PlaceholderAPI") != null) {
            log.info("[Cuccos] Hooking into PlaceholderAPI");
            // The flag records whether registration succeeded, not merely whether PlaceholderAPI
            // is installed.
            this.usePlaceholderAPI = new Expansion(this).register();
        }

        UpdateChecker.init(this, 45448).requestUpdateCheck().whenComplete((result, exception) -> {
            // An available update logs a notice and sets the flag; every other outcome is only
            // logged by its reason.
            if (result.requiresUpdate()) {
                this.getLogger().info(String.format("An update is available! Angry Cuccos %s may be downloaded on SpigotMC", result.getNewestVersion()));
                newVersionIsAvailable = true;
                return;
            }

            UpdateChecker.UpdateReason reason = result.getReason();
            if (reason == UpdateChecker.UpdateReason.UP_TO_DATE) {
                this.getLogger().info(String.format("Your version of Angry Cuccos (%s) is up to date!", result.getNewestVersion()));
            } else if (reason == UpdateChecker.UpdateReason.UNRELEASED_VERSION) {
                this.getLogger().info(String.format("Your version of Angry Cuccos (%s) is more recent than the one publicly available. Are you on a development build?", result.getNewestVersion()));
            } else {
                this.getLogger().warning("Could not check for a new version of Angry Cuccos. Reason: " + reason);
            }
        });

        // getCommand returns null when the plugin description declares no cucco command.
        getCommand("cucco").setTabCompleter(new TabCompleter());
        getCommand("cucco").setExecutor(new Commands(this));

    }

    /**
     * Listeners are unregistered first, then the counters are saved. SaveData is the only place
     * the counters are written to disk, so they are persisted only when this method runs.
     */
    @Override
    public void onDisable(){

        HandlerList.unregisterAll(combatListener);
        HandlerList.unregisterAll(eggSpawnListener);
        HandlerList.unregisterAll(cuccoDeathListener);
        HandlerList.unregisterAll(playerDeathListener);
        HandlerList.unregisterAll(entitySpawnListener);
        HandlerList.unregisterAll(cuccoClickListener);
        HandlerList.unregisterAll(sneakListener);
        HandlerList.unregisterAll(playerMoveListener);
        HandlerList.unregisterAll(playerQuitListener);
        HandlerList.unregisterAll(playerInteractListener);
        HandlerList.unregisterAll(playerItemHeldListener);
        HandlerList.unregisterAll(playerPickupItemListener);

        SaveData();
    }

    /**
     * Copies both counters into data.yml under the same keys onEnable read them from, then saves
     * the file.
     */
    private void SaveData(){
        data.set("data.totalcuccoskilled", cuccosKilledByPlayers);
        data.set("data.totalplayerskilled", playersKilledByCuccos);
        data.save();
    }

    /**
     * Two bar charts and two line charts report the totals. Each callback reads data.yml, so kills
     * since the last save are not included.
     */
    private void AddMetricsCharts(){

        metrics.addCustomChart(new Metrics.SimpleBarChart("playersKilled", new Callable<Map<String, Integer>>() {
            @Override
            public Map<String, Integer> call() throws Exception {
                Map<String, Integer> map = new HashMap<>();
                map.put("Players Killed", data.getInt("data.totalplayerskilled"));
                return map;
            }
        }));

        metrics.addCustomChart(new Metrics.SimpleBarChart("cuccosKilled", new Callable<Map<String, Integer>>() {
            @Override
            public Map<String, Integer> call() throws Exception {
                Map<String, Integer> map = new HashMap<>();
                map.put("Cuccos Killed", data.getInt("data.totalcuccoskilled"));
                return map;
            }
        }));


        metrics.addCustomChart(new Metrics.SingleLineChart("playersKilledLine", new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return data.getInt("data.totalplayerskilled");
            }
        }));

        metrics.addCustomChart(new Metrics.SingleLineChart("cuccosKilledLine", new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return data.getInt("data.totalcuccoskilled");
            }
        }));
    }

    /**
     * Both read data.yml, so they can lag behind getPlayersKilledByCuccos and
     * getCuccosKilledByPlayers until the next save.
     */
    public int getTotalPlayersKilled() { return data.getInt("data.totalplayerskilled"); }
    public int getTotalCuccosKilled() { return data.getInt("data.totalcuccoskilled"); }

    /**
     * Shows msg as a subtitle under an empty title, with a 10-tick fade-in, 70 ticks on screen and
     * a 20-tick fade-out, which is about 0.5 s, 3.5 s and 1 s.
     */
    public void NotifyPlayer(Player p, String msg){
        p.sendTitle("", msg, 10, 70, 20);
    }

    public WgHook getWgHook() { return wgHook; }
    /**
     * Overrides JavaPlugin.getConfig, so Config must be a FileConfiguration subtype. It returns
     * null until onEnable assigns the field.
     */
    @Override
    public Config getConfig() { return config; }
    public Config getData() { return data; }

    public DropHandler getDropHandler() { return this.dropHandler; }

    public boolean isNewVersionIsAvailable(){ return this.newVersionIsAvailable; }

    public boolean isUsingWorldGuard(){ return this.useWorldGuard; }

    /**
     * In-memory count used during play; it can differ from the value stored in data.yml.
     */
    public int getPlayersKilledByCuccos(){ return playersKilledByCuccos; }

    public void setPlayersKilledByCuccos(int amount){ this.playersKilledByCuccos = amount; }

    public int getCuccosKilledByPlayers(){ return cuccosKilledByPlayers; }

    public void setCuccosKilledByPlayers(int amount){ this.cuccosKilledByPlayers = amount; }

    public CuccoHandler getCuccoHandler(){ return cuccoHandler; }

    public PlayerHelp getPlayerHelp(){ return playerHelp; }
}
