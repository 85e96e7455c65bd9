// Stand-in for the server that loads the plug-in: it reads plugin.yml, enables the main class it names with
// this folder as the server's folder, then takes the console lines of shared/JOBS.md until stop or end of input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final File folder;
    private final PrintStream out;
    private final Logger logger = Logger.getAnonymousLogger();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, World> worlds = new HashMap<>();
    private final Set<String> permissions = new HashSet<>();
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            out.println(message);
        }

        public boolean hasPermission(String node) {
            return true;
        }
    };
    private final Player player = new Player() {
        public void sendMessage(String message) {
            out.println("player: " + message);
        }

        // Only nodes granted by a perm line count, with no defaults, whereas the real server also
        // applies permission defaults such as those in plugin.yml.
        public boolean hasPermission(String node) {
            return permissions.contains(node);
        }
    };
    private World world = getWorld("world");
    private JavaPlugin plugin;

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                out.println("[" + record.getLevel() + "] " + record.getMessage()
                        + (record.getThrown() == null ? "" : ": " + record.getThrown()));
            }

            public void flush() {
            }

            public void close() {
            }
        });
    }

    public static void main(String[] args) throws Exception {
        new Server(new File("."), System.out).run(new BufferedReader(new InputStreamReader(System.in)));
    }

    public void run(BufferedReader console) throws IOException, ReflectiveOperationException {
        start();
        String line = console.readLine();
        while (line != null && type(line)) {
            line = console.readLine();
        }
        stop();
    }

    /** Loads the plug-in that plugin.yml names, with its data folder under plugins/, and enables it. */
    public void start() throws ReflectiveOperationException {
        Bukkit.server = this;
        PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
        // Made through its no-argument constructor with this class's loader, not a separate loader
        // per plug-in as on the real server.
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
        pluginManager.enablePlugin(plugin);
    }

    public void stop() {
        pluginManager.disablePlugin(plugin);
    }

    /** Runs one console line, then ticks once; false for stop. */
    public boolean type(String line) {
        String[] words = line.trim().split(" +");
        if (words[0].equals("stop")) {
            return false;
        }
        try {
            act(words, line.trim());
        } catch (RuntimeException e) {
            logger.log(Level.SEVERE, "Could not run '" + line + "'", e);
        }
        // One tick per typed line, so scheduled tasks advance only as lines are typed, unlike the
        // real server's timed ticks.
        scheduler.tick();
        return true;
    }

    private void act(String[] words, String line) {
        switch (words[0]) {
            case "perm":
                permissions.add(words[1]);
                return;
            case "world":
                world = getWorld(words[1]);
                return;
            case "":
                return;
            default:
                break;
        }
        if (!Arrays.asList("set", "get", "name", "put", "flow", "dispense").contains(words[0])) {
            boolean typedByPlayer = words[0].startsWith("/");
            String label = words[0].substring(typedByPlayer ? 1 : 0);
            Command command = plugin.getCommand(label.toLowerCase());
            CommandSender sender = typedByPlayer ? player : console;
            if (command == null) {
                sender.sendMessage("Unknown command: " + label);
            } else {
                command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
            }
            return;
        }
        Block block = world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
        Inventory inventory = block.getInventory();
        switch (words[0]) {
            case "set":
                block.setType(Material.valueOf(words[4]));
                if (words.length > 5) {
                    block.setFacing(BlockFace.valueOf(words[5]));
                }
                break;
            case "get":
                out.println(block.getType() + (block.getType() == Material.DISPENSER
                        ? " " + Arrays.toString(inventory.getContents()) : ""));
                break;
            case "name":
                block.setCustomName(line.split(" +", 5)[4]);
                break;
            case "put":
                short damage = words.length > 5 ? Short.parseShort(words[5]) : 0;
                inventory.setItem(Arrays.asList(inventory.getContents()).indexOf(null),
                        new ItemStack(Material.valueOf(words[4]), 1, damage));
                break;
            case "flow":
                Block to = block.getRelative(BlockFace.valueOf(words[4]));
                pluginManager.callEvent(new BlockFromToEvent(block, to));
                // On the real server a handler cancels the event to stop the flow. This event has
                // no cancel, so the flow is skipped only when a handler has already put a block in
                // the target.
                if (to.getType() == Material.AIR) {
                    to.setType(block.getType());
                }
                break;
            default:
                // Takes the first filled slot, whereas a real dispenser picks a filled slot at
                // random.
                int slot = 0;
                while (slot < 9 && inventory.getContents()[slot] == null) {
                    slot++;
                }
                if (slot == 9) {
                    return;
                }
                BlockDispenseEvent event = new BlockDispenseEvent(block, inventory.getContents()[slot]);
                pluginManager.callEvent(event);
                if (!event.isCancelled()) {
                    inventory.setItem(slot, null);
                    out.println("Dispensed " + event.getItem());
                }
        }
    }

    private World getWorld(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.singletonList(player);
    }

    public Logger getLogger() {
        return logger;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }
}
