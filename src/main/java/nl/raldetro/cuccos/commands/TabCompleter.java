package nl.raldetro.cuccos.commands;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class TabCompleter implements org.bukkit.command.TabCompleter
{
	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args)
	{
		if(args.length == 1){ return startingWith(args[0], "help", "spawn", "killall", "stats", "reload"); }
		if(args.length == 2 && args[0].equalsIgnoreCase("spawn")){ return startingWith(args[1], "angry", "peaceful"); }
		// null lets the server offer the online players' names
		if(args.length == 3 && args[0].equalsIgnoreCase("spawn")){ return null; }
		return startingWith("");
	}
	
	private List<String> startingWith(String typed, String... options)
	{
		return Stream.of(options).filter(option -> option.startsWith(typed.toLowerCase())).collect(Collectors.toList());
	}
}
