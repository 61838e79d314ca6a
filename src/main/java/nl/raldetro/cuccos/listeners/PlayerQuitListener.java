/*
 * When a player quits, this cleans up cuccos near them. Carried peaceful cuccos are set down and
 * made vulnerable again. Angry cuccos are removed, followed by one server-wide broadcast if any
 * were. Both kinds are matched by comparing the entity's name, case-insensitively, with the name
 * set in the config. The constructor registers the listener with the plugin manager by itself.
 */
package nl.raldetro.cuccos.listeners;

import nl.raldetro.cuccos.Config;
import nl.raldetro.cuccos.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {
    Main main;
    Config config;

    public PlayerQuitListener(Main main) {
        main.getServer().getPluginManager().registerEvents(this, main);
        this.main = main;
        this.config = main.getConfig();
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        Player p = event.getPlayer();
        // This flag makes the broadcast go out once after the loop, however many angry cuccos are
        // removed.
        boolean fleeing = false;
        // The arguments are half-sizes, so this searches a 10 by 4 by 10 block box centred on the
        // player.
        for (Entity e : p.getNearbyEntities(5d, 2d, 5d)) {
            // Drop a carried peaceful cucco from its armor stand
            if(e.getName().equalsIgnoreCase(config.getString("config.peacefulcuccos.name")) && e.getVehicle() != null && e.getVehicle().getType() == EntityType.ARMOR_STAND) {
                ArmorStand as =  (ArmorStand)e.getVehicle();
                e.eject();
                as.remove();
                e.setInvulnerable(false);
            }
            if(e.getName().equalsIgnoreCase(config.getString("config.angrycuccos.name"))) {
                Main.log.info("Player "+p.getName()+" has left, killing "+e.getName());
                e.remove();
                fleeing = true;
            }
        }
        if(fleeing)
            Bukkit.broadcastMessage(p.getName()+" fled the server while being chased by "+config.getString("config.angrycuccos.name"));
    }
}
