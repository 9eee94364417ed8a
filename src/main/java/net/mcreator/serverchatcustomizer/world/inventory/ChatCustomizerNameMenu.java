/*
 * Name color menu typed CHAT_CUSTOMIZER_NAME; everything else, including the null buffer case,
 * comes from AbstractChatCustomizerMenu.
 */
package net.mcreator.serverchatcustomizer.world.inventory;

import net.mcreator.serverchatcustomizer.init.ServerChatCustomizerModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class ChatCustomizerNameMenu extends AbstractChatCustomizerMenu {
	public ChatCustomizerNameMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ServerChatCustomizerModMenus.CHAT_CUSTOMIZER_NAME, id, inv, extraData);
	}
}
