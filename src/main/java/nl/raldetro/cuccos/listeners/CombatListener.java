package nl.raldetro.cuccos.listeners;

import nl.raldetro.cuccos.Config;
import nl.raldetro.cuccos.CuccoHandler;
import nl.raldetro.cuccos.Main;

import org.bukkit.GameMode;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class CombatListener implements Listener {
    Main main;
    Config config;
    CuccoHandler cuccoHandler;

    public CombatListener(Main main) {
        main.getServer().getPluginManager().registerEvents(this, main);
        this.main = main;
        this.config = main.getConfig();
        this.cuccoHandler = main.getCuccoHandler();
    }

    @EventHandler
    public void onEntityDamage(EntityDamageByEntityEvent event) {
        Entity damager = event.getDamager();
        Entity victim = event.getEntity();
        if (damager instanceof Player && ((Player) damager).getGameMode() == GameMode.SURVIVAL && victim.getName().equalsIgnoreCase(config.getString("config.peacefulcuccos.name"))) {
            cuccoHandler.spawnAngryCucco(victim.getWorld(), victim.getLocation(), (Player) damager, config.getInt("config.angrycuccos.amount"));
        }
        if (victim instanceof Player && damager.getName().equalsIgnoreCase(config.getString("config.angrycuccos.name"))) {
            event.setDamage(config.getDouble("config.angrycuccos.damage"));
        }
    }
}
