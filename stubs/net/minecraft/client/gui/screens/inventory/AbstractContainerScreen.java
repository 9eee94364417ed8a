// Stand-in for Minecraft's GUI (not rebuilt): a screen for a menu, centred in the window.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected final T menu;
	protected int imageWidth, imageHeight, leftPos, topPos;

	protected AbstractContainerScreen(T menu, Inventory inventory, Component title, int imageWidth, int imageHeight) {
		super(title);
		this.menu = menu;
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
	}

	@Override
	protected void init() {
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Background and labels only here; Minecraft's container screen also draws slots, items
		// and tooltips.
		super.extractRenderState(guiGraphics, mouseX, mouseY, partialTicks);
		extractLabels(guiGraphics, mouseX, mouseY);
	}

	protected abstract void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY);
}
