// Stand-in for Minecraft's GUI (not rebuilt): a widget with its text; drawing it records nothing.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
	private final Component message;
	private boolean focused;

	protected AbstractWidget(Component message) {
		this.message = message;
	}

	public Component getMessage() {
		return message;
	}

	/**
	 * A click: a plain widget takes the focus.
	 */
	public void onPress(Object input) {
		focused = true;
	}

	public boolean isFocused() {
		return focused;
	}

	public boolean keyPressed(KeyEvent event) {
		return false;
	}

	public void extractWidgetRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTicks) {
	}
}
