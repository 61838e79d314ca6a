// Stand-in for Bukkit.
package org.bukkit.potion;

/**
 * Keeps only the type and drops the other constructor arguments, unlike Bukkit, which stores them.
 */
public class PotionEffect {
	private final PotionEffectType type;

	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) { this.type = type; }
	public PotionEffectType getType() { return type; }
}
