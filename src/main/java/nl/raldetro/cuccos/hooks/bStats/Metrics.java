package nl.raldetro.cuccos.hooks.bStats;

import java.util.Map;
import java.util.concurrent.Callable;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics extends org.bstats.bukkit.Metrics {

    public Metrics(JavaPlugin plugin, int serviceId){ super(plugin, serviceId); }

    public static class SimpleBarChart extends org.bstats.charts.SimpleBarChart {
        public SimpleBarChart(String chartId, Callable<Map<String, Integer>> callable){ super(chartId, callable); }
    }

    public static class SingleLineChart extends org.bstats.charts.SingleLineChart {
        public SingleLineChart(String chartId, Callable<Integer> callable){ super(chartId, callable); }
    }
}
