// Server stand-in (stubs/): item meta of any item, a written book included.
package org.bukkit.craftbukkit.v1_16_R1.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftMetaItem implements BookMeta {

	private String displayName;
	private List<String> lore;
	private String title;
	private String author;
	private List<String> pages = new ArrayList<>();

	public CraftMetaItem() {
	}

	public CraftMetaItem(ItemMeta meta) {
		CraftMetaItem other = (CraftMetaItem) meta;
		displayName = other.displayName;
		setLore(other.lore);
		title = other.title;
		author = other.author;
		pages = new ArrayList<>(other.pages);
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public boolean setTitle(String title) {
		this.title = title;
		return true;
	}

	@Override
	public String getAuthor() {
		return author;
	}

	@Override
	public void setAuthor(String author) {
		this.author = author;
	}

	@Override
	public List<String> getPages() {
		return new ArrayList<>(pages);
	}

	@Override
	public void setPage(int page, String data) {
		// A page outside 1 to the page count throws IndexOutOfBoundsException here; Bukkit throws
		// IllegalArgumentException.
		pages.set(page - 1, data);
	}

	@Override
	public void setPages(String... pages) {
		this.pages = new ArrayList<>(Arrays.asList(pages));
	}

	@Override
	public void addPage(String... pages) {
		this.pages.addAll(Arrays.asList(pages));
	}
}
