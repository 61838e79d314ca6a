package nl.raldetro.cuccos.hooks.WorldGuard;

import nl.raldetro.cuccos.Main;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.flags.registry.FlagConflictException;
import com.sk89q.worldguard.protection.flags.registry.FlagRegistry;
import org.bukkit.Location;

public class WgHook {

    private StateFlag spawnCuccosFlag;

    public WgHook(Main main){
        FlagRegistry registry = WorldGuard.getInstance().getFlagRegistry();
        try {
            StateFlag flag = new StateFlag("spawn-cuccos", false);
            registry.register(flag);
            spawnCuccosFlag = flag;
        } catch (FlagConflictException e) {
            spawnCuccosFlag = (StateFlag) registry.get("spawn-cuccos");
        }
    }

    public boolean canSpawnCuccos(Location location){
        return WorldGuard.getInstance().getPlatform().getRegionContainer().createQuery().testState(BukkitAdapter.adapt(location), null, spawnCuccosFlag);
    }
}
