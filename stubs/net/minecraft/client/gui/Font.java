// Stand-in for Minecraft's renderer (not rebuilt): the font text is drawn in.
package net.minecraft.client.gui;

public class Font {
}
