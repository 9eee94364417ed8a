/*
 * Client screen for the colour menu: sixteen checkboxes in a four-by-four grid and a Next button,
 * drawn over a fixed background texture. When the player toggles a checkbox, the change is sent to
 * the menu through sendMenuStateUpdate under that checkbox's key. In the other direction,
 * updateMenuState sets a checkbox from a stored boolean, and the menuStateUpdateActive flag stops
 * that change from being sent back. After building the widgets, init replays the menu's stored
 * state, so the checkboxes show the saved choices after every rebuild. Next sends a button message
 * to the server and also runs the same action locally, and Escape closes the container.
 */
package net.mcreator.serverchatcustomizer.client.gui;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.mcreator.serverchatcustomizer.init.ServerChatCustomizerModScreens;
import net.mcreator.serverchatcustomizer.network.ChatCustomizerMessageButtonMessage;
import net.mcreator.serverchatcustomizer.world.inventory.ChatCustomizerMessageMenu;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.lwjgl.glfw.GLFW;

public class ChatCustomizerMessageScreen extends AbstractContainerScreen<ChatCustomizerMessageMenu>
		implements
			ServerChatCustomizerModScreens.FabricScreenAccessor {
	private final Level world;
	/**
	 * Position and player are copied from the menu at construction. The Next button sends x, y and
	 * z unchanged and passes entity to the local button action.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * True only while updateMenuState is changing checkboxes. The checkbox callbacks read it, so a
	 * change made to match the menu state is not sent back as if the player had clicked.
	 */
	private boolean menuStateUpdateActive = false;
	/**
	 * Each checkbox is built in init. Its field name is also the state key it sends, and
	 * updateMenuState matches on that same string.
	 */
	private Checkbox red_color;
	private Checkbox gold_color;
	private Checkbox dark_red_color;
	private Checkbox yellow_color;
	private Checkbox dark_green_color;
	private Checkbox green_color;
	private Checkbox aqua_color;
	private Checkbox dark_aqua_color;
	private Checkbox dark_blue_color;
	private Checkbox blue_color;
	private Checkbox light_purple_color;
	private Checkbox dark_purple_color;
	private Checkbox white_color;
	private Checkbox gray_color;
	private Checkbox dark_gray_color;
	private Checkbox black_color;
	private Button button_next;
	/**
	 * Drawn at leftPos, topPos every frame by extractBackground.
	 */
	private static final Identifier BACKGROUND = Identifier
			.parse("server_chat_customizer:textures/screens/chat_customizer_message.png");

	public ChatCustomizerMessageScreen(ChatCustomizerMessageMenu container, Inventory inventory, Component text) {
		// The two zeros are the image size, so leftPos and topPos fall at the screen centre, and
		// every widget and label offset below is measured from there. On a screen 320 wide,
		// leftPos is 160, so a checkbox at offset -154 lands at x 6.
		super(container, inventory, text, 0, 0);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		if (elementType == 1 && elementState instanceof Boolean logicState) {
			if (name.equals("red_color")) {
				// onPress toggles the checkbox and fires its onValueChange callback, so it is
				// called only when the current selection differs. Calling it when the two already
				// match would flip the box to the wrong value.
				if (red_color.selected() != logicState)
					red_color.onPress(null);
			} else if (name.equals("gold_color")) {
				if (gold_color.selected() != logicState)
					gold_color.onPress(null);
			} else if (name.equals("dark_red_color")) {
				if (dark_red_color.selected() != logicState)
					dark_red_color.onPress(null);
			} else if (name.equals("yellow_color")) {
				if (yellow_color.selected() != logicState)
					yellow_color.onPress(null);
			} else if (name.equals("dark_green_color")) {
				if (dark_green_color.selected() != logicState)
					dark_green_color.onPress(null);
			} else if (name.equals("green_color")) {
				if (green_color.selected() != logicState)
					green_color.onPress(null);
			} else if (name.equals("aqua_color")) {
				if (aqua_color.selected() != logicState)
					aqua_color.onPress(null);
			} else if (name.equals("dark_aqua_color")) {
				if (dark_aqua_color.selected() != logicState)
					dark_aqua_color.onPress(null);
			} else if (name.equals("dark_blue_color")) {
				if (dark_blue_color.selected() != logicState)
					dark_blue_color.onPress(null);
			} else if (name.equals("blue_color")) {
				if (blue_color.selected() != logicState)
					blue_color.onPress(null);
			} else if (name.equals("light_purple_color")) {
				if (light_purple_color.selected() != logicState)
					light_purple_color.onPress(null);
			} else if (name.equals("dark_purple_color")) {
				if (dark_purple_color.selected() != logicState)
					dark_purple_color.onPress(null);
			} else if (name.equals("white_color")) {
				if (white_color.selected() != logicState)
					white_color.onPress(null);
			} else if (name.equals("gray_color")) {
				if (gray_color.selected() != logicState)
					gray_color.onPress(null);
			} else if (name.equals("dark_gray_color")) {
				if (dark_gray_color.selected() != logicState)
					dark_gray_color.onPress(null);
			} else if (name.equals("black_color")) {
				if (black_color.selected() != logicState)
					black_color.onPress(null);
			}
		}
		// Cleared so that later clicks by the player are sent to the menu again.
		menuStateUpdateActive = false;
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.extractRenderState(guiGraphics, mouseX, mouseY, partialTicks);
	}

	@Override
	public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.extractBackground(guiGraphics, mouseX, mouseY, partialTicks);
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, leftPos, topPos, 0, 0, imageWidth, imageHeight, imageWidth,
				imageHeight);
	}

	@Override
	public boolean keyPressed(KeyEvent event) {
		int key = event.key();
		// Escape closes the container through the player and returns true, so the default key
		// handling does not also act on it. All other keys go to the superclass.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(event);
	}

	@Override
	protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
		// The label position is an offset from leftPos/topPos, which with a zero image size is the
		// screen centre. The -1 colour sets every ARGB bit, giving opaque white, and false turns
		// off the text shadow.
		guiGraphics.text(this.font,
				Component.translatable("gui.server_chat_customizer.chat_customizer_message.label_chat_customizer_menu"),
				-127, -58, -1, false);
	}

	@Override
	public void init() {
		// super.init must run first, because it computes leftPos and topPos, which every widget
		// below is placed against.
		super.init();
		button_next = Button
				.builder(
						Component.translatable("gui.server_chat_customizer.chat_customizer_message.button_next"),
						e -> {
							// The packet carries button id 0 and the stored position so the server
							// runs the action. The next line runs the same handler on the client
							// straight away, with the local player.
							ClientPlayNetworking.send(new ChatCustomizerMessageButtonMessage(0, x, y, z));
							ChatCustomizerMessageButtonMessage.handleButtonAction(entity, 0, x, y, z);
						})
				.bounds(this.leftPos + -19, this.topPos + 77, 45, 20).build();
		this.addRenderableWidget(button_next);
		// The sixteen checkboxes form a four-by-four grid. Columns sit at x offsets -154, -55, 35
		// and 116, and rows at y offsets -31, -4, 23 and 50, 27 pixels apart.
		red_color = Checkbox
				.builder(
						Component.translatable("gui.server_chat_customizer.chat_customizer_message.red_color"),
						this.font)
				.pos(this.leftPos + 35, this.topPos + 23).onValueChange((checkbox, value) -> {
					// Skipped while updateMenuState is syncing; otherwise a restored value would
					// be reported back to the menu as a new change. The key string here must match
					// the one checked in updateMenuState.
					if (!menuStateUpdateActive)
						menu.sendMenuStateUpdate(entity, 1, "red_color", value, false);
				}).build();
		this.addRenderableWidget(red_color);
		gold_color = Checkbox
				.builder(
						Component.translatable("gui.server_chat_customizer.chat_customizer_message.gold_color"),
						this.font)
				.pos(this.leftPos + 116, this.topPos + 50).onValueChange((checkbox, value) -> {
					if (!menuStateUpdateActive)
						menu.sendMenuStateUpdate(entity, 1, "gold_color", value, false);
				}).build();
		this.addRenderableWidget(gold_color);
		dark_red_color = Checkbox
				.builder(
						Component.translatable(
								"gui.server_chat_customizer.chat_customizer_message.dark_red_color"),
						this.font)
				.pos(this.leftPos + 35, this.topPos + 50).onValueChange((checkbox, value) -> {
					if (!menuStateUpdateActive)
						menu.sendMenuStateUpdate(entity, 1, "dark_red_color", value,
								false);
				}).build();
		this.addRenderableWidget(dark_red_color);
		yellow_color = Checkbox
				.builder(
						Component.translatable(
								"gui.server_chat_customizer.chat_customizer_message.yellow_color"),
						this.font)
				.pos(this.leftPos + 116, this.topPos + 23).onValueChange((checkbox, value) -> {
					if (!menuStateUpdateActive)
						menu.sendMenuStateUpdate(entity, 1, "yellow_color", value,
								false);
				}).build();
		this.addRenderableWidget(yellow_color);
		dark_green_color = Checkbox
				.builder(
						Component.translatable(
								"gui.server_chat_customizer.chat_customizer_message.dark_green_color"),
						this.font)
				.pos(this.leftPos + 35, this.topPos + -4).onValueChange((checkbox, value) -> {
					if (!menuStateUpdateActive)
						menu.sendMenuStateUpdate(entity, 1, "dark_green_color", value,
								false);
				}).build();
		this.addRenderableWidget(dark_green_color);
		green_color = Checkbox
				.builder(
						Component.translatable(
								"gui.server_chat_customizer.chat_customizer_message.green_color"),
						this.font)
				.pos(this.leftPos + 116, this.topPos + -4).onValueChange((checkbox, value) -> {
					if (!menuStateUpdateActive)
						menu.sendMenuStateUpdate(entity, 1, "green_color", value, false);
				}).build();
		this.addRenderableWidget(green_color);
		aqua_color = Checkbox
				.builder(
						Component.translatable(
								"gui.server_chat_customizer.chat_customizer_message.aqua_color"),
						this.font)
				.pos(this.leftPos + -154, this.topPos + 50).onValueChange((checkbox, value) -> {
					if (!menuStateUpdateActive)
						menu.sendMenuStateUpdate(entity, 1, "aqua_color", value, false);
				}).build();
		this.addRenderableWidget(aqua_color);
		dark_aqua_color = Checkbox
				.builder(
						Component.translatable(
								"gui.server_chat_customizer.chat_customizer_message.dark_aqua_color"),
						this.font)
				.pos(this.leftPos + -55, this.topPos + 50).onValueChange((checkbox, value) -> {
					if (!menuStateUpdateActive)
						menu.sendMenuStateUpdate(entity, 1, "dark_aqua_color", value,
								false);
				}).build();
		this.addRenderableWidget(dark_aqua_color);
		dark_blue_color = Checkbox
				.builder(
						Component.translatable(
								"gui.server_chat_customizer.chat_customizer_message.dark_blue_color"),
						this.font)
				.pos(this.leftPos + -154, this.topPos + 23).onValueChange((checkbox, value) -> {
					if (!menuStateUpdateActive)
						menu.sendMenuStateUpdate(entity, 1, "dark_blue_color", value,
								false);
				}).build();
		this.addRenderableWidget(dark_blue_color);
		blue_color = Checkbox
				.builder(
						Component.translatable(
								"gui.server_chat_customizer.chat_customizer_message.blue_color"),
						this.font)
				.pos(this.leftPos + -55, this.topPos + 23).onValueChange((checkbox, value) -> {
					if (!menuStateUpdateActive)
						menu.sendMenuStateUpdate(entity, 1, "blue_color", value, false);
				}).build();
		this.addRenderableWidget(blue_color);
		light_purple_color = Checkbox
				.builder(
						Component.translatable(
								"gui.server_chat_customizer.chat_customizer_message.light_purple_color"),
						this.font)
				.pos(this.leftPos + -154, this.topPos + -4).onValueChange((checkbox, value) -> {
					if (!menuStateUpdateActive)
						menu.sendMenuStateUpdate(entity, 1, "light_purple_color", value,
								false);
				}).build();
		this.addRenderableWidget(light_purple_color);
		dark_purple_color = Checkbox
				.builder(
						Component.translatable(
								"gui.server_chat_customizer.chat_customizer_message.dark_purple_color"),
						this.font)
				.pos(this.leftPos + -55, this.topPos + -4).onValueChange((checkbox, value) -> {
					if (!menuStateUpdateActive)
						menu.sendMenuStateUpdate(entity, 1, "dark_purple_color", value,
								false);
				}).build();
		this.addRenderableWidget(dark_purple_color);
		white_color = Checkbox
				.builder(
						Component.translatable(
								"gui.server_chat_customizer.chat_customizer_message.white_color"),
						this.font)
				.pos(this.leftPos + -154, this.topPos + -31).onValueChange((checkbox, value) -> {
					if (!menuStateUpdateActive)
						menu.sendMenuStateUpdate(entity, 1, "white_color", value, false);
				}).build();
		this.addRenderableWidget(white_color);
		gray_color = Checkbox
				.builder(
						Component.translatable(
								"gui.server_chat_customizer.chat_customizer_message.gray_color"),
						this.font)
				.pos(this.leftPos + -55, this.topPos + -31).onValueChange((checkbox, value) -> {
					if (!menuStateUpdateActive)
						menu.sendMenuStateUpdate(entity, 1, "gray_color", value, false);
				}).build();
		this.addRenderableWidget(gray_color);
		dark_gray_color = Checkbox
				.builder(
						Component.translatable(
								"gui.server_chat_customizer.chat_customizer_message.dark_gray_color"),
						this.font)
				.pos(this.leftPos + 35, this.topPos + -31).onValueChange((checkbox, value) -> {
					if (!menuStateUpdateActive)
						menu.sendMenuStateUpdate(entity, 1, "dark_gray_color", value,
								false);
				}).build();
		this.addRenderableWidget(dark_gray_color);
		black_color = Checkbox
				.builder(
						Component.translatable(
								"gui.server_chat_customizer.chat_customizer_message.black_color"),
						this.font)
				.pos(this.leftPos + 116, this.topPos + -31).onValueChange((checkbox, value) -> {
					if (!menuStateUpdateActive)
						menu.sendMenuStateUpdate(entity, 1, "black_color", value, false);
				}).build();
		// Widgets are rebuilt on every init, for example after a resize, so each checkbox starts
		// unselected. Its state comes back through updateMenuState, from the menu state below.
		this.addRenderableWidget(black_color);
		// Every stored entry is replayed as element type 1. Entries whose value is not Boolean, or
		// whose name matches no checkbox, are ignored by updateMenuState. This must run after all
		// sixteen checkboxes exist.
		menu.getMenuState().forEach((name, state) -> updateMenuState(1, name, state));
	}
}
