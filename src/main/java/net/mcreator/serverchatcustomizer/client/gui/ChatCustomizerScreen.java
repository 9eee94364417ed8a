/*
 * Client screen for editing four chat settings, where each text field mirrors a named string value
 * in the menu's state. Typing in a field fires its responder, which sends the field's name and new
 * text through menu.sendMenuStateUpdate. updateMenuState writes incoming values back into the
 * fields while menuStateUpdateActive is set, so those writes are not sent back out. The save and
 * cancel buttons send a ChatCustomizerButtonMessage with id 0 or 1 and the stored x, y, z, and
 * also run handleButtonAction on the client. The fields exist only after init, so rendering, key
 * handling, resize and updateMenuState all need init to have run first.
 */
package net.mcreator.serverchatcustomizer.client.gui;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.mcreator.serverchatcustomizer.init.ServerChatCustomizerModScreens;
import net.mcreator.serverchatcustomizer.network.ChatCustomizerButtonMessage;
import net.mcreator.serverchatcustomizer.world.inventory.ChatCustomizerMenu;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.lwjgl.glfw.GLFW;

public class ChatCustomizerScreen extends AbstractContainerScreen<ChatCustomizerMenu> implements ServerChatCustomizerModScreens.FabricScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * True only while updateMenuState is writing into the fields; each responder checks it before
	 * sending.
	 */
	private boolean menuStateUpdateActive = false;
	private EditBox chat_name_color;
	private EditBox chat_text_color;
	private EditBox prefix_text;
	private EditBox prefix_color;
	private Button button_save_chat_settings;
	private Button button_cancel;
	private static final Identifier BACKGROUND = Identifier.parse("server_chat_customizer:textures/screens/chat_customizer.png");
	private static final Identifier HELP_HOVER = Identifier.parse("server_chat_customizer:textures/screens/helphover.png");

	/**
	 * Copies the world, position and player from the menu; x, y, z go into every button message.
	 * The superclass gets an image size of 0 by 0, and every widget is placed at offsets on either
	 * side of leftPos and topPos.
	 */
	public ChatCustomizerScreen(ChatCustomizerMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, 0, 0);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// Keeps the responders from sending the incoming state back
		menuStateUpdateActive = true;
		// Only element type 0 carrying a String is applied; an unknown name or any other type
		// leaves the fields untouched, and the flag is still cleared below.
		if (elementType == 0 && elementState instanceof String stringState) {
			if (name.equals("chat_name_color")) {
				chat_name_color.setValue(stringState);
			} else if (name.equals("chat_text_color")) {
				chat_text_color.setValue(stringState);
			} else if (name.equals("prefix_text")) {
				prefix_text.setValue(stringState);
			} else if (name.equals("prefix_color")) {
				prefix_color.setValue(stringState);
			}
		}
		menuStateUpdateActive = false;
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The tooltip zone is a 24 by 24 square with exclusive edges, from leftPos-78 to
		// leftPos-54 and from topPos-62 to topPos-38. The 16 by 16 help icon drawn at leftPos-73,
		// topPos-58 lies inside it.
		if (mouseX > leftPos - 78 && mouseX < leftPos - 54 && mouseY > topPos - 62 && mouseY < topPos - 38)
			guiGraphics.setTooltipForNextFrame(font, Component.translatable("gui.server_chat_customizer.chat_customizer.tooltip_use_legacy_color_codes"), mouseX, mouseY);
		super.extractRenderState(guiGraphics, mouseX, mouseY, partialTicks);
		// The fields were registered with addWidget, not addRenderableWidget, so they are drawn
		// here after super, while the buttons are drawn by super.
		chat_name_color.extractWidgetRenderState(guiGraphics, mouseX, mouseY, partialTicks);
		chat_text_color.extractWidgetRenderState(guiGraphics, mouseX, mouseY, partialTicks);
		prefix_text.extractWidgetRenderState(guiGraphics, mouseX, mouseY, partialTicks);
		prefix_color.extractWidgetRenderState(guiGraphics, mouseX, mouseY, partialTicks);
	}

	@Override
	public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.extractBackground(guiGraphics, mouseX, mouseY, partialTicks);
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, HELP_HOVER, this.leftPos - 73, this.topPos - 58, 0, 0, 16, 16, 16, 16);
	}

	@Override
	public boolean keyPressed(KeyEvent event) {
		int key = event.key();
		// Escape closes the container even while a field has focus, before any field sees the key.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// A focused field gets the key and its result is returned as is, even when it is false, so
		// super.keyPressed runs only when no field has focus.
		if (chat_name_color.isFocused())
			return chat_name_color.keyPressed(event);
		if (chat_text_color.isFocused())
			return chat_text_color.keyPressed(event);
		if (prefix_text.isFocused())
			return prefix_text.keyPressed(event);
		if (prefix_color.isFocused())
			return prefix_color.keyPressed(event);
		return super.keyPressed(event);
	}

	@Override
	public void resize(int width, int height) {
		// super.resize rebuilds the widgets through init, which creates new empty fields. The four
		// values are read first and then written into the new fields. The flag is not set during
		// these writes, so the responders are not suppressed.
		String chat_name_colorValue = chat_name_color.getValue();
		String chat_text_colorValue = chat_text_color.getValue();
		String prefix_textValue = prefix_text.getValue();
		String prefix_colorValue = prefix_color.getValue();
		super.resize(width, height);
		chat_name_color.setValue(chat_name_colorValue);
		chat_text_color.setValue(chat_text_colorValue);
		prefix_text.setValue(prefix_textValue);
		prefix_color.setValue(prefix_colorValue);
	}

	@Override
	protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
		// -46, -49 are offsets from the container origin, not screen coordinates.
		guiGraphics.text(this.font, Component.translatable("gui.server_chat_customizer.chat_customizer.label_chat_customizer_menu"), -46, -49, -16777216, false);
	}

	@Override
	public void init() {
		super.init();
		// Each field is built the same way: a 120 by 20 box, a responder that forwards its text
		// under its own name with element type 0, and a hint showing the field's label. The name
		// strings sent here are the same ones updateMenuState matches on.
		chat_name_color = new EditBox(this.font, this.leftPos - 118, this.topPos - 22, 120, 20, Component.translatable("gui.server_chat_customizer.chat_customizer.chat_name_color"));
		chat_name_color.setMaxLength(8192);
		// Every change sends the field's whole current text, not just the edit.
		chat_name_color.setResponder(content -> {
			if (!menuStateUpdateActive)
				this.menu.sendMenuStateUpdate(entity, 0, "chat_name_color", content, false);
		});
		chat_name_color.setHint(Component.translatable("gui.server_chat_customizer.chat_customizer.chat_name_color"));
		this.addWidget(this.chat_name_color);
		chat_text_color = new EditBox(this.font, this.leftPos + 17, this.topPos - 22, 120, 20, Component.translatable("gui.server_chat_customizer.chat_customizer.chat_text_color"));
		chat_text_color.setMaxLength(8192);
		chat_text_color.setResponder(content -> {
			if (!menuStateUpdateActive)
				this.menu.sendMenuStateUpdate(entity, 0, "chat_text_color", content, false);
		});
		chat_text_color.setHint(Component.translatable("gui.server_chat_customizer.chat_customizer.chat_text_color"));
		this.addWidget(this.chat_text_color);
		prefix_text = new EditBox(this.font, this.leftPos - 118, this.topPos + 14, 120, 20, Component.translatable("gui.server_chat_customizer.chat_customizer.prefix_text"));
		prefix_text.setMaxLength(8192);
		prefix_text.setResponder(content -> {
			if (!menuStateUpdateActive)
				this.menu.sendMenuStateUpdate(entity, 0, "prefix_text", content, false);
		});
		prefix_text.setHint(Component.translatable("gui.server_chat_customizer.chat_customizer.prefix_text"));
		this.addWidget(this.prefix_text);
		prefix_color = new EditBox(this.font, this.leftPos + 17, this.topPos + 14, 120, 20, Component.translatable("gui.server_chat_customizer.chat_customizer.prefix_color"));
		prefix_color.setMaxLength(8192);
		prefix_color.setResponder(content -> {
			if (!menuStateUpdateActive)
				this.menu.sendMenuStateUpdate(entity, 0, "prefix_color", content, false);
		});
		prefix_color.setHint(Component.translatable("gui.server_chat_customizer.chat_customizer.prefix_color"));
		this.addWidget(this.prefix_color);
		button_save_chat_settings = Button.builder(Component.translatable("gui.server_chat_customizer.chat_customizer.button_save_chat_settings"), e -> {
			// Button id 0 is sent to the server with the menu's position, and the same action also
			// runs on the client for this player.
			ClientPlayNetworking.send(new ChatCustomizerButtonMessage(0, x, y, z));
			ChatCustomizerButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos - 55, this.topPos + 41, 115, 20).build();
		this.addRenderableWidget(button_save_chat_settings);
		// Cancel uses id 1, with the same send-then-run-locally pattern as save.
		button_cancel = Button.builder(Component.translatable("gui.server_chat_customizer.chat_customizer.button_cancel"), e -> {
			ClientPlayNetworking.send(new ChatCustomizerButtonMessage(1, x, y, z));
			ChatCustomizerButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos - 28, this.topPos + 68, 55, 20).build();
		this.addRenderableWidget(button_cancel);
	}
}
