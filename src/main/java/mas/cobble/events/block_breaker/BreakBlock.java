/*
 * Turns a dispenser whose custom name is exactly "Block Breaker" into a block breaker. When it
 * fires and the breaker feature is on, the block in front of it is broken, but only if that
 * block's type is in the configured list and the dispensed item is a wooden, stone, iron, gold or
 * diamond pickaxe. Every path past the name check cancels the dispense, so the item is never
 * ejected. When pickaxe damage is on, a task one tick later wears down the matching pickaxes,
 * using the limit PDT gives for each tier.
 */
package mas.cobble.events.block_breaker;

import java.util.ArrayList;

import mas.cobble.ConfigGetter;
import mas.cobble.Main;
import mas.cobble.PDT;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Dispenser;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;

public class BreakBlock implements Listener {

	/**
	 * Plugin instance used as the owner of the delayed durability tasks.
	 */
	Main pl;
	
	public BreakBlock(Main plugin){
		pl = plugin;
	}
	
	@EventHandler
	public void onRedstonePower(BlockDispenseEvent e){
		if(!ConfigGetter.breakerEnabled())
			return;
		
		Block b = e.getBlock();
		// The name and facing checks below need the dispenser's block state, so other dispensing
		// blocks are ignored and their event is left alone.
		if(!(b.getState() instanceof Dispenser))
			return;
		
		Dispenser d = (Dispenser) b.getState();
		String name = d.getCustomName();
		if(!"Block Breaker".equals(name))
			return;
		
		// The legacy material data of a dispenser block carries its facing, and the state check
		// above makes this cast hold. The target is the adjacent block in that direction.
		MaterialData data = b.getState().getData();
		org.bukkit.material.Dispenser dispenser = (org.bukkit.material.Dispenser) data;
		BlockFace face = dispenser.getFacing();
		Block breaking = b.getRelative(face);
		
		// Rebuilt from config on every dispense. Any name that Material.valueOf rejects is
		// reported to the console and skipped, so a typo only drops that one entry.
		ArrayList<Material> breakable = new ArrayList<Material>();
		
		for(String matName : ConfigGetter.breakableBlocks()){
			try{
				breakable.add(Material.valueOf(matName));
			}catch(IllegalArgumentException ex){
				Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Config File: one or more material name(s) is incorrect in breaker_breakable!");
				Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Incorrect Material Name: " + matName);
				Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Skipping this material!");
			}
		}
		
		// Stays false when the target's type is not listed or the item is not one of the five
		// pickaxes; both cases end in the cancel below.
		boolean broken = false;
		
		for(Material breakableMaterial : breakable){
			if(breaking.getType() == breakableMaterial){
				// Each tier branch cancels the dispense, may schedule wear, breaks the block and
				// moves on. The five branches differ only in the material and the tier key passed
				// to PDT.
				ItemStack item = e.getItem();
				if(item.getType() == Material.WOOD_PICKAXE){
					e.setCancelled(true);
					if(ConfigGetter.breakerDmgPickaxe()){
						// Runs on the main thread one tick later, after this handler returns. It
						// handles every wooden pickaxe in the inventory: one whose damage has
						// reached the limit is removed, and any other is replaced by a new single
						// pickaxe with damage one higher, e.g. 10 becomes 11.
						Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable(){
							public void run() {
								for(ItemStack usedPickaxe : d.getInventory().getContents()){
									if(usedPickaxe == null)
										continue;
									if(usedPickaxe.getType() == Material.WOOD_PICKAXE){
										if(usedPickaxe.getDurability() >= PDT.pickaxeDuribility("wood"))
											d.getInventory().setItem(d.getInventory().first(usedPickaxe), null);
										else
											d.getInventory().setItem(d.getInventory().first(usedPickaxe), new ItemStack(Material.WOOD_PICKAXE, 1, (short) (usedPickaxe.getDurability() + 1)));
									}
								}
							}
						}, 1L);
					}
					breakBlock(breaking);
					broken = true;
					continue;
				}
				if(item.getType() == Material.STONE_PICKAXE){
					e.setCancelled(true);
					if(ConfigGetter.breakerDmgPickaxe()){
						Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable(){
							public void run() {
								for(ItemStack usedPickaxe : d.getInventory().getContents()){
									if(usedPickaxe == null)
										continue;
									if(usedPickaxe.getType() == Material.STONE_PICKAXE){
										if(usedPickaxe.getDurability() >= PDT.pickaxeDuribility("stone"))
											d.getInventory().setItem(d.getInventory().first(usedPickaxe), null);
										else
											d.getInventory().setItem(d.getInventory().first(usedPickaxe), new ItemStack(Material.STONE_PICKAXE, 1, (short) (usedPickaxe.getDurability() + 1)));
									}
								}
							}
						}, 1L);
					}
					breakBlock(breaking);
					broken = true;
					continue;
				}
				if(item.getType() == Material.IRON_PICKAXE){
					e.setCancelled(true);
					if(ConfigGetter.breakerDmgPickaxe()){
						Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable(){
							public void run() {
								for(ItemStack usedPickaxe : d.getInventory().getContents()){
									if(usedPickaxe == null)
										continue;
									if(usedPickaxe.getType() == Material.IRON_PICKAXE){
										if(usedPickaxe.getDurability() >= PDT.pickaxeDuribility("iron"))
											d.getInventory().setItem(d.getInventory().first(usedPickaxe), null);
										else
											d.getInventory().setItem(d.getInventory().first(usedPickaxe), new ItemStack(Material.IRON_PICKAXE, 1, (short) (usedPickaxe.getDurability() + 1)));
									}
								}
							}
						}, 1L);
					}
					breakBlock(breaking);
					broken = true;
					continue;
				}
				if(item.getType() == Material.GOLD_PICKAXE){
					e.setCancelled(true);
					if(ConfigGetter.breakerDmgPickaxe()){
						Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable(){
							public void run() {
								for(ItemStack usedPickaxe : d.getInventory().getContents()){
									if(usedPickaxe == null)
										continue;
									if(usedPickaxe.getType() == Material.GOLD_PICKAXE){
										if(usedPickaxe.getDurability() >= PDT.pickaxeDuribility("gold"))
											d.getInventory().setItem(d.getInventory().first(usedPickaxe), null);
										else
											d.getInventory().setItem(d.getInventory().first(usedPickaxe), new ItemStack(Material.GOLD_PICKAXE, 1, (short) (usedPickaxe.getDurability() + 1)));
									}
								}
							}
						}, 1L);
					}
					breakBlock(breaking);
					broken = true;
					continue;
				}
				if(item.getType() == Material.DIAMOND_PICKAXE){
					e.setCancelled(true);
					if(ConfigGetter.breakerDmgPickaxe()){
						Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable(){
							public void run() {
								for(ItemStack usedPickaxe : d.getInventory().getContents()){
									if(usedPickaxe == null)
										continue;
									if(usedPickaxe.getType() == Material.DIAMOND_PICKAXE){
										if(usedPickaxe.getDurability() >= PDT.pickaxeDuribility("diamond"))
											d.getInventory().setItem(d.getInventory().first(usedPickaxe), null);
										else
											d.getInventory().setItem(d.getInventory().first(usedPickaxe), new ItemStack(Material.DIAMOND_PICKAXE, 1, (short) (usedPickaxe.getDurability() + 1)));
									}
								}
							}
						}, 1L);
					}
					breakBlock(breaking);
					broken = true;
					continue;
				}
				// The target is breakable but the item is not a pickaxe, so the dispense is
				// cancelled and scanning stops without breaking anything.
				e.setCancelled(true);
				break;
			}
		}
		// Nothing matched, yet the dispense is still cancelled, so a named breaker never shoots
		// items.
		if(!broken)
			e.setCancelled(true);
	}
	
	/**
	 * Breaks the block through Bukkit so that it drops its items.
	 */
	public static void breakBlock(Block b){
		b.breakNaturally();
	}
	
}
