/*
 * Main chat customizer menu, typed CHAT_CUSTOMIZER; position reading and element state come from
 * AbstractChatCustomizerMenu.
 */
package net.mcreator.serverchatcustomizer.world.inventory;

import net.mcreator.serverchatcustomizer.init.ServerChatCustomizerModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class ChatCustomizerMenu extends AbstractChatCustomizerMenu {
	public ChatCustomizerMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ServerChatCustomizerModMenus.CHAT_CUSTOMIZER, id, inv, extraData);
	}
}
