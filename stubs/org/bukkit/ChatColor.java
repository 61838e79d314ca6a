// Stand-in for Bukkit.
package org.bukkit;

/**
 * Unlike Bukkit, stripColor ignores which code follows.
 */
public enum ChatColor {
	GOLD('6'), GRAY('7'), RED('c'), WHITE('f');

	private final char code;

	ChatColor(char code) { this.code = code; }
	@Override public String toString() { return "\u00a7" + code; }
	public static String stripColor(String input) { return input == null ? null : input.replaceAll("\u00a7.", ""); }
}
