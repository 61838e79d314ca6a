// Stand-in for Bukkit. Messages and titles are kept and printed.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends LivingEntity implements CommandSender {
	public final List<String> messages = new ArrayList<>();
	private final String name;
	private boolean op;
	private GameMode gameMode = GameMode.SURVIVAL;

	public Player(String name) { super(EntityType.PLAYER, 20); this.name = name; }
	@Override public String getName() { return name; }
	public boolean isOp() { return op; }
	public void setOp(boolean op) { this.op = op; }
	/**
	 * Any permission holds exactly when op, unlike Bukkit's permission checks.
	 */
	public boolean hasPermission(String name) { return op; }
	public GameMode getGameMode() { return gameMode; }
	public void setGameMode(GameMode mode) { gameMode = mode; }
	public void playSound(Location location, Sound sound, float volume, float pitch) {}
	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) { sendMessage(title + subtitle); }

	@Override public void sendMessage(String message) { messages.add(message); System.out.println("[" + name + "] " + ChatColor.stripColor(message)); }
}
