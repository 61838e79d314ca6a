/*
 * When a player starts sneaking while wearing a cucco and standing on a non-air block, the cucco
 * is taken off through CuccoHandler.
 */
package nl.raldetro.cuccos.listeners;

import nl.raldetro.cuccos.Config;
import nl.raldetro.cuccos.CuccoHandler;
import nl.raldetro.cuccos.Main;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;

public class SneakListener implements Listener {
    Main main;
    Config config;
    CuccoHandler cuccoHandler;

    public SneakListener(Main main) {
        main.getServer().getPluginManager().registerEvents(this, main);
        this.main = main;
        this.config = main.getConfig();
        // The handler is read from Main only once, so Main must create it before constructing this
        // listener.
        this.cuccoHandler = main.getCuccoHandler();
    }

    @EventHandler
    public void onShiftDown(PlayerToggleSneakEvent event) {
        Player p = event.getPlayer();
        // Only put the cucco down while standing on a block
        if (event.isSneaking() && p.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() != Material.AIR && cuccoHandler.isWearingCucco(p)) {
            cuccoHandler.unEquipCucco(p);
        }
    }
}
