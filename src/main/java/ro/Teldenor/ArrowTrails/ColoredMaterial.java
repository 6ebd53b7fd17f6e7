/*
 * Concrete MaterialData pairing a Bukkit material with a data byte.
 */
package ro.Teldenor.ArrowTrails;

import org.bukkit.Material;

public final class ColoredMaterial extends MaterialData {

    public ColoredMaterial(Material material, byte data) {
        super(material, data);
    }

}
