// Stand-in for the server API: the state of a block, read through its legacy material data.
package org.bukkit.block;

import org.bukkit.material.MaterialData;

public class BlockState {
    protected final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public MaterialData getData() {
        return new MaterialData();
    }
}
