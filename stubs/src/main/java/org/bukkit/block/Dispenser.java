// Stand-in for the server API: a dispenser's state, with its name and the block's live inventory.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;
import org.bukkit.material.MaterialData;

public class Dispenser extends BlockState {
    public Dispenser(Block block) {
        super(block);
    }

    @Override
    public MaterialData getData() {
        return new org.bukkit.material.Dispenser(block.getFacing());
    }

    public String getCustomName() {
        return block.getCustomName();
    }

    public Inventory getInventory() {
        return block.getInventory();
    }
}
