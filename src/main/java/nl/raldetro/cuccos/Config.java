package nl.raldetro.cuccos;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config extends YamlConfiguration {

    private final File file;

    public Config(Main main, String fileName){
        this.file = new File(main.getDataFolder(), fileName);
        if(!file.exists()){ main.saveResource(fileName, false); }
        reload();
    }

    public void reload(){
        try {
            load(file);
        } catch (IOException | InvalidConfigurationException e) {
            Main.log.warning("[Cuccos] Could not read " + file.getName());
        }
    }

    public void save(){
        try {
            save(file);
        } catch (IOException e) {
            Main.log.warning("[Cuccos] Could not save " + file.getName());
        }
    }
}
