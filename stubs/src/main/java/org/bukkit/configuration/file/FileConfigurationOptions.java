// Stand-in for the Bukkit API: only what the plug-in and the stand-in server use.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	private final FileConfiguration configuration;

	protected FileConfigurationOptions(FileConfiguration configuration) {
		this.configuration = configuration;
	}

	/** With true, every default whose path the configuration does not hold is copied into it. */
	public FileConfigurationOptions copyDefaults(boolean value) {
		if (value) {
			configuration.copyDefaults();
		}
		return this;
	}
}
