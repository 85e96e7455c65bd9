// Stand-in for the server API: one block of an in-memory world; a dispenser keeps its name, facing and inventory.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;

public class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private final Inventory inventory = new Inventory();
    private Material type = Material.AIR;
    private String customName;
    private BlockFace facing = BlockFace.NORTH;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public int getTypeId() {
        return type.getId();
    }

    public Block getRelative(BlockFace face) {
        return getRelative(face, 1);
    }

    public Block getRelative(BlockFace face, int distance) {
        return world.getBlockAt(x + face.getModX() * distance, y + face.getModY() * distance,
                z + face.getModZ() * distance);
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    /**
     * A live view: a Dispenser reads the block's current name and inventory, whereas real block
     * states are snapshots.
     */
    public BlockState getState() {
        return type == Material.DISPENSER ? new Dispenser(this) : new BlockState(this);
    }

    /** Mines the block: it becomes AIR, and the item it drops is reported on the console. */
    public boolean breakNaturally() {
        // No item drops into the world as it would on the real server; only this line is printed.
        Bukkit.getConsoleSender().sendMessage("Dropped " + type + " from " + x + " " + y + " " + z);
        type = Material.AIR;
        return true;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public BlockFace getFacing() {
        return facing;
    }

    public void setFacing(BlockFace facing) {
        this.facing = facing;
    }
}
