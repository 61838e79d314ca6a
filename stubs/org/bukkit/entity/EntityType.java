// Stand-in for Bukkit.
package org.bukkit.entity;

public enum EntityType { AREA_EFFECT_CLOUD, ARMOR_STAND, CHICKEN, DROPPED_ITEM, PLAYER, SILVERFISH }
