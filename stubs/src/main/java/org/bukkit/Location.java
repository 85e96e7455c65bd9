// Stand-in for the server API: a position in a world.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
    private final World world;
    private final int x;
    private final int z;
    private double y;

    /**
     * Only y is a double here, whereas the real Location holds x, y and z all as doubles.
     */
    public Location(World world, int x, double y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setY(double y) {
        this.y = y;
    }

    public int getBlockY() {
        return (int) Math.floor(y);
    }

    public Block getBlock() {
        return world.getBlockAt(x, getBlockY(), z);
    }
}
