package nl.raldetro.cuccos.listeners;

import nl.raldetro.cuccos.Config;
import nl.raldetro.cuccos.CuccoHandler;
import nl.raldetro.cuccos.Main;

import org.bukkit.entity.Chicken;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class CuccoClickListener implements Listener {
    Main main;
    Config config;
    CuccoHandler cuccoHandler;

    public CuccoClickListener(Main main) {
        main.getServer().getPluginManager().registerEvents(this, main);
        this.main = main;
        this.config = main.getConfig();
        this.cuccoHandler = main.getCuccoHandler();
    }

    @EventHandler
    public void onCuccoClick(PlayerInteractEntityEvent event) {
        Entity e = event.getRightClicked();
        if (e instanceof Chicken && e.getName().equalsIgnoreCase(config.getString("config.peacefulcuccos.name")) && config.getBoolean("config.peacefulcuccos.canpickup")) {
            cuccoHandler.equipCucco(event.getPlayer(), e);
        }
    }
}
