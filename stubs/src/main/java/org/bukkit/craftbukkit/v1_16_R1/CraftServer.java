// Server stand-in (stubs/): loads plugins, dispatches events and commands, schedules tasks, reads the console.
package org.bukkit.craftbukkit.v1_16_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.craftbukkit.v1_16_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_16_R1.inventory.CraftInventory;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public final class CraftServer implements Server, PluginManager, BukkitScheduler {

	/** Every line printed to the console, in order. */
	public final List<String> output = new CopyOnWriteArrayList<>();
	private final File pluginsFolder;
	private final List<Plugin> plugins = new ArrayList<>();
	private final Set<Plugin> enabled = ConcurrentHashMap.newKeySet();
	private final List<Handler> handlers = new CopyOnWriteArrayList<>();
	private final SimpleCommandMap commandMap = new SimpleCommandMap();
	private final Map<String, CraftPlayer> players = new ConcurrentHashMap<>();
	private final ScheduledExecutorService main = Executors.newSingleThreadScheduledExecutor();
	private final ScheduledExecutorService async = Executors.newScheduledThreadPool(4);
	private final Map<Future<?>, Plugin> tasks = new ConcurrentHashMap<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public void sendMessage(String message) {
			print(message);
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};

	private static final class Handler {
		final Plugin plugin;
		final Listener listener;
		final Method method;

		Handler(Plugin plugin, Listener listener, Method method) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
		}
	}

	public CraftServer(File folder) {
		pluginsFolder = new File(folder, "plugins");
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File("."));
		// Jars load in file-name order here; Bukkit orders loading by each plugin's depend and
		// softdepend lists.
		File[] jars = server.pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars != null) {
			Arrays.sort(jars);
			for (File jar : jars) {
				server.loadPlugin(jar);
			}
		}
		server.enablePlugins();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line = "";
		while (!line.equals("stop")) {
			line = in.readLine();
			line = line == null ? "stop" : line.trim();
			try {
				server.run(line);
			} catch (Exception e) {
				server.print("Error: " + e);
			}
		}
		System.exit(0);
	}

	public void print(String line) {
		output.add(line);
		System.out.println(line);
	}

	/** Loads the plugin of a jar, or of a folder that holds its plugin.yml. */
	public void loadPlugin(File source) {
		try {
			plugins.add(new PluginClassLoader(source, pluginsFolder, this).createPlugin());
		} catch (IOException | ReflectiveOperationException e) {
			print("Could not load " + source + ": " + e);
		}
	}

	public void enablePlugins() throws Exception {
		// No PluginEnableEvent is fired here, unlike Bukkit.
		main.submit(() -> plugins.forEach(plugin -> {
			if (enabled.add(plugin)) {
				try {
					((JavaPlugin) plugin).onEnable();
				} catch (Throwable t) {
					t.printStackTrace();
					disablePlugin(plugin);
				}
			}
		})).get();
	}

	/** One console line: join, op, quit, chat, cmd, click, stop, or a console command. */
	public void run(String line) throws Exception {
		String[] words = line.split(" ", 3);
		CraftPlayer player = words.length > 1 ? players.get(words[1].toLowerCase()) : null;
		switch (words[0]) {
			case "join":
				players.put(words[1].toLowerCase(), new CraftPlayer(this, words[1]));
				print(words[1] + " joined the game");
				break;
			case "op":
				player.op = true;
				break;
			case "quit":
				players.remove(words[1].toLowerCase());
				print(words[1] + " left the game");
				break;
			case "chat":
				async.submit(() -> {
					callEvent(new AsyncPlayerChatEvent(true, player, words[2], new HashSet<>(players.values())));
					print("<" + player.getName() + "> " + words[2]);
				}).get();
				break;
			case "cmd":
				main.submit(() -> {
					callEvent(new PlayerCommandPreprocessEvent(player, words[2]));
					if (!commandMap.dispatch(player, words[2].substring(1))) {
						player.sendMessage("Unknown command. Type \"/help\" for help.");
					}
				}).get();
				break;
			case "click":
				main.submit(() -> player.click(Integer.parseInt(words[2]))).get();
				break;
			case "stop":
				main.submit(() -> {
					for (int i = plugins.size() - 1; i >= 0; i--) {
						disablePlugin(plugins.get(i));
					}
				}).get();
				main.shutdownNow();
				async.shutdownNow();
				break;
			default:
				main.submit(() -> {
					if (!commandMap.dispatch(console, line)) {
						print("Unknown command.");
					}
				}).get();
		}
	}

	public void callEvent(Event event) {
		// Handlers run in priority order with no ignoreCancelled filter, unlike Bukkit; an
		// exception thrown inside a handler arrives wrapped in InvocationTargetException, is
		// printed, and the next handler still runs.
		for (Handler handler : handlers) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (ReflectiveOperationException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public SimpleCommandMap getCommandMap() {
		return commandMap;
	}

	@Override
	public String getName() {
		return "CraftBukkit";
	}

	@Override
	public String getVersion() {
		return "stand-in (MC: 1.16.1)";
	}

	@Override
	public String getIp() {
		return "";
	}

	@Override
	public int getPort() {
		return 25565;
	}

	@Override
	public boolean getOnlineMode() {
		return false;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableCollection(players.values());
	}

	@Override
	public Player getPlayer(String name) {
		// Only an exact name, ignoring case, is found here; Bukkit's getPlayer also matches a name
		// prefix.
		return players.get(name.toLowerCase());
	}

	@Override
	public Player getPlayer(UUID id) {
		return players.values().stream().filter(player -> player.getUniqueId().equals(id)).findFirst().orElse(null);
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new CraftInventory(owner, size, title);
	}

	@Override
	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}

	@Override
	public boolean isPluginEnabled(Plugin plugin) {
		return enabled.contains(plugin);
	}

	@Override
	public void disablePlugin(Plugin plugin) {
		if (enabled.remove(plugin)) {
			try {
				((JavaPlugin) plugin).onDisable();
			} catch (Throwable t) {
				t.printStackTrace();
			}
			callEvent(new PluginDisableEvent(plugin));
			cancelTasks(plugin);
			handlers.removeIf(handler -> handler.plugin == plugin);
		}
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods, inherited ones included, are found here; Bukkit also picks up the
		// listener class's own non-public handler methods.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				method.setAccessible(true);
				handlers.add(new Handler(plugin, listener, method));
			}
		}
		handlers.sort(Comparator.comparing(handler -> handler.method.getAnnotation(EventHandler.class).priority()));
	}

	@Override
	public BukkitTask runTask(Plugin plugin, Runnable task) {
		return schedule(main, plugin, task, 0, 0);
	}

	@Override
	public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
		return schedule(async, plugin, task, 0, 0);
	}

	@Override
	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		return schedule(main, plugin, task, delay, 0);
	}

	@Override
	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(main, plugin, task, delay, period);
	}

	@Override
	public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(async, plugin, task, delay, period);
	}

	/** Delay and period are in ticks of 50 ms; a period of 0 runs the task once. */
	private BukkitTask schedule(ScheduledExecutorService executor, Plugin plugin, Runnable task, long delay, long period) {
		Runnable logged = () -> {
			try {
				task.run();
			} catch (Throwable t) {
				t.printStackTrace();
			}
		};
		// A tick is a fixed 50 ms of wall time here, so delays and periods do not follow the pace
		// of server ticks as they do in Bukkit.
		Future<?> future = period > 0
				? executor.scheduleAtFixedRate(logged, delay * 50, period * 50, TimeUnit.MILLISECONDS)
				: executor.schedule(logged, delay * 50, TimeUnit.MILLISECONDS);
		tasks.keySet().removeIf(Future::isDone);
		tasks.put(future, plugin);
		return () -> future.cancel(false);
	}

	@Override
	public void cancelTasks(Plugin plugin) {
		tasks.forEach((future, owner) -> {
			if (owner == plugin) {
				future.cancel(false);
			}
		});
	}
}
