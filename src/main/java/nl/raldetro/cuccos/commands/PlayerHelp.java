/*
 * Builds the chat text for /cucco help and the settings summary shown after /cucco reload.
 * showHelp lists a command only when the player holds its permission node or is an operator, and
 * always lists stats and help. showReloadInfo reads each setting from main's config at call time,
 * so it shows current values as long as the caller reloads first. Both methods only send messages
 * and change nothing.
 */
package nl.raldetro.cuccos.commands;

import nl.raldetro.cuccos.CuccoHandler;
import nl.raldetro.cuccos.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class PlayerHelp 
{
	Main main;
	CuccoHandler cuccoHandler;
	
	/**
	 * Creates its own CuccoHandler instead of taking main's, so the kill radius printed in the
	 * help text comes from this separate instance.
	 */
	public PlayerHelp(Main main){ this.main = main; cuccoHandler = new CuccoHandler(main); }
	
	public void showHelp(Player p)
	{
		p.sendMessage(ChatColor.GRAY + "========== " + ChatColor.RED + "X" + ChatColor.WHITE + ":" + ChatColor.GOLD + "<>" + ChatColor.WHITE + " Angry Cuccos " + ChatColor.GOLD + "<>" + ChatColor.WHITE + ":" + ChatColor.RED + "X" + ChatColor.GRAY + "==========");
		// Either spawn node is enough to list spawn, since the one help line stands for both cucco
		// types.
		if(p.hasPermission("cucco.spawn.peaceful") || p.hasPermission("cucco.spawn.angry") || p.isOp())
		{
			p.sendMessage(ChatColor.WHITE + "/cucco spawn");
			p.sendMessage(ChatColor.GRAY + "Spawn a Cucco");
		}
		if(p.hasPermission("cucco.killall") || p.isOp())
		{
			p.sendMessage(ChatColor.WHITE + "/cucco killall");
			// Reads the radius at display time, so for a default of 15 the line reads "Kill all
			// the Cuccos in a 15 block radius".
			p.sendMessage(ChatColor.GRAY + "Kill all the Cuccos in a " + cuccoHandler.getCuccoKillRadius() + " block radius");
		}
		// Stats and help are sent to everyone, matching Commands, which checks no permission for
		// them.
		p.sendMessage(ChatColor.WHITE + "/cucco stats");
		p.sendMessage(ChatColor.GRAY + "Shed some light on the feud between Cuccos and Players");
		if(p.hasPermission("cucco.reload") || p.isOp())
		{
			p.sendMessage(ChatColor.WHITE + "/cucco reload");
			p.sendMessage(ChatColor.GRAY + "Reload the config");
		}
		p.sendMessage(ChatColor.WHITE + "/cucco help");
		p.sendMessage(ChatColor.GRAY + "Shows this. Would you have guessed?");
		
		// Only operators see the update notice; the flag is read from main on each call.
		if(p.isOp())
		{
			if(main.isNewVersionIsAvailable()){ p.sendMessage(ChatColor.RED + "There is a new version of this plugin available!"); }
		}
	}
	
	public void showReloadInfo(Player p)
	{
		p.sendMessage(ChatColor.GRAY + "---------------------------------------------");
		p.sendMessage(ChatColor.WHITE + "New settings for the Angry Cuccos:");
		p.sendMessage(ChatColor.GRAY + "Nametag: " + ChatColor.WHITE + main.getConfig().getBoolean("config.angrycuccos.nametag"));
		p.sendMessage(ChatColor.GRAY + "Name: " + ChatColor.WHITE + main.getConfig().getString("config.angrycuccos.name"));
		// Labelled as the number of cuccos spawning on hit; only the configured value is printed
		// here.
		p.sendMessage(ChatColor.GRAY + "Amount of Cuccos spawning on hit: " + ChatColor.WHITE + main.getConfig().getInt("config.angrycuccos.amount"));
		p.sendMessage(ChatColor.GRAY + "Damage the Angry Cuccos do: " + ChatColor.WHITE + main.getConfig().getDouble("config.angrycuccos.damage"));
		p.sendMessage(ChatColor.GRAY + "Speed: " + ChatColor.WHITE + main.getConfig().getDouble("config.angrycuccos.speed"));
		p.sendMessage(ChatColor.GRAY + "Health: " + ChatColor.WHITE + main.getConfig().getDouble("config.angrycuccos.health"));
		p.sendMessage(ChatColor.GRAY + "---------------------------------------------");
		p.sendMessage(ChatColor.WHITE + "New settings for the Peaceful Cuccos:");
		p.sendMessage(ChatColor.GRAY + "Nametag: " + ChatColor.WHITE + main.getConfig().getBoolean("config.peacefulcuccos.nametag"));
		p.sendMessage(ChatColor.GRAY + "Name: " + ChatColor.WHITE + main.getConfig().getString("config.peacefulcuccos.name"));
		p.sendMessage(ChatColor.GRAY + "Can Pick up: " + ChatColor.WHITE + main.getConfig().getBoolean("config.peacefulcuccos.canpickup"));
		p.sendMessage(ChatColor.GRAY + "---------------------------------------------");
		p.sendMessage(ChatColor.WHITE + "New general settings:");
		p.sendMessage(ChatColor.GRAY + "Prevent eggs in the world: " + ChatColor.WHITE  + main.getConfig().getBoolean("config.general.preventeggs"));
		p.sendMessage(ChatColor.GRAY + "Replace chickens on spawn with Peaceful Cuccos: " + ChatColor.WHITE + main.getConfig().getBoolean("config.general.replacechickens"));
		// When chicken replacement is off, only the boolean above is shown. When it is on, the
		// WorldGuard setting and whether main found WorldGuard choose one of three messages.
		if(main.getConfig().getBoolean("config.general.replacechickens"))
		{
			if(main.getConfig().getBoolean("config.general.useWorldGuard") && main.isUsingWorldGuard())
			{
				// Config asks for WorldGuard and it is present, so the message says replacement is
				// limited to regions with the spawn-cuccos flag.
				p.sendMessage(ChatColor.GRAY + "But only in the WorldGuard regions with the spawn-cuccos flag!");
				// The chance is printed as configured with a "%" after it; a value of 25.0 shows
				// as "25.0%".
				p.sendMessage(ChatColor.GRAY + "Chance of that happening: " + ChatColor.WHITE + main.getConfig().getDouble("config.general.replacechance") + ChatColor.GRAY + "%");
			}
			else if(!main.getConfig().getBoolean("config.general.useWorldGuard"))
			{
				// WorldGuard is not requested, so replacement is described as world-wide, with the
				// same chance line.
				p.sendMessage(ChatColor.GRAY + "All newly spawned chickens will be replaced (in the world)");	
				p.sendMessage(ChatColor.GRAY + "Chance of that happening: " + ChatColor.WHITE + main.getConfig().getDouble("config.general.replacechance") + ChatColor.GRAY + "%");
			}
			else if (main.getConfig().getBoolean("config.general.useWorldGuard") && !main.isUsingWorldGuard())
			{
				// Config asks for WorldGuard but main reports it missing; in this case no chance
				// line is shown.
				p.sendMessage(ChatColor.RED + "The Config is set to use WorldGuard, but WorldGuard is not found.");
				p.sendMessage(ChatColor.RED + "Peaceful Cuccos will NOT spawn.");
			}
			
		}
	}
}
