/*
 * Spawns, carries and removes chicken mobs whose names come from the config, in a peaceful kind
 * and an angry kind. A peaceful one is carried by stacking an invisible armor stand on the player
 * and the chicken on that stand, so equipCucco, isWearingCucco and unEquipCucco all work on the
 * same two-level passenger chain. An angry one is a sped-up chicken that carries an invisible
 * silverfish and a particle cloud, and all of them are aimed at one player. The remove methods
 * find entities by display name alone, so every entity sharing a configured name is swept up.
 */
package nl.raldetro.cuccos;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.AreaEffectCloud;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Silverfish;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CuccoHandler {

    Main main;
    /**
     * Read from the plugin once at construction, so the plugin must have created its config before
     * this handler is built.
     */
    Config config;

    /**
     * Overwritten on every peaceful spawn, so it holds the last clamped health rather than a value
     * per chicken.
     */
    private int peacefulCuccoMaxHealth;
    private int angryCuccoMaxHealth;
    /**
     * Horizontal half-size in blocks of the search box used by the one-argument remove methods;
     * nothing in this class changes it.
     */
    private int cuccoKillRadius = 15;

    public CuccoHandler(Main main){
        this.main = main;
        this.config = main.getConfig();
    }


    /**
     * Does nothing when the player already carries any passenger, so a second chicken cannot be
     * stacked. The stand sits between the player and the chicken, giving the two-level chain that
     * unEquipCucco reads. The chicken stays invulnerable while it is carried.
     */
    public void equipCucco(Player p, Entity e){

        if(p.getPassengers().isEmpty()){

            p.sendMessage("You picked up a " + config.getString("config.peacefulcuccos.name"));

            ArmorStand stand = (ArmorStand) p.getWorld().spawnEntity(p.getLocation(), EntityType.ARMOR_STAND);
            stand.setMarker(false);
            stand.setVisible(false);
            stand.setInvulnerable(true);
            stand.setSmall(true);
            stand.setBasePlate(false);
            stand.setCustomNameVisible(false);
            // The stand takes the peaceful name too, so KillAllCuccosNearPlayer also removes any
            // such stand it finds.
            stand.setCustomName(config.getString("config.peacefulcuccos.name"));

            p.addPassenger(stand);

            stand.addPassenger(e);

            e.setInvulnerable(true);

        }

    }

    /**
     * True for any passenger at all, not only a carried chicken.
     */
    public boolean isWearingCucco(Player p){

        return !p.getPassengers().isEmpty();

    }

    /**
     * Reverses equipCucco. Whatever rides the first passenger is treated as the chicken: it is
     * made vulnerable again, ejected, and the player is told by a title. The first passenger is
     * then removed even when it carried nothing.
     */
    public void unEquipCucco(Player p){

        if(!p.getPassengers().isEmpty()){

            if(!p.getPassengers().get(0).getPassengers().isEmpty()){

                Chicken cucco = (Chicken) p.getPassengers().get(0).getPassengers().get(0);

                cucco.setInvulnerable(false);

                p.getPassengers().get(0).getPassengers().get(0).eject();
                main.NotifyPlayer(p, ChatColor.GRAY + "The " + config.getString("config.peacefulcuccos.name") + " jumped off!");
            }

            p.getPassengers().get(0).remove();

        }
    }

    public void spawnPeacefulCucco(World world, Location loc){

        Chicken cucco = (Chicken) world.spawnEntity(loc, EntityType.CHICKEN);
        cucco.setCustomName(config.getString("config.peacefulcuccos.name"));
        cucco.setCustomNameVisible(config.getBoolean("config.peacefulcuccos.nametag"));
        cucco.setBreed(false);
        cucco.setInvulnerable(false);

        // Clamps the configured health into 1..4, which is a default chicken's maximum health,
        // because Bukkit rejects setHealth above the maximum. For example, 0 or a negative value
        // gives 1, 7 gives 4 and 3 stays 3.
        if(config.getInt("config.peacefulcuccos.health") < 1){ peacefulCuccoMaxHealth = 1; }else{ peacefulCuccoMaxHealth = config.getInt("config.peacefulcuccos.health"); }
        if(config.getInt("config.peacefulcuccos.health") > 4){ peacefulCuccoMaxHealth = 4; }

        cucco.setHealth(peacefulCuccoMaxHealth);

    }

    /**
     * Same setup as the single spawn, repeated amount times at one location; an amount of zero or
     * less spawns nothing.
     */
    public void spawnPeacefulCucco(World world, Location loc, int amount){
        for(int i = 0; i < amount; i++){
            Chicken cucco = (Chicken) world.spawnEntity(loc, EntityType.CHICKEN);
            cucco.setCustomName(config.getString("config.peacefulcuccos.name"));
            cucco.setCustomNameVisible(config.getBoolean("config.peacefulcuccos.nametag"));
            cucco.setBreed(false);
            cucco.setInvulnerable(false);

            if(config.getInt("config.peacefulcuccos.health") < 1){ peacefulCuccoMaxHealth = 1; }else{ peacefulCuccoMaxHealth = config.getInt("config.peacefulcuccos.health"); }
            if(config.getInt("config.peacefulcuccos.health") > 4){ peacefulCuccoMaxHealth = 4; }

            cucco.setHealth(peacefulCuccoMaxHealth);
        }
    }

    public void spawnAngryCucco(World world, Location loc, Player playerTarget, int amount){

        for(int i = 0; i < amount; i++){
            Chicken vehicle = (Chicken) loc.getWorld().spawnEntity(loc, EntityType.CHICKEN);
            vehicle.setCustomName(config.getString("config.angrycuccos.name"));
            vehicle.setCustomNameVisible(config.getBoolean("config.angrycuccos.nametag"));
            vehicle.setBreed(false);
            vehicle.setInvulnerable(false);
            // A duration of Integer.MAX_VALUE ticks keeps the speed effect for the chicken's
            // lifetime. The config value is the amplifier, so 0 means level I, and the two false
            // flags turn off the ambient look and the particles.
            vehicle.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, config.getInt("config.angrycuccos.speed"), false, false));

            // Same 1..4 clamp as for peaceful chickens.
            if(config.getInt("config.angrycuccos.health") < 1){ angryCuccoMaxHealth = 1; }else{ angryCuccoMaxHealth = config.getInt("config.angrycuccos.health"); }
            if(config.getInt("config.angrycuccos.health") > 4){ angryCuccoMaxHealth = 4; }

            vehicle.setHealth(angryCuccoMaxHealth);

            // The silverfish rides invisible and invulnerable, so the group looks like a single
            // chicken but carries a hostile mob aimed at the player.
            Silverfish passenger = (Silverfish) loc.getWorld().spawnEntity(loc, EntityType.SILVERFISH);
            passenger.setCustomName(config.getString("config.angrycuccos.name"));
            passenger.setCustomNameVisible(false);
            passenger.setInvulnerable(true);
            passenger.setInvisible(true);

            // A zero-radius cloud shows angry-villager particles and can carry the visible name
            // above the chicken.
            AreaEffectCloud nametag = (AreaEffectCloud) loc.getWorld().spawnEntity(loc, EntityType.AREA_EFFECT_CLOUD);
            nametag.setParticle(Particle.VILLAGER_ANGRY);
            nametag.setRadius(0.f);
            nametag.setWaitTime(120);
            nametag.setCustomNameVisible(config.getBoolean("config.angrycuccos.nametag"));
            nametag.setCustomName(config.getString("config.angrycuccos.name"));
            nametag.setInvulnerable(true);

            vehicle.addPassenger(nametag);
            vehicle.addPassenger(passenger);
            vehicle.setTarget(playerTarget);
            passenger.setTarget(playerTarget);

            // Played once for each chicken spawned, at volume 10 and pitch 1.
            playerTarget.playSound(playerTarget.getLocation(), Sound.ENTITY_CHICKEN_HURT, 10f, 1f);
        }
    }

    /**
     * Removes every entity within 15 blocks horizontally and 2 vertically whose name matches the
     * angry name, ignoring case. The chicken, the silverfish and the cloud all carry that name, so
     * the whole group goes.
     */
    public void KillAllAngryCuccosNearPlayer(Player p){
        for(Entity e : p.getNearbyEntities(cuccoKillRadius, 2, cuccoKillRadius)){
            if(e.getName().equalsIgnoreCase(config.getString("config.angrycuccos.name"))){
                e.remove();
            }
        }
    }

    /**
     * As above, but with a horizontal half-size given by the caller and a vertical half-size of 3
     * instead of 2.
     */
    public void KillAllAngryCuccosNearPlayer(Player p, int radius){
        for(Entity e : p.getNearbyEntities(radius, 3, radius)){
            if(e.getName().equalsIgnoreCase(config.getString("config.angrycuccos.name"))){
                e.remove();
            }
        }
    }

    /**
     * Also matches the peaceful name, which takes any carried chicken's stand with it.
     */
    public void KillAllCuccosNearPlayer(Player p){
        for(Entity e : p.getNearbyEntities(cuccoKillRadius, 2, cuccoKillRadius)){
            if(e.getName().equalsIgnoreCase(config.getString("config.angrycuccos.name")) || e.getName().equalsIgnoreCase(config.getString("config.peacefulcuccos.name"))){
                e.remove();
            }
        }
    }

    /**
     * Horizontal reach is chosen by the caller; vertical reach is 3.
     */
    public void KillAllCuccosNearPlayer(Player p, int customCuccoKillRadius){
        for(Entity e : p.getNearbyEntities(customCuccoKillRadius, 3, customCuccoKillRadius)){
            if(e.getName().equalsIgnoreCase(config.getString("config.angrycuccos.name")) || e.getName().equalsIgnoreCase(config.getString("config.peacefulcuccos.name"))){
                e.remove();
            }
        }
    }

    public int getCuccoKillRadius(){
        return cuccoKillRadius;
    }
}
