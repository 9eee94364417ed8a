/*
 * Prefix menu, opened by /chatcustomizer and typed CHAT_CUSTOMIZER_PREFIX; it adds nothing to
 * AbstractChatCustomizerMenu.
 */
package net.mcreator.serverchatcustomizer.world.inventory;

import net.mcreator.serverchatcustomizer.init.ServerChatCustomizerModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class ChatCustomizerPrefixMenu extends AbstractChatCustomizerMenu {
	public ChatCustomizerPrefixMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ServerChatCustomizerModMenus.CHAT_CUSTOMIZER_PREFIX, id, inv, extraData);
	}
}
