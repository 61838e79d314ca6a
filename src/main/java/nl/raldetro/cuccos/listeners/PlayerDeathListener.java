package nl.raldetro.cuccos.listeners;

import nl.raldetro.cuccos.Config;
import nl.raldetro.cuccos.CuccoHandler;
import nl.raldetro.cuccos.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeathListener implements Listener {
    Main main;
    Config config;
    CuccoHandler cuccoHandler;

    public PlayerDeathListener(Main main) {
        main.getServer().getPluginManager().registerEvents(this, main);
        this.main = main;
        this.config = main.getConfig();
        this.cuccoHandler = main.getCuccoHandler();
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player p = event.getEntity();
        if (p.getLastDamageCause() instanceof EntityDamageByEntityEvent && ((EntityDamageByEntityEvent) p.getLastDamageCause()).getDamager().getName().equalsIgnoreCase(config.getString("config.angrycuccos.name"))) {
            main.setPlayersKilledByCuccos(main.getPlayersKilledByCuccos() + 1);
            cuccoHandler.KillAllAngryCuccosNearPlayer(p);
        }
    }
}
