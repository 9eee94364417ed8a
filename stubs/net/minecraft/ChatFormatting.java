// Stand-in for Minecraft (not served by any registry): text formatting.
package net.minecraft;

public enum ChatFormatting {
	BOLD
}
