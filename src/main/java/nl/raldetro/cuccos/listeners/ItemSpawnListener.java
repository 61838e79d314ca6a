package nl.raldetro.cuccos.listeners;

import nl.raldetro.cuccos.Config;
import nl.raldetro.cuccos.Main;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ItemSpawnEvent;

public class ItemSpawnListener implements Listener {
    Main main;
    Config config;

    public ItemSpawnListener(Main main) {
        main.getServer().getPluginManager().registerEvents(this, main);
        this.main = main;
        this.config = main.getConfig();
    }

    @EventHandler
    public void onItemSpawn(ItemSpawnEvent event) {
        if (config.getBoolean("config.general.preventeggs") && event.getEntity().getItemStack().getType() == Material.EGG) {
            event.setCancelled(true);
        }
    }
}
