// Stand-in for Minecraft's server player (not rebuilt): what it opens, closes and is told reaches its
// client through its connection.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
	public Connection connection;
	private int containerCounter;

	public ServerPlayer(ServerLevel level, String name) {
		super(level, name);
	}

	public void openMenu(MenuProvider provider) {
		// The counter only grows here; Minecraft wraps it as counter % 100 + 1 and first closes
		// any open menu.
		AbstractContainerMenu menu = provider.createMenu(++containerCounter, getInventory(), this);
		containerMenu = menu;
		Identifier type = BuiltInRegistries.MENU.getKey(menu.getType());
		Component title = provider.getDisplayName();
		connection.send(() -> MenuScreens.create(BuiltInRegistries.MENU.getValue(type), Minecraft.getInstance(), menu.containerId, title));
	}

	@Override
	public void closeContainer() {
		containerMenu = null;
		connection.send(() -> Minecraft.getInstance().player.clientSideCloseContainer());
	}

	public void sendSystemMessage(Component message, boolean overlay) {
		String style = message.getStyle().isEmpty() ? "" : " " + message.getStyle();
		connection.send(() -> System.out.println((overlay ? "[overlay] " : "[chat] ") + message.getString() + style));
	}
}
