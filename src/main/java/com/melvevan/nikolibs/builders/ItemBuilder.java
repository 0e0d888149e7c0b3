package com.melvevan.nikolibs.builders;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

	private ItemStack is;
	
	public ItemBuilder(Material material){
		is = new ItemStack(material);
	}
	
	public ItemBuilder setName(String name){
		ItemMeta meta = is.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
		is.setItemMeta(meta);
		return this;
	}
	
	public ItemBuilder setLore(List<String> lore){
		ItemMeta meta = is.getItemMeta();
		meta.setLore(lore);
		is.setItemMeta(meta);
		return this;
	}
	
	public ItemStack toItemStack(){
		return is;
	}
	
}
