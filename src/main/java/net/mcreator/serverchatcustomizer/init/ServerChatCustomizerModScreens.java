/*
 * Client-side glue: clientLoad binds each of the five menu types to its screen constructor, so
 * opening a menu of that type shows the matching screen. FabricScreenAccessor is what the menu
 * state receiver calls to push a value into the open screen.
 */
package net.mcreator.serverchatcustomizer.init;

import net.mcreator.serverchatcustomizer.client.gui.ChatCustomizerChatStyleScreen;
import net.mcreator.serverchatcustomizer.client.gui.ChatCustomizerMessageScreen;
import net.mcreator.serverchatcustomizer.client.gui.ChatCustomizerNameScreen;
import net.mcreator.serverchatcustomizer.client.gui.ChatCustomizerPrefixScreen;
import net.mcreator.serverchatcustomizer.client.gui.ChatCustomizerScreen;
import net.minecraft.client.gui.screens.MenuScreens;

public class ServerChatCustomizerModScreens {
	public static void clientLoad() {
		MenuScreens.register(ServerChatCustomizerModMenus.CHAT_CUSTOMIZER, ChatCustomizerScreen::new);
		MenuScreens.register(ServerChatCustomizerModMenus.CHAT_CUSTOMIZER_PREFIX, ChatCustomizerPrefixScreen::new);
		MenuScreens.register(ServerChatCustomizerModMenus.CHAT_CUSTOMIZER_NAME, ChatCustomizerNameScreen::new);
		MenuScreens.register(ServerChatCustomizerModMenus.CHAT_CUSTOMIZER_MESSAGE, ChatCustomizerMessageScreen::new);
		MenuScreens.register(ServerChatCustomizerModMenus.CHAT_CUSTOMIZER_CHAT_STYLE, ChatCustomizerChatStyleScreen::new);
	}

	/**
	 * Implemented by the screens, to show a state that the menu received.
	 */
	public interface FabricScreenAccessor {
		/**
		 * Called only when the message asked for a client update and this screen is the one
		 * showing.
		 */
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
