/*
 * Handles the /cucco command for players only, choosing an action from the first argument: help,
 * spawn, killall, stats, reload, or the operator-only item drops. Each action checks its
 * permission node, with operator status always accepted in place of the node, before calling into
 * CuccoHandler, the drop handler or PlayerHelp. Every player path returns true, so Bukkit never
 * prints the usage text for a player. The spawn branch reads up to three further arguments, in
 * order: cucco type, target player name and count.
 */
package nl.raldetro.cuccos.commands;

import nl.raldetro.cuccos.CuccoHandler;
import nl.raldetro.cuccos.Main;
import nl.raldetro.cuccos.helpers.Tools;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor 
{
	/**
	 * Taken from main once, in the constructor, so main must have created its PlayerHelp and
	 * CuccoHandler before this executor is built; if main later replaces them, this executor still
	 * holds the old ones.
	 */
	Main main;
	PlayerHelp playerHelp;
	CuccoHandler cuccoHandler;
	
	public Commands(Main main){ this.main = main; playerHelp = main.getPlayerHelp(); cuccoHandler = main.getCuccoHandler(); }
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{		
		// Any other command name returns false, which Bukkit answers with the command's usage
		// text.
		if(cmd.getName().equalsIgnoreCase("cucco"))
		{
			// Console senders get a message and then fall through to return false, since every
			// branch needs a Player for location, world or permissions.
			if(sender instanceof Player)
			{
				Player p = (Player) sender;
				
				/*-/cucco---------------------------------------------------
				 * |/cucco								-> returns help
				 * |/cucco spawn						-> spawns a cucco with default settings
				 * |/cucco spawn *cuccotype* *player* 	-> summons a cucco on a player
				 * |/cucco killall 						-> kills all cucco of both types in a radius
				 * |/cucco reload 						-> reload the config file
				 * |/cucco stats 						-> show some statistics
				 * |/cucco help 						-> show the available commands
			     *-----------------------------------------------------------*/
				
				//move to help
				if(args.length == 0){ playerHelp.showHelp(p); return true; }
				
				// /cucco help
				if(args[0].equalsIgnoreCase("help"))
				{
					playerHelp.showHelp(p);
					return true;
				}
				
				// /cucco spawn
				if(args[0].equalsIgnoreCase("spawn"))
				{
					// A bare /cucco spawn, or a second argument that is neither angry nor
					// peaceful, skips both type blocks and reaches the default peaceful spawn at
					// the end.
					if(args.length>1) // /cucco spawn <type>
					{ 
						if(args[1].equalsIgnoreCase("angry"))
						{
							// The permission check runs before any target lookup, so a player
							// without the node never learns whether the named player is online.
							if(!p.hasPermission("cucco.spawn.angry") && !p.isOp()){ p.sendMessage(ChatColor.GRAY + "Seems like you don't have permission to do this"); return true; }

							// Angry spawns require Survival mode. Without a target name the
							// sender's own mode is checked; with one, only the target's mode is
							// checked.
							if(args.length <= 2) // /cucco spawn angry
							{ 
								if(p.getGameMode() == GameMode.SURVIVAL){ cuccoHandler.spawnAngryCucco(p.getWorld(), p.getLocation(), p, 1); return true; }
								else{ p.sendMessage(ChatColor.RED + "You" + ChatColor.GRAY + " are not in " + ChatColor.WHITE + "Survival" + ChatColor.GRAY + " mode!"); return true; }
							}

							// Returns the online player matching the given name, or null when none
							// matches, which the next line turns into a message.
							Player targetPlayer = Bukkit.getPlayer(args[2]); //get player from args


							if(targetPlayer == null){ p.sendMessage(ChatColor.RED + args[2] + ChatColor.GRAY + " is not a player or not online!"); return true; }//player doesn't excist or isn't online


							if(targetPlayer.getGameMode() != GameMode.SURVIVAL){ p.sendMessage(ChatColor.RED + args[2] + ChatColor.GRAY + " is not in " + ChatColor.WHITE + "Survival" + ChatColor.GRAY + " mode!"); return true; }


							if(args.length <= 3) // /cucco spawn angry <targetplayer>
							{ 
								cuccoHandler.spawnAngryCucco(targetPlayer.getWorld(), targetPlayer.getLocation(), targetPlayer, 1);
								return true; 
							}

							// For /cucco spawn angry Steve 5, args[3] is "5", so five angry cuccos
							// are spawned at Steve with Steve passed as the player argument.
							if(Tools.CheckIfValueIsInteger(args[3])){ cuccoHandler.spawnAngryCucco(targetPlayer.getWorld(), targetPlayer.getLocation(), targetPlayer, Integer.parseInt(args[3])); return true; }
							p.sendMessage(ChatColor.GRAY + "Invalid amount value"); return true;

						}

						if(args[1].equalsIgnoreCase("peaceful"))
						{
							if(!p.hasPermission("cucco.spawn.peaceful") && !p.isOp()){ p.sendMessage(ChatColor.GRAY + "Seems like you don't have permission to do this"); return true; }


							// Peaceful spawns have no game mode check, unlike the angry branch.
							if(args.length <= 2) // /cucco spawn peaceful
							{ 
								cuccoHandler.spawnPeacefulCucco(p.getWorld(), p.getLocation(), 1);
								return true; 
							}

							Player targetPlayer = Bukkit.getPlayer(args[2]); //get player from args

							if(targetPlayer == null){ p.sendMessage(ChatColor.RED + args[2] + ChatColor.GRAY + " is not a player or not online!"); return true; }//player doesn't excist or isn't online

							if(args.length <= 3) // /cucco spawn peaceful <targetplayer>
							{ 
								cuccoHandler.spawnPeacefulCucco(targetPlayer.getWorld(), targetPlayer.getLocation(), 1);
								return true; 
							}

							// The count is parsed only after Tools.CheckIfValueIsInteger accepts
							// args[3].
							if(Tools.CheckIfValueIsInteger(args[3])){ cuccoHandler.spawnPeacefulCucco(targetPlayer.getWorld(), targetPlayer.getLocation(), Integer.parseInt(args[3])); return true; }
							p.sendMessage(ChatColor.GRAY + "Invalid amount value"); return true;

						}
					}
					
					// summon default cucco (peaceful)
					if(!p.hasPermission("cucco.spawn.peaceful") && !p.isOp()){ p.sendMessage(ChatColor.GRAY + "Seems like you don't have permission to do this"); return true; }
					
					// Spawns one peaceful cucco at the sender, using the same permission node as
					// /cucco spawn peaceful.
					cuccoHandler.spawnPeacefulCucco(p.getWorld(), p.getLocation(), 1);
					
					return true;
				}
				
				// /cucco killall
				if(args[0].equalsIgnoreCase("killall"))
				{
					/*----------------------------------------------------
					 * |/cucco killall 				-> kill all Cuccos in a radius of <KillCucoRadius>
					 * |/cucco killall <amount> 	-> kill all Cuccos in a radius of <amount>
					 *----------------------------------------------------*/
					if(!p.hasPermission("cucco.killall") && !p.isOp()){ p.sendMessage(ChatColor.GRAY + "Seems like you don't have permission to do this"); return true; }
					
					// A radius is read only when there is exactly one argument after killall:
					// /cucco killall 20 uses 20 blocks. With two or more extra arguments, the
					// default radius from cuccoHandler is used.
					if(args.length == 2) // /cucco killall <amount>
					{ 
						if(Tools.CheckIfValueIsInteger(args[1]))
						{
							cuccoHandler.KillAllCuccosNearPlayer(p, Integer.parseInt(args[1]));
							// The configured display names of both cucco types are inserted here,
							// so the message follows whatever names the config holds.
							p.sendMessage(ChatColor.GRAY + "Killing " + main.getConfig().getString("config.angrycuccos.name") + " and " + main.getConfig().getString("config.peacefulcuccos.name") + " in a " + args[1] + " block radius");
							return true;
						}else{ p.sendMessage(ChatColor.GRAY + "Invalid radius value"); }
						
					}
					
					p.sendMessage(ChatColor.GRAY + "Killing " + main.getConfig().getString("config.angrycuccos.name") + " and " + main.getConfig().getString("config.peacefulcuccos.name") + " in a " + cuccoHandler.getCuccoKillRadius() + " block radius");
					cuccoHandler.KillAllCuccosNearPlayer(p);
					return true;
				}
				
				// /cucco stats
				if(args[0].equalsIgnoreCase("stats"))
				{
					// Both counters come from main and need no permission check.
					p.sendMessage(ChatColor.GRAY + "Players killed: " + ChatColor.WHITE + main.getPlayersKilledByCuccos());
					p.sendMessage(ChatColor.GRAY + "Cuccos killed: " + ChatColor.WHITE + main.getCuccosKilledByPlayers());
					return true;
				}
				
				// /cucco dropangry
				if(args[0].equalsIgnoreCase("dropangry") && p.isOp())
				{
					// Operator only; for a non-operator this condition fails and the command ends
					// at the "not recognised" message. The pickup delay is 60 ticks, three seconds
					// at the normal 20 ticks per second.
					p.getWorld().dropItem(p.getLocation(), main.getDropHandler().getDrop(main.getConfig().getString("config.angrycuccos.name"))).setPickupDelay(60);
					return true;
				}
				
				// /cucco droppeaceful
				if(args[0].equalsIgnoreCase("droppeaceful") && p.isOp())
				{
					p.getWorld().dropItem(p.getLocation(), main.getDropHandler().getDrop(main.getConfig().getString("config.peacefulcuccos.name"))).setPickupDelay(60);
					return true;
				}
				
				// /cucco reload
				if(args[0].equalsIgnoreCase("reload"))
				{
					if(!p.hasPermission("cucco.reload") && !p.isOp()){ p.sendMessage(ChatColor.GRAY + "Seems like you don't have permission to do this"); return true; }
					
					p.sendMessage(ChatColor.GRAY + "Reloading config");
					// Config values are read again after this call, so the summary below shows the
					// reloaded settings.
					main.getConfig().reload();
					if(main.getConfig().getBoolean("config.general.reloadinfo")){ playerHelp.showReloadInfo(p); }
					
					return true;
				}
				
				// Reached for any unknown first argument, including dropangry or droppeaceful sent
				// by a non-operator.
				p.sendMessage(ChatColor.GRAY + "Parameter not recognised. Try /cucco help for help!");
				return true;
				
			}else{ sender.sendMessage("This command can not be performed from console!"); }
		}
		
		return false;
	}
	
}
