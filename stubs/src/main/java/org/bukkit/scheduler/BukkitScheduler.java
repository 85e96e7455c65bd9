// Stand-in for the server API: runs tasks on the server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long currentTick;

    /** Runs task on the tick that comes delay ticks from now. */
    public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        tasks.put(task, currentTick + delay);
        return tasks.size();
    }

    public void tick() {
        currentTick++;
        for (Map.Entry<Runnable, Long> task : new ArrayList<>(tasks.entrySet())) {
            if (task.getValue() <= currentTick) {
                tasks.remove(task.getKey());
                task.getKey().run();
            }
        }
    }
}
