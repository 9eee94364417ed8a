/*
 * Client-side container screen that shows sixteen colour checkboxes and a next button over a fixed
 * background texture, keeping the boxes in step with named state held by the menu object. When the
 * user ticks a box, its callback passes the new value to the menu's sendMenuStateUpdate. Values
 * coming from the menu go through updateMenuState, which flips a box only when it differs, with a
 * guard flag set so that flip is not sent back. init rebuilds every widget and then replays the
 * menu's stored state onto the new boxes. The next button sends a message with button id 0 and the
 * container position, and also runs the same handler locally.
 */
package net.mcreator.serverchatcustomizer.client.gui;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.mcreator.serverchatcustomizer.init.ServerChatCustomizerModScreens;
import net.mcreator.serverchatcustomizer.network.ChatCustomizerNameButtonMessage;
import net.mcreator.serverchatcustomizer.world.inventory.ChatCustomizerNameMenu;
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

public class ChatCustomizerNameScreen extends AbstractContainerScreen<ChatCustomizerNameMenu> implements ServerChatCustomizerModScreens.FabricScreenAccessor {
	/**
	 * World, position and player are copied from the container when the screen is built, so the
	 * button callback can read them directly.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Guard flag that is true only while updateMenuState runs. The checkbox callbacks read it to
	 * tell a flip made by code from a click made by the user.
	 */
	private boolean menuStateUpdateActive = false;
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
	 * Texture drawn by extractBackground to fill the image rectangle.
	 */
	private static final Identifier BACKGROUND = Identifier.parse("server_chat_customizer:textures/screens/chat_customizer_name.png");

	public ChatCustomizerNameScreen(ChatCustomizerNameMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, 0, 0);
		// These values come from the container once and never change, because the fields are
		// final.
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;

	}

	/**
	 * Applies one state entry to the matching checkbox. Only element type 1 with a Boolean value
	 * is handled; other types, other value classes and unknown names change nothing. onPress
	 * toggles the box, so it is called only when the current selection differs. For example, if
	 * red_color is unticked and the state is true, false != true, so one press ticks it. If the
	 * box is already ticked, nothing happens. The toggle fires the box's onValueChange, which the
	 * flag set at the top keeps from sending.
	 */
	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		// The pattern binding gives logicState as a boolean, so the comparisons below are plain
		// boolean comparisons against selected().
		if (elementType == 1 && elementState instanceof Boolean logicState) {
			if (name.equals("red_color")) {
				if (red_color.selected() != logicState) {
					red_color.onPress(null);
				}
			} else if (name.equals("gold_color")) {
				if (gold_color.selected() != logicState) {
					gold_color.onPress(null);
				}
			} else if (name.equals("dark_red_color")) {
				if (dark_red_color.selected() != logicState) {
					dark_red_color.onPress(null);
				}
			} else if (name.equals("yellow_color")) {
				if (yellow_color.selected() != logicState) {
					yellow_color.onPress(null);
				}
			} else if (name.equals("dark_green_color")) {
				if (dark_green_color.selected() != logicState) {
					dark_green_color.onPress(null);
				}
			} else if (name.equals("green_color")) {
				if (green_color.selected() != logicState) {
					green_color.onPress(null);
				}
			} else if (name.equals("aqua_color")) {
				if (aqua_color.selected() != logicState) {
					aqua_color.onPress(null);
				}
			} else if (name.equals("dark_aqua_color")) {
				if (dark_aqua_color.selected() != logicState) {
					dark_aqua_color.onPress(null);
				}
			} else if (name.equals("dark_blue_color")) {
				if (dark_blue_color.selected() != logicState) {
					dark_blue_color.onPress(null);
				}
			} else if (name.equals("blue_color")) {
				if (blue_color.selected() != logicState) {
					blue_color.onPress(null);
				}
			} else if (name.equals("light_purple_color")) {
				if (light_purple_color.selected() != logicState) {
					light_purple_color.onPress(null);
				}
			} else if (name.equals("dark_purple_color")) {
				if (dark_purple_color.selected() != logicState) {
					dark_purple_color.onPress(null);
				}
			} else if (name.equals("white_color")) {
				if (white_color.selected() != logicState) {
					white_color.onPress(null);
				}
			} else if (name.equals("gray_color")) {
				if (gray_color.selected() != logicState) {
					gray_color.onPress(null);
				}
			} else if (name.equals("dark_gray_color")) {
				if (dark_gray_color.selected() != logicState) {
					dark_gray_color.onPress(null);
				}
			} else if (name.equals("black_color")) {
				if (black_color.selected() != logicState) {
					black_color.onPress(null);
				}
			}
		}
		// Clearing the flag here lets later user clicks reach the menu again; if it stayed true,
		// every checkbox callback would skip its send.
		menuStateUpdateActive = false;
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.extractRenderState(guiGraphics, mouseX, mouseY, partialTicks);
	}

	@Override
	public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.extractBackground(guiGraphics, mouseX, mouseY, partialTicks);
		// With u and v at 0 and the drawn size equal to the texture size given, the whole texture
		// maps once onto the image rectangle at leftPos and topPos, with no tiling or cropping.
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, this.leftPos, this.topPos, 0.0F, 0.0F, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
	}

	@Override
	public boolean keyPressed(KeyEvent event) {
		int key = event.key();
		// The escape key closes the container through the player so the
		// server-side menu is closed too, instead of only dismissing the screen.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// Every key other than escape gets the default container-screen handling.
		return super.keyPressed(event);
	}

	protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
		// The label is drawn in white with no shadow (the -1 colour sets every ARGB bit, and the
		// last argument is false). Its offsets put it above and to the left of the screen origin,
		// next to the widgets that use negative offsets.
		guiGraphics.text(this.font, Component.translatable("gui.server_chat_customizer.chat_customizer_name.label_chat_customizer_menu"), -127, -58, -1, false);
	}

	@Override
	public void init() {
		// super.init computes leftPos and topPos, so it must run before any widget bounds are
		// taken from them. Widgets are rebuilt on every init, so the fields point at new
		// checkboxes after a resize; the last line ticks them again as the menu state holds.
		super.init();
		// The callback sends the message to the server and also calls the same handler on the
		// client's own player. Both get button id 0 and the container position stored by the
		// constructor.
		button_next = Button.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_name.button_next"), e -> {
			ClientPlayNetworking.send(new ChatCustomizerNameButtonMessage(0, x, y, z));
			ChatCustomizerNameButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos - 19, this.topPos + 77, 45, 20).build();
		addRenderableWidget(button_next);
		// The sixteen boxes form a 4-by-4 grid. The columns sit at leftPos offsets -154, -55, 35
		// and 116, and the rows at topPos offsets -31, -4, 23 and 50, so rows are 27 pixels apart.
		// For example, red_color takes the third column of the third row.
		red_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_name.red_color"), font).pos(this.leftPos + 35, this.topPos + 23).onValueChange((checkbox, value) -> {
			// The callback also fires when updateMenuState presses the box. The guard drops those
			// calls, so only a click by the user sends the new value to the menu.
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 1, "red_color", value, false);
		}).build();
		addRenderableWidget(red_color);
		gold_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_name.gold_color"), font).pos(this.leftPos + 116, this.topPos + 50).onValueChange((checkbox, value) -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 1, "gold_color", value, false);
		}).build();
		addRenderableWidget(gold_color);
		dark_red_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_name.dark_red_color"), font).pos(this.leftPos + 35, this.topPos + 50).onValueChange((checkbox, value) -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 1, "dark_red_color", value, false);
		}).build();
		addRenderableWidget(dark_red_color);
		yellow_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_name.yellow_color"), font).pos(this.leftPos + 116, this.topPos + 23).onValueChange((checkbox, value) -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 1, "yellow_color", value, false);
		}).build();
		addRenderableWidget(yellow_color);
		// dark_green_color shares the -4 row with light_purple, dark_purple and green, so the same
		// row offset is used for all four.
		dark_green_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_name.dark_green_color"), font).pos(this.leftPos + 35, this.topPos + -4).onValueChange((checkbox, value) -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 1, "dark_green_color", value, false);
		}).build();
		addRenderableWidget(dark_green_color);
		green_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_name.green_color"), font).pos(this.leftPos + 116, this.topPos + -4).onValueChange((checkbox, value) -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 1, "green_color", value, false);
		}).build();
		addRenderableWidget(green_color);
		// aqua_color starts the bottom row at the leftmost column; the negative x offset places it
		// left of leftPos, as for the whole first two columns.
		aqua_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_name.aqua_color"), font).pos(this.leftPos + -154, this.topPos + 50).onValueChange((checkbox, value) -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 1, "aqua_color", value, false);
		}).build();
		addRenderableWidget(aqua_color);
		dark_aqua_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_name.dark_aqua_color"), font).pos(this.leftPos + -55, this.topPos + 50).onValueChange((checkbox, value) -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 1, "dark_aqua_color", value, false);
		}).build();
		addRenderableWidget(dark_aqua_color);
		dark_blue_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_name.dark_blue_color"), font).pos(this.leftPos + -154, this.topPos + 23).onValueChange((checkbox, value) -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 1, "dark_blue_color", value, false);
		}).build();
		addRenderableWidget(dark_blue_color);
		blue_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_name.blue_color"), font).pos(this.leftPos + -55, this.topPos + 23).onValueChange((checkbox, value) -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 1, "blue_color", value, false);
		}).build();
		addRenderableWidget(blue_color);
		light_purple_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_name.light_purple_color"), font).pos(this.leftPos + -154, this.topPos + -4).onValueChange((checkbox, value) -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 1, "light_purple_color", value, false);
		}).build();
		addRenderableWidget(light_purple_color);
		dark_purple_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_name.dark_purple_color"), font).pos(this.leftPos + -55, this.topPos + -4).onValueChange((checkbox, value) -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 1, "dark_purple_color", value, false);
		}).build();
		addRenderableWidget(dark_purple_color);
		// white_color opens the top row at -31, the highest offset in the grid.
		white_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_name.white_color"), font).pos(this.leftPos + -154, this.topPos + -31).onValueChange((checkbox, value) -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 1, "white_color", value, false);
		}).build();
		addRenderableWidget(white_color);
		gray_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_name.gray_color"), font).pos(this.leftPos + -55, this.topPos + -31).onValueChange((checkbox, value) -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 1, "gray_color", value, false);
		}).build();
		addRenderableWidget(gray_color);
		dark_gray_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_name.dark_gray_color"), font).pos(this.leftPos + 35, this.topPos + -31).onValueChange((checkbox, value) -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 1, "dark_gray_color", value, false);
		}).build();
		addRenderableWidget(dark_gray_color);
		// black_color ends the top row in the rightmost column, at the same x offset as green,
		// yellow and gold.
		black_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_name.black_color"), font).pos(this.leftPos + 116, this.topPos + -31).onValueChange((checkbox, value) -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 1, "black_color", value, false);
		}).build();
		addRenderableWidget(black_color);
		// This runs after every box exists, because updateMenuState dereferences the fields. Each
		// stored entry is applied as type 1, so new boxes built on a resize or reopen show the
		// menu's state. Entries whose value is not a Boolean, or whose name matches no box, are
		// skipped.
		menu.getMenuState().forEach((name, state) -> updateMenuState(1, name, state));
	}
}
