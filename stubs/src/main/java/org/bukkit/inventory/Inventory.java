// Stand-in for the server API: the nine slots of a dispenser.
package org.bukkit.inventory;

public class Inventory {
    private final ItemStack[] items = new ItemStack[9];

    public ItemStack[] getContents() {
        return items.clone();
    }

    /** The first slot holding a stack equal to item, or -1. */
    public int first(ItemStack item) {
        for (int i = 0; i < items.length; i++) {
            if (item.equals(items[i])) {
                return i;
            }
        }
        return -1;
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }
}
