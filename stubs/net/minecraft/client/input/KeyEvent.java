// Stand-in for Minecraft's client (not rebuilt): a key press.
package net.minecraft.client.input;

public record KeyEvent(int key) {
}
