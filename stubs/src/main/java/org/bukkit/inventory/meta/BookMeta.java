// Server stand-in (stubs/).
package org.bukkit.inventory.meta;

import java.util.List;

public interface BookMeta extends ItemMeta {

	String getTitle();

	boolean setTitle(String title);

	String getAuthor();

	void setAuthor(String author);

	List<String> getPages();

	void setPage(int page, String data);

	void setPages(String... pages);

	void addPage(String... pages);
}
