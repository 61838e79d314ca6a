package nl.raldetro.cuccos.listeners;

import nl.raldetro.cuccos.Config;
import nl.raldetro.cuccos.CuccoHandler;
import nl.raldetro.cuccos.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteractListener implements Listener {
    Main main;
    Config config;
    CuccoHandler cuccoHandler;

    public PlayerInteractListener(Main main) {
        main.getServer().getPluginManager().registerEvents(this, main);
        this.main = main;
        this.config = main.getConfig();
        this.cuccoHandler = main.getCuccoHandler();
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (cuccoHandler.isWearingCucco(event.getPlayer())) {
            event.setCancelled(true);
        }
    }
}
