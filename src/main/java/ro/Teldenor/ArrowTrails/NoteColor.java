/*
 * Float color from a note of 0 to 24, checked in the constructor: red is note / 24, so 12 gives
 * 0.5, while green and blue are always 0.
 */
package ro.Teldenor.ArrowTrails;

public final class NoteColor extends FloatColor {

    private final int note;

    public NoteColor(int note) {
        if (note < 0) {
            throw new IllegalArgumentException("The note value is lower than 0");
        }
        if (note > 24) {
            throw new IllegalArgumentException("The note value is higher than 24");
        }
        this.note = note;
    }

    @Override
    public float getRed() {
        return note / 24f;
    }

    @Override
    public float getGreen() {
        return 0f;
    }

    @Override
    public float getBlue() {
        return 0f;
    }

}
