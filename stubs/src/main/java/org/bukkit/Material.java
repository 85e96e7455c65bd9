// Stand-in for the server API: the block and item types the plug-in names, with their numeric ids.
package org.bukkit;

public enum Material {
    AIR(0), STONE(1), COBBLESTONE(4), WATER(8), STATIONARY_WATER(9), LAVA(10), STATIONARY_LAVA(11),
    GOLD_ORE(14), IRON_ORE(15), COAL_ORE(16), GLASS(20), LAPIS_ORE(21), LAPIS_BLOCK(22), DISPENSER(23),
    GOLD_BLOCK(41), IRON_BLOCK(42), DIAMOND_ORE(56), DIAMOND_BLOCK(57), REDSTONE_ORE(73), NETHERRACK(87),
    EMERALD_ORE(129), EMERALD_BLOCK(133), REDSTONE_BLOCK(152), QUARTZ_ORE(153), COAL_BLOCK(173),
    IRON_PICKAXE(257), WOOD_PICKAXE(270), STONE_PICKAXE(274), DIAMOND_PICKAXE(278), GOLD_PICKAXE(285);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
