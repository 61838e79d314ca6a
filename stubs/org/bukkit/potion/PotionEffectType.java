// Stand-in for Bukkit.
package org.bukkit.potion;

public enum PotionEffectType { SLOW_FALLING, SPEED }
