/*
 * Builds the client screen for choosing a chat prefix: one text box, sixteen colour checkboxes in
 * a four-by-four grid, and a next button. User edits go to the menu through sendMenuStateUpdate,
 * with type 0 for the text and type 1 for a checkbox. Updates coming back in through
 * updateMenuState set the widgets while a flag stops them from being sent again. init creates
 * every widget and then replays the menu's stored state onto them. The next button sends a message
 * to the server and also runs the same handler on the client.
 */
package net.mcreator.serverchatcustomizer.client.gui;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.mcreator.serverchatcustomizer.init.ServerChatCustomizerModScreens;
import net.mcreator.serverchatcustomizer.network.ChatCustomizerPrefixButtonMessage;
import net.mcreator.serverchatcustomizer.world.inventory.ChatCustomizerPrefixMenu;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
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

/**
 * updateMenuState is the override required by FabricScreenAccessor, and is how outside code pushes
 * a widget value into this screen.
 */
public class ChatCustomizerPrefixScreen extends AbstractContainerScreen<ChatCustomizerPrefixMenu> implements ServerChatCustomizerModScreens.FabricScreenAccessor {

    private final Level world;
    /**
     * Block coordinates copied from the menu; they are forwarded unchanged in every
     * ChatCustomizerPrefixButtonMessage the next button sends.
     */
    private final int x, y, z;

    private final Player entity;

    /**
     * True only while updateMenuState runs. Every widget callback checks it, so values pushed in
     * from the menu are not sent back as if the user had made them.
     */
    private boolean menuStateUpdateActive = false;

    /**
     * Registered with addWidget rather than addRenderableWidget, so extractRenderState draws it
     * itself.
     */
    private EditBox prefix_text;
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
     * Drawn by extractBackground, with the whole image stretched over imageWidth by imageHeight.
     */
    private static final Identifier BACKGROUND = Identifier.parse("server_chat_customizer:textures/screens/chat_customizer_prefix.png");

    /**
     * Copies the world, position and player from the menu so the widget callbacks and button
     * message can use them without going back through the menu.
     */
    public ChatCustomizerPrefixScreen(ChatCustomizerPrefixMenu container, Inventory inventory, Component text) {
        super(container, inventory, text, 0, 0);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
    }

    /**
     * Text entries need type 0 and a String, and checkbox entries need type 1 and a Boolean. A
     * name that matches no widget, or a value of the wrong type, is ignored silently.
     */
    @Override
    public void updateMenuState(int elementType, String name, Object elementState) {
        menuStateUpdateActive = true;
        // The only text widget is prefix_text. setValue triggers its responder, which the flag
        // keeps from calling sendMenuStateUpdate.
        if (elementType == 0 && elementState instanceof String stringState) {
            if (name.equals("prefix_text")) {
                prefix_text.setValue(stringState);
            }
        }
        // Checkbox exposes selected() but no setter here, so each branch toggles through onPress.
        // The toggle only happens when the current state differs, so a repeated update with the
        // same value leaves the box unchanged.
        if (elementType == 1 && elementState instanceof Boolean logicState) {
            if (name.equals("red_color")) {
                // onPress flips the box and fires its onValueChange callback. That callback is
                // muted by the flag; the null argument means no input event stands behind the
                // press.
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
        // Cleared so that later user clicks and typing are reported to the menu again.
        menuStateUpdateActive = false;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // The superclass draws the renderable widgets first. prefix_text is drawn after them, so
        // it lands on top of anything overlapping it.
        super.extractRenderState(guiGraphics, mouseX, mouseY, partialTicks);
        prefix_text.extractWidgetRenderState(guiGraphics, mouseX, mouseY, partialTicks);
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTicks) {
        super.extractBackground(guiGraphics, mouseX, mouseY, partialTicks);
        // UV starts at 0,0, and the texture size is passed as the draw size, so the full image
        // fills the panel at leftPos, topPos.
        guiGraphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        int key = event.key();
        // Escape closes the container through the player, so the menu is closed properly rather
        // than the screen only being dismissed.
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            this.minecraft.player.closeContainer();
            return true;
        }
        // While the text box has focus it gets every key and its result is returned directly.
        // Letters such as the inventory key therefore do not reach the superclass as screen
        // shortcuts, even when the box does not use them.
        if (prefix_text.isFocused())
            return prefix_text.keyPressed(event);
        return super.keyPressed(event);
    }

    @Override
    public void resize(int width, int height) {
        // super.resize runs init again, which replaces prefix_text with a new empty box, so the
        // typed text is saved first. The checkboxes get their state back from the menu replay at
        // the end of init.
        String prefix_textValue = prefix_text.getValue();
        super.resize(width, height);
        // The responder is active again at this point, so restoring the text also sends it to the
        // menu once more.
        prefix_text.setValue(prefix_textValue);
    }

    @Override
    protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        // Label coordinates are relative to the panel origin. This one sits 109 left of and 58
        // above leftPos, topPos. Colour -1 is 0xFFFFFFFF, opaque white, and false turns off the
        // shadow.
        guiGraphics.text(this.font, Component.translatable("gui.server_chat_customizer.chat_customizer_prefix.label_chat_customizer_menu"), -109, -58, -1, false);
    }

    @Override
    public void init() {
        super.init();
        // All widget positions are offsets from leftPos and topPos, so the layout moves with the
        // panel. The box is 120 by 20 and sits below the checkbox grid, at topPos + 77.
        prefix_text = new EditBox(this.font, this.leftPos - 55, this.topPos + 77, 120, 20, Component.translatable("gui.server_chat_customizer.chat_customizer_prefix.prefix_text"));
        // Raises the EditBox length limit so long prefixes are not cut off while typing.
        prefix_text.setMaxLength(8192);
        // Runs on every change to the content, so each keystroke sends the full current text under
        // the name prefix_text.
        prefix_text.setResponder(content -> {
            if (!menuStateUpdateActive)
                menu.sendMenuStateUpdate(entity, 0, "prefix_text", content, false);
        });
        prefix_text.setHint(Component.translatable("gui.server_chat_customizer.chat_customizer_prefix.prefix_text"));
        this.addWidget(this.prefix_text);
        // Action id 0 identifies this button in ChatCustomizerPrefixButtonMessage.
        button_next = Button.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_prefix.button_next"), e -> {
            ClientPlayNetworking.send(new ChatCustomizerPrefixButtonMessage(0, x, y, z));
            // The handler also runs on the client with the same arguments, so any client-side
            // effect happens without waiting for the server.
            ChatCustomizerPrefixButtonMessage.handleButtonAction(entity, 0, x, y, z);
        }).bounds(this.leftPos + 161, this.topPos + 95, 45, 20).build();
        addRenderableWidget(button_next);
        // The sixteen checkboxes form a grid with columns at leftPos -154, -55, +35 and +116, and
        // rows at topPos -31, -4, +23 and +50. For example, red is third column, third row:
        // (leftPos + 35, topPos + 23).
        red_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_prefix.red_color"), ChatCustomizerPrefixScreen.this.font).pos(this.leftPos + 35, this.topPos + 23).onValueChange((checkbox, value) -> {
            if (!menuStateUpdateActive)
                menu.sendMenuStateUpdate(entity, 1, "red_color", value, false);
        }).build();
        addRenderableWidget(red_color);
        gold_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_prefix.gold_color"), ChatCustomizerPrefixScreen.this.font).pos(this.leftPos + 116, this.topPos + 50).onValueChange((checkbox, value) -> {
            if (!menuStateUpdateActive)
                menu.sendMenuStateUpdate(entity, 1, "gold_color", value, false);
        }).build();
        addRenderableWidget(gold_color);
        dark_red_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_prefix.dark_red_color"), ChatCustomizerPrefixScreen.this.font).pos(this.leftPos + 35, this.topPos + 50).onValueChange((checkbox, value) -> {
            if (!menuStateUpdateActive)
                menu.sendMenuStateUpdate(entity, 1, "dark_red_color", value, false);
        }).build();
        addRenderableWidget(dark_red_color);
        yellow_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_prefix.yellow_color"), ChatCustomizerPrefixScreen.this.font).pos(this.leftPos + 116, this.topPos + 23).onValueChange((checkbox, value) -> {
            if (!menuStateUpdateActive)
                menu.sendMenuStateUpdate(entity, 1, "yellow_color", value, false);
        }).build();
        addRenderableWidget(yellow_color);
        // Each callback sends type 1 with its own name, which must match the string tested in
        // updateMenuState or pushed updates will never reach the box.
        dark_green_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_prefix.dark_green_color"), ChatCustomizerPrefixScreen.this.font).pos(this.leftPos + 35, this.topPos - 4).onValueChange((checkbox, value) -> {
            if (!menuStateUpdateActive)
                menu.sendMenuStateUpdate(entity, 1, "dark_green_color", value, false);
        }).build();
        addRenderableWidget(dark_green_color);
        green_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_prefix.green_color"), ChatCustomizerPrefixScreen.this.font).pos(this.leftPos + 116, this.topPos - 4).onValueChange((checkbox, value) -> {
            if (!menuStateUpdateActive)
                menu.sendMenuStateUpdate(entity, 1, "green_color", value, false);
        }).build();
        addRenderableWidget(green_color);
        aqua_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_prefix.aqua_color"), ChatCustomizerPrefixScreen.this.font).pos(this.leftPos - 154, this.topPos + 50).onValueChange((checkbox, value) -> {
            if (!menuStateUpdateActive)
                menu.sendMenuStateUpdate(entity, 1, "aqua_color", value, false);
        }).build();
        addRenderableWidget(aqua_color);
        dark_aqua_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_prefix.dark_aqua_color"), ChatCustomizerPrefixScreen.this.font).pos(this.leftPos - 55, this.topPos + 50).onValueChange((checkbox, value) -> {
            if (!menuStateUpdateActive)
                menu.sendMenuStateUpdate(entity, 1, "dark_aqua_color", value, false);
        }).build();
        addRenderableWidget(dark_aqua_color);
        dark_blue_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_prefix.dark_blue_color"), ChatCustomizerPrefixScreen.this.font).pos(this.leftPos - 154, this.topPos + 23).onValueChange((checkbox, value) -> {
            if (!menuStateUpdateActive)
                menu.sendMenuStateUpdate(entity, 1, "dark_blue_color", value, false);
        }).build();
        addRenderableWidget(dark_blue_color);
        blue_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_prefix.blue_color"), ChatCustomizerPrefixScreen.this.font).pos(this.leftPos - 55, this.topPos + 23).onValueChange((checkbox, value) -> {
            if (!menuStateUpdateActive)
                menu.sendMenuStateUpdate(entity, 1, "blue_color", value, false);
        }).build();
        addRenderableWidget(blue_color);
        light_purple_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_prefix.light_purple_color"), ChatCustomizerPrefixScreen.this.font).pos(this.leftPos - 154, this.topPos - 4).onValueChange((checkbox, value) -> {
            if (!menuStateUpdateActive)
                menu.sendMenuStateUpdate(entity, 1, "light_purple_color", value, false);
        }).build();
        addRenderableWidget(light_purple_color);
        dark_purple_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_prefix.dark_purple_color"), ChatCustomizerPrefixScreen.this.font).pos(this.leftPos - 55, this.topPos - 4).onValueChange((checkbox, value) -> {
            if (!menuStateUpdateActive)
                menu.sendMenuStateUpdate(entity, 1, "dark_purple_color", value, false);
        }).build();
        addRenderableWidget(dark_purple_color);
        // The top row runs white, gray, dark_gray, black from left to right, all at topPos - 31.
        white_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_prefix.white_color"), ChatCustomizerPrefixScreen.this.font).pos(this.leftPos - 154, this.topPos - 31).onValueChange((checkbox, value) -> {
            if (!menuStateUpdateActive)
                menu.sendMenuStateUpdate(entity, 1, "white_color", value, false);
        }).build();
        addRenderableWidget(white_color);
        gray_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_prefix.gray_color"), ChatCustomizerPrefixScreen.this.font).pos(this.leftPos - 55, this.topPos - 31).onValueChange((checkbox, value) -> {
            if (!menuStateUpdateActive)
                menu.sendMenuStateUpdate(entity, 1, "gray_color", value, false);
        }).build();
        addRenderableWidget(gray_color);
        dark_gray_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_prefix.dark_gray_color"), ChatCustomizerPrefixScreen.this.font).pos(this.leftPos + 35, this.topPos - 31).onValueChange((checkbox, value) -> {
            if (!menuStateUpdateActive)
                menu.sendMenuStateUpdate(entity, 1, "dark_gray_color", value, false);
        }).build();
        addRenderableWidget(dark_gray_color);
        black_color = Checkbox.builder(Component.translatable("gui.server_chat_customizer.chat_customizer_prefix.black_color"), ChatCustomizerPrefixScreen.this.font).pos(this.leftPos + 116, this.topPos - 31).onValueChange((checkbox, value) -> {
            if (!menuStateUpdateActive)
                menu.sendMenuStateUpdate(entity, 1, "black_color", value, false);
        }).build();
        addRenderableWidget(black_color);
        // Replays the stored state using type 1, so only Boolean entries are applied and the
        // checkboxes match the menu after opening or resizing. A String entry fails both type
        // checks in updateMenuState and is skipped.
        menu.getMenuState().forEach((name, state) -> updateMenuState(1, name, state));
    }

}
