// Stand-in for the Bukkit API: only what the plug-in and the stand-in server use.
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {

	/** The keys in the order they were inserted or read; with deep, those of every section below too. */
	Set<String> getKeys(boolean deep);
}
