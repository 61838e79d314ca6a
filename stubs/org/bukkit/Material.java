// Stand-in for Bukkit.
package org.bukkit;

public enum Material { AIR, GRASS_BLOCK, FEATHER, CHICKEN, EGG }
