// Stand-in for Minecraft's renderer (not rebuilt): records what a screen draws, as text.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphicsExtractor {
	public final List<String> drawn = new ArrayList<>();

	public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
		drawn.add("label: " + text.getString());
	}

	public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		// Throws on a texture missing from resources; the game instead draws a missing-texture
		// placeholder.
		if (GuiGraphicsExtractor.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null)
			throw new IllegalStateException("Missing texture: " + texture);
		drawn.add("texture: " + texture);
	}

	public void setTooltipForNextFrame(Font font, Component text, int mouseX, int mouseY) {
		drawn.add("tooltip: " + text.getString());
	}
}
