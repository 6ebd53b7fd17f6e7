// Stand-in for the Bukkit API: only what the plug-in and the stand-in server use.
package org.bukkit;

public final class Color {

	private final int red, green, blue;

	private Color(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public int getRed() {
		return red;
	}

	public int getGreen() {
		return green;
	}

	public int getBlue() {
		return blue;
	}
}
