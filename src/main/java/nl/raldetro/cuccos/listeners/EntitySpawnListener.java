package nl.raldetro.cuccos.listeners;

import nl.raldetro.cuccos.Config;
import nl.raldetro.cuccos.CuccoHandler;
import nl.raldetro.cuccos.Main;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class EntitySpawnListener implements Listener {
    Main main;
    Config config;
    CuccoHandler cuccoHandler;

    public EntitySpawnListener(Main main) {
        main.getServer().getPluginManager().registerEvents(this, main);
        this.main = main;
        this.config = main.getConfig();
        this.cuccoHandler = main.getCuccoHandler();
    }

    @EventHandler
    public void onChickenSpawn(CreatureSpawnEvent event) {
        if (event.getEntityType() != EntityType.CHICKEN || event.getSpawnReason() == CreatureSpawnEvent.SpawnReason.CUSTOM || !config.getBoolean("config.general.replacechickens")) {
            return;
        }
        if (config.getBoolean("config.general.useWorldGuard") && (!main.isUsingWorldGuard() || !main.getWgHook().canSpawnCuccos(event.getLocation()))) {
            return;
        }
        if (Math.random() * 100 < config.getDouble("config.general.replacechance")) {
            event.setCancelled(true);
            cuccoHandler.spawnPeacefulCucco(event.getLocation().getWorld(), event.getLocation());
        }
    }
}
