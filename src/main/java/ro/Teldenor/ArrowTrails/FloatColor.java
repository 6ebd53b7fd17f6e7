/*
 * A color that subclasses give as red, green and blue float channels.
 */
package ro.Teldenor.ArrowTrails;

public abstract class FloatColor {

    public abstract float getRed();

    public abstract float getGreen();

    public abstract float getBlue();

}
