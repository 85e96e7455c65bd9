// Stand-in for the server API: legacy material data of a block.
package org.bukkit.material;

public class MaterialData {
}
