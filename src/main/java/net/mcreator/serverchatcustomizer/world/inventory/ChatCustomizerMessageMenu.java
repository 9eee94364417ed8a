/*
 * Message color menu typed CHAT_CUSTOMIZER_MESSAGE, with its block position and element state
 * handled by AbstractChatCustomizerMenu.
 */
package net.mcreator.serverchatcustomizer.world.inventory;

import net.mcreator.serverchatcustomizer.init.ServerChatCustomizerModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class ChatCustomizerMessageMenu extends AbstractChatCustomizerMenu {
	public ChatCustomizerMessageMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ServerChatCustomizerModMenus.CHAT_CUSTOMIZER_MESSAGE, id, inv, extraData);
	}
}
