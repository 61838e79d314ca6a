package nl.raldetro.cuccos.listeners;

import nl.raldetro.cuccos.Config;
import nl.raldetro.cuccos.Main;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class CuccoDeathListener implements Listener {
    Main main;
    Config config;

    public CuccoDeathListener(Main main) {
        main.getServer().getPluginManager().registerEvents(this, main);
        this.main = main;
        this.config = main.getConfig();
    }

    @EventHandler
    public void onCuccoDeath(EntityDeathEvent event) {
        LivingEntity e = event.getEntity();
        if (e.getName().equalsIgnoreCase(config.getString("config.angrycuccos.name")) || e.getName().equalsIgnoreCase(config.getString("config.peacefulcuccos.name"))) {
            event.getDrops().add(main.getDropHandler().getDrop(e.getName()));
            for (Entity passenger : e.getPassengers()) {
                passenger.remove();
            }
            if (e.getKiller() != null) {
                main.setCuccosKilledByPlayers(main.getCuccosKilledByPlayers() + 1);
            }
        }
    }
}
