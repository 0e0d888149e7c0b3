/*
 * Builds a written-book ItemStack through chained calls. Each setter fetches the BookMeta, changes
 * it and writes it back to the same stack, so calls apply in order. build returns that stack
 * itself, not a copy, so later builder calls still change it.
 */
package com.melvevan.nikolibs.builders;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class BookBuilder {

	private ItemStack is;
	/**
	 * Only addPage appends to this list. setPages and setPage change the book but leave this list
	 * as it was.
	 */
	private List<String> pages;
	
	public BookBuilder(){
		is = new ItemStack(Material.WRITTEN_BOOK);
		pages = new ArrayList<String>();
	}
	
	public BookBuilder setTitle(String title){
		BookMeta meta = (BookMeta) is.getItemMeta();
		// '&' codes become colour codes, so "&6Rules" gives a gold title.
		meta.setTitle(ChatColor.translateAlternateColorCodes('&', title));
		is.setItemMeta(meta);
		return this;
	}
	
	public BookBuilder setAuthor(String author){
		BookMeta meta = (BookMeta) is.getItemMeta();
		meta.setAuthor(ChatColor.translateAlternateColorCodes('&', author));
		is.setItemMeta(meta);
		return this;
	}
	
	public BookBuilder addPage(String page){
		BookMeta meta = (BookMeta) is.getItemMeta();
		pages.add(page);
		meta.addPage(page);
		is.setItemMeta(meta);
		return this;
	}
	
	/**
	 * This replaces every existing page, including pages added earlier with addPage.
	 */
	public BookBuilder setPages(String... pages){
		BookMeta meta = (BookMeta) is.getItemMeta();
		meta.setPages(pages);
		is.setItemMeta(meta);
		return this;
	}
	
	/**
	 * Bukkit page numbers start at 1, so the first page is setPage(1, ...).
	 */
	public BookBuilder setPage(int page, String data){
		BookMeta meta = (BookMeta) is.getItemMeta();
		meta.setPage(page, data);
		is.setItemMeta(meta);
		return this;
	}
	
	/**
	 * Unlike title and author, lore and page text are stored without '&' translation.
	 */
	public BookBuilder setBookLore(List<String> lore){
		BookMeta meta = (BookMeta) is.getItemMeta();
		meta.setLore(lore);
		is.setItemMeta(meta);
		return this;
	}
	
	public ItemStack build(){
		return is;
	}
	
}
