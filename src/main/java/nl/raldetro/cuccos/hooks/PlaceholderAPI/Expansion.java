package nl.raldetro.cuccos.hooks.PlaceholderAPI;

import nl.raldetro.cuccos.Main;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import org.bukkit.entity.Player;

public class Expansion extends PlaceholderExpansion {

    private final Main main;

    public Expansion(Main main){ this.main = main; }

    @Override
    public String getIdentifier(){ return "cuccos"; }

    @Override
    public String getAuthor(){ return "raldetro"; }

    @Override
    public String getVersion(){ return main.getDescription().getVersion(); }

    @Override
    public boolean persist(){ return true; }

    @Override
    public String onPlaceholderRequest(Player player, String identifier){
        if(identifier.equalsIgnoreCase("playerskilled")){ return String.valueOf(main.getPlayersKilledByCuccos()); }
        if(identifier.equalsIgnoreCase("cuccoskilled")){ return String.valueOf(main.getCuccosKilledByPlayers()); }
        return null;
    }
}
