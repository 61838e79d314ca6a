/*
 * Builds the item a dead cucco leaves, chosen by the entity's name: the angry name yields a
 * renamed raw chicken and the peaceful name a renamed feather, each with fixed lore. Names are
 * compared against the config on every call rather than cached.
 */
package nl.raldetro.cuccos;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class DropHandler {

    private ItemStack itemStack;
    private ItemMeta itemMeta;
    private Main main;

    public DropHandler(Main main){
        this.main = main;
    }

    /**
     * Returns null for any other name, so callers must treat null as no special drop. The config
     * is read here rather than in the constructor because Main creates this handler before
     * onEnable loads the config.
     */
    public ItemStack getDrop(String name){

        if(name.equalsIgnoreCase(main.getConfig().getString("config.angrycuccos.name"))){

            return GenerateChicken();

        } else if(name.equalsIgnoreCase(main.getConfig().getString("config.peacefulcuccos.name"))){

            return GenerateFeather();
            
        } else {
            return null;
        }

    }

    /**
     * Each call makes a new stack; the itemStack and itemMeta fields are only scratch space and
     * are overwritten by the next call.
     */
    private ItemStack GenerateFeather(){
        itemStack = new ItemStack(Material.FEATHER);
        itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName("Soft Feather");
        ArrayList<String> lore = new ArrayList<>();
        lore.add("This feather is a reminder");
        lore.add("of the dangers that come with");
        lore.add("angering innocent poultry");
        itemMeta.setLore(lore);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    private ItemStack GenerateChicken(){
        itemStack = new ItemStack(Material.CHICKEN);
        itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName("Plucked Chicken");
        ArrayList<String> lore = new ArrayList<>();
        lore.add("Still seems hot");
        lore.add("and bothered");
        itemMeta.setLore(lore);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }
}
