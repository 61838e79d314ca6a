package nl.raldetro.cuccos.helpers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;

import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker {

    private final JavaPlugin plugin;
    private final int resourceId;

    private UpdateChecker(JavaPlugin plugin, int resourceId){ this.plugin = plugin; this.resourceId = resourceId; }

    public static UpdateChecker init(JavaPlugin plugin, int resourceId){ return new UpdateChecker(plugin, resourceId); }

    public CompletableFuture<UpdateResult> requestUpdateCheck(){
        return CompletableFuture.supplyAsync(() -> {
            String url = String.format(System.getProperty("cuccos.updateurl", "https://api.spigotmc.org/legacy/update.php?resource=%d"), resourceId);
            String newest;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream()))) {
                newest = reader.readLine();
            } catch (IOException e) {
                return new UpdateResult(UpdateReason.COULD_NOT_CONNECT, null);
            }
            try {
                int comparison = Arrays.compare(versionNumbers(newest), versionNumbers(plugin.getDescription().getVersion()));
                return new UpdateResult(comparison > 0 ? UpdateReason.NEW_UPDATE : comparison < 0 ? UpdateReason.UNRELEASED_VERSION : UpdateReason.UP_TO_DATE, newest);
            } catch (RuntimeException e) {
                return new UpdateResult(UpdateReason.UNSUPPORTED_VERSION_SCHEME, newest);
            }
        });
    }

    private static int[] versionNumbers(String version){
        return Arrays.stream(version.trim().split("\\.")).mapToInt(Integer::parseInt).toArray();
    }

    public enum UpdateReason { NEW_UPDATE, UP_TO_DATE, UNRELEASED_VERSION, COULD_NOT_CONNECT, UNSUPPORTED_VERSION_SCHEME }

    public static class UpdateResult {

        private final UpdateReason reason;
        private final String newestVersion;

        private UpdateResult(UpdateReason reason, String newestVersion){ this.reason = reason; this.newestVersion = newestVersion; }

        public boolean requiresUpdate(){ return reason == UpdateReason.NEW_UPDATE; }
        public String getNewestVersion(){ return newestVersion; }
        public UpdateReason getReason(){ return reason; }
    }
}
