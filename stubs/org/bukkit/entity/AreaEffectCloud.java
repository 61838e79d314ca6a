// Stand-in for Bukkit. Nothing is rendered, so its looks are not kept.
package org.bukkit.entity;

import org.bukkit.Particle;

public class AreaEffectCloud extends Entity {
	public AreaEffectCloud() { super(EntityType.AREA_EFFECT_CLOUD); }
	public void setParticle(Particle particle) {}
	public void setRadius(float radius) {}
	public void setWaitTime(int waitTime) {}
}
