package ro.Teldenor.ArrowTrails;

import org.bukkit.Material;

public abstract class MaterialData {
	
    private final Material material;
    private final byte data;
    private final int[] materialIds;

    public MaterialData(Material material, byte data){
        this.material = material;
        this.data = data;
        // Ids are fixed at construction, and widening keeps the byte's sign, so data -1 stays -1.
        materialIds = new int[] {material.getId(), data};
    }

    /**
     *
     * Gets the material
     *
     * @return {@link Material} object
     */
    public Material getMaterial() {
        return this.material;
    }

    /**
     *
     * Gets the material data
     *
     * @return material data
     */
    public byte getData(){
        return this.data;
    }

    /**
     *
     * Gets material id's from the instance
     *
     * @return Array of Integers
     */
    public int[] getIds() {
        // Returns the internal array, so a caller's writes change what getKey produces.
        return materialIds;
    }

    /**
     *
     * Returns a 'key' format of Material and data
     *
     * Format: _id_data
     *
     * @return key format of Material and data
     */
    public String getKey(){
        // For example, id 35 with data 14 gives "_35_14".
        return new StringBuilder("_").append(materialIds[0]).append("_").append(materialIds[1]).toString();
    }
    
}
