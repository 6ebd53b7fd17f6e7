// Stand-in for the Bukkit API: only what the plug-in and the stand-in server use.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.MemorySection;

public abstract class FileConfiguration extends MemorySection {

	private final MemorySection defaults = new MemorySection(new LinkedHashMap<String, Object>()) {
	};

	protected FileConfiguration(Map<String, Object> map) {
		super(map);
	}

	/**
	 * Stored defaults are read only by copyDefaults here; get never falls back on them, unlike
	 * Bukkit.
	 */
	public void addDefault(String path, Object value) {
		defaults.set(path, value);
	}

	void copyDefaults() {
		for (String path : defaults.getKeys(true)) {
			if (!(defaults.get(path) instanceof Map) && get(path) == null) {
				set(path, defaults.get(path));
			}
		}
	}

	public FileConfigurationOptions options() {
		return new FileConfigurationOptions(this);
	}

	public abstract String saveToString();

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}
}
