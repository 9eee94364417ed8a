package net.mcreator.serverchatcustomizer.world.inventory;

import net.mcreator.serverchatcustomizer.init.ServerChatCustomizerModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

import java.util.HashMap;
import java.util.Map;

public class ChatCustomizerMessageMenu extends AbstractContainerMenu implements ServerChatCustomizerModMenus.MenuAccessor {
	private final Map<String, Object> menuState = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;

	public ChatCustomizerMessageMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ServerChatCustomizerModMenus.CHAT_CUSTOMIZER_MESSAGE, id);
		this.entity = inv.player;
		this.world = inv.player.level();
		if (extraData != null) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
	}

	@Override
	public Map<String, Object> getMenuState() {
		return menuState;
	}
}
