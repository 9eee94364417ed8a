package net.mcreator.serverchatcustomizer.world.inventory;

import net.mcreator.serverchatcustomizer.init.ServerChatCustomizerModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.Level;

import java.util.HashMap;
import java.util.Map;

/**
 * What the chat customizer menus share: the player, its level, the block position from the opening
 * buffer (none on the client) and the state of the screen's elements.
 */
public abstract class AbstractChatCustomizerMenu extends AbstractContainerMenu implements ServerChatCustomizerModMenus.MenuAccessor {
	private final Map<String, Object> menuState = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;

	protected AbstractChatCustomizerMenu(MenuType<?> type, int id, Inventory inv, FriendlyByteBuf extraData) {
		super(type, id);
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
