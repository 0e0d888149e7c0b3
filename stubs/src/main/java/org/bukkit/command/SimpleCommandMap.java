// Server stand-in (stubs/).
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SimpleCommandMap implements CommandMap {

	protected final Map<String, Command> knownCommands = new HashMap<>();

	@Override
	public boolean register(String label, String fallbackPrefix, Command command) {
		knownCommands.put(fallbackPrefix.toLowerCase() + ":" + label.toLowerCase(), command);
		for (String alias : command.getAliases()) {
			knownCommands.putIfAbsent(alias.toLowerCase(), command);
		}
		return knownCommands.putIfAbsent(label.toLowerCase(), command) == null;
	}

	@Override
	public boolean dispatch(CommandSender sender, String cmdLine) {
		String[] args = cmdLine.split(" ");
		Command target = getCommand(args[0]);
		if (target == null) {
			return false;
		}
		target.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
		return true;
	}

	@Override
	public Command getCommand(String name) {
		return knownCommands.get(name.toLowerCase());
	}
}
