// Stand-in for Minecraft (not served by any registry): makes the server's menu when a player opens it.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuProvider {
	Component getDisplayName();

	AbstractContainerMenu createMenu(int id, Inventory inventory, Player player);

	default boolean shouldCloseCurrentScreen() {
		return true;
	}
}
