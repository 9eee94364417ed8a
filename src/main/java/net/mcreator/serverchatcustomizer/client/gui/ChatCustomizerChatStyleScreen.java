/*
 * Chat-style selection screen: it draws a background texture, a label, four style checkboxes and a
 * next button. Each checkbox change is passed to the menu through sendMenuStateUpdate.
 * updateMenuState applies incoming values to the checkboxes and raises menuStateUpdateActive while
 * it does so, which stops those changes from being sent back. init builds every widget first and
 * then replays the menu's stored state onto them, so the checkboxes open showing earlier
 * selections.
 */
package net.mcreator.serverchatcustomizer.client.gui;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.mcreator.serverchatcustomizer.init.ServerChatCustomizerModScreens;
import net.mcreator.serverchatcustomizer.network.ChatCustomizerChatStyleButtonMessage;
import net.mcreator.serverchatcustomizer.world.inventory.ChatCustomizerChatStyleMenu;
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

public class ChatCustomizerChatStyleScreen extends AbstractContainerScreen<ChatCustomizerChatStyleMenu> implements ServerChatCustomizerModScreens.FabricScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * True only while updateMenuState is applying outside state; the checkbox callbacks read it to
	 * tell user clicks from sync-driven toggles.
	 */
	private boolean menuStateUpdateActive = false;
	private Checkbox style_default;
	private Checkbox style_2;
	private Checkbox style_3;
	private Checkbox style_4;
	private Button button_next;
	private static final Identifier BACKGROUND = Identifier.parse("server_chat_customizer:textures/screens/chat_customizer_chat_style.png");

	public ChatCustomizerChatStyleScreen(ChatCustomizerChatStyleMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, 0, 0);
		// Position and player come from the menu; the next button sends the position as its
		// message payload and passes the player to the local handler.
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
			if (name.equals("style_default")) {
				if (this.style_default.selected() != logicState)
					this.style_default.onPress(null);
			} else if (name.equals("style_2")) {
				if (this.style_2.selected() != logicState)
					this.style_2.onPress(null);
			} else if (name.equals("style_3")) {
				if (this.style_3.selected() != logicState)
					this.style_3.onPress(null);
			} else if (name.equals("style_4")) {
				if (this.style_4.selected() != logicState)
					this.style_4.onPress(null);
			}
		}
		// Cleared after the branch so later user clicks are sent to the menu again.
		menuStateUpdateActive = false;
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.extractRenderState(guiGraphics, mouseX, mouseY, partialTicks);
	}

	@Override
	public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.extractBackground(guiGraphics, mouseX, mouseY, partialTicks);
		// Draws the whole texture at the panel origin, scaled to imageWidth by imageHeight,
		// because the texture size is given as equal to the drawn region.
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, this.leftPos, this.topPos, 0.0F, 0.0F, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
	}

	@Override
	public boolean keyPressed(KeyEvent event) {
		int key = event.key();
		// Escape closes through the player, which closes the container menu
		// itself, not just this screen.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(event);
	}

	protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
		// Drawn at a fixed offset of -127, -58 with colour -1, which as ARGB is opaque white, and
		// no shadow.
		guiGraphics.text(this.font, Component.translatable("gui.server_chat_customizer.chat_customizer_chat_style.label_chat_customizer_menu"), -127, -58, -1, false);
	}

	@Override
	public void init() {
		super.init();
		button_next = Button.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_chat_style.button_next"), button -> {
			// Button id 0 is sent to the server and also handled at once on the client through the
			// same handler, with the same coordinates.
			ClientPlayNetworking.send(new ChatCustomizerChatStyleButtonMessage(0, x, y, z));
			ChatCustomizerChatStyleButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos - 19, this.topPos + 77, 45, 20).build();
		this.addRenderableWidget(button_next);
		// The four checkboxes share x = leftPos - 64 and are stacked 27 pixels apart (41, 14, -13,
		// -40 from topPos).
		style_default = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_chat_style.style_default"), this.font).pos(this.leftPos - 64, this.topPos + 41)
				.onValueChange((checkbox, value) -> {
					// Skipped while updateMenuState is running, so applying a synced value never
					// produces a new update.
					if (!menuStateUpdateActive)
						menu.sendMenuStateUpdate(entity, 1, "style_default", value, false);
				}).build();
		this.addRenderableWidget(style_default);
		style_2 = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_chat_style.style_2"), this.font).pos(this.leftPos - 64, this.topPos + 14)
				.onValueChange((checkbox, value) -> {
					if (!menuStateUpdateActive)
						menu.sendMenuStateUpdate(entity, 1, "style_2", value, false);
				}).build();
		this.addRenderableWidget(style_2);
		style_3 = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_chat_style.style_3"), this.font).pos(this.leftPos - 64, this.topPos - 13)
				.onValueChange((checkbox, value) -> {
					if (!menuStateUpdateActive)
						menu.sendMenuStateUpdate(entity, 1, "style_3", value, false);
				}).build();
		this.addRenderableWidget(style_3);
		style_4 = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_chat_style.style_4"), this.font).pos(this.leftPos - 64, this.topPos - 40)
				.onValueChange((checkbox, value) -> {
					if (!menuStateUpdateActive)
						menu.sendMenuStateUpdate(entity, 1, "style_4", value, false);
				}).build();
		this.addRenderableWidget(style_4);
		// Must run after all four checkboxes exist, because updateMenuState dereferences those
		// fields.
		menu.getMenuState().forEach((name, state) -> updateMenuState(1, name, state));
	}
}
