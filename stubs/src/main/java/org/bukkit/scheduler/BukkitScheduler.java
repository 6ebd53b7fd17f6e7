// Stand-in for the Bukkit API: only what the plug-in and the stand-in server use.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

	/** Runs the task after delay ticks, then every period ticks; a period of 0 means every tick. */
	BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period);
}
