/*
 * Color from three integer channels of 0 to 255, kept as given for the Value getters and divided
 * by 255 for the float getters.
 */
package ro.Teldenor.ArrowTrails;

import org.bukkit.Color;

public final class RgbColor extends FloatColor {

    private final int red, green, blue;

    /**
     * Channels are checked red, then green, then blue; the first out-of-range one throws
     * IllegalArgumentException and no object results.
     */
    public RgbColor(int red, int green, int blue) {
        if (red < 0) {
            throw new IllegalArgumentException("The red value is lower than 0");
        }
        if (red > 255) {
            throw new IllegalArgumentException("The red value is higher than 255");
        }
        this.red = red;
        if (green < 0) {
            throw new IllegalArgumentException("The green value is lower than 0");
        }
        if (green > 255) {
            throw new IllegalArgumentException("The green value is higher than 255");
        }
        this.green = green;
        if (blue < 0) {
            throw new IllegalArgumentException("The blue value is lower than 0");
        }
        if (blue > 255) {
            throw new IllegalArgumentException("The blue value is higher than 255");
        }
        this.blue = blue;
    }

    /**
     * Takes the three channels of a Bukkit Color, which then pass the same range checks.
     */
    public RgbColor(Color color) {
        this(color.getRed(), color.getGreen(), color.getBlue());
    }

    public int redValue() {
        return red;
    }

    public int greenValue() {
        return green;
    }

    public int blueValue() {
        return blue;
    }

    @Override
    public float getRed() {
        // Maps 0 to 255 onto 0 to 1, e.g. 51 gives 0.2 and 255 gives 1.0.
        return red / 255f;
    }

    @Override
    public float getGreen() {
        return green / 255f;
    }

    @Override
    public float getBlue() {
        return blue / 255f;
    }

}
