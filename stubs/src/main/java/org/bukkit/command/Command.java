// Stand-in for the server API: a command a plug-in declares in plugin.yml, run through its executor.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {
    private final JavaPlugin plugin;
    private final String usage;
    private CommandExecutor executor;

    public Command(JavaPlugin plugin, String usage) {
        this.plugin = plugin;
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Refused while the plug-in is disabled; an executor that returns false gets the usage sent. */
    public void execute(CommandSender sender, String label, String[] args) {
        if (!plugin.isEnabled()) {
            sender.sendMessage("Cannot execute command '" + label + "': plug-in " + plugin.getName() + " is disabled");
        } else if ((executor == null || !executor.onCommand(sender, this, label, args)) && usage != null) {
            sender.sendMessage(usage.replace("<command>", label));
        }
    }
}
